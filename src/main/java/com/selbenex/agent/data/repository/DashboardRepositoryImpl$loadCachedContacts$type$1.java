/*
 * Gson TypeToken subclass whose superclass keeps the full generic type List<? extends
 * ConfirmedContactDto> at runtime, so Gson can deserialize a JSON array into that list type.
 */
package com.selbenex.agent.data.repository;

import com.selbenex.agent.data.remote.dto.ConfirmedContactDto;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class DashboardRepositoryImpl$loadCachedContacts$type$1 extends TypeToken<List<? extends ConfirmedContactDto>> {
}
