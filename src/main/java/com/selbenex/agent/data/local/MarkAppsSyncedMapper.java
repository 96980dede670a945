package com.selbenex.agent.data.local;

import unnamed.CanvasContent;

/**
 * Passes each string item to mapSyncedAppEntry; an input that is not a String fails the cast.
 */
public final class MarkAppsSyncedMapper implements CanvasContent {

    @Override
    public final Object invoke(final Object value) {
        final String item = (String) value;
        return SelbenexLocalDatabase$markAppsSynced$2.mapSyncedAppEntry(item);
    }
}
