/*
 * Lists the three kinds of tampering that AntiTamperPolicy.detect can report. Each carries a fixed
 * English message for that kind.
 */
package com.selbenex.agent.enforcement.accessibility;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TamperAttempt {

    FORCE_STOP("Force stop is restricted on this device."),
    FACTORY_RESET("Factory reset is restricted on this supervised device."),
    APP_SETTINGS("This setting is protected by Selbenex Kids.");

    /**
     * The text for each constant, returned as-is by getMessage.
     */
    private final String message;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());


    TamperAttempt(final String message) {
        this.message = message;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getMessage() {
        return message;
    }
}
