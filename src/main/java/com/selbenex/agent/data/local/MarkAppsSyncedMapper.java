/*
 * Wraps a static helper as a Kotlin Function1. Each value passed to invoke is cast to String and
 * handed to SelbenexLocalDatabase$markAppsSynced$2.mapSyncedAppEntry, and that result is returned
 * unchanged.
 */
package com.selbenex.agent.data.local;

import kotlin.jvm.functions.Function1;


public final class MarkAppsSyncedMapper implements Function1 {

    @Override
    public final Object invoke(final Object value) {
        final String item = (String) value;
        return SelbenexLocalDatabase$markAppsSynced$2.mapSyncedAppEntry(item);
    }
}
