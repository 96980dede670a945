/*
 * Gson type token for decoding a map of string keys to untyped values.
 */
package com.selbenex.agent.enforcement.policy

import com.google.gson.reflect.TypeToken

class PackageBudgetsTypeToken : TypeToken<Map<String, Any>>()
