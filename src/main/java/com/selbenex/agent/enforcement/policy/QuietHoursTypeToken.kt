/*
 * Gson type token for decoding a list of quiet hour windows.
 */
package com.selbenex.agent.enforcement.policy

import com.selbenex.agent.domain.model.QuietHourWindow
import com.google.gson.reflect.TypeToken

class QuietHoursTypeToken : TypeToken<List<QuietHourWindow>>()
