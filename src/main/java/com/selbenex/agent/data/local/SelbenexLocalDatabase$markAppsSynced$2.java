package com.selbenex.agent.data.local;

/** The per-package part of markAppsSynced: each package name becomes one bound "?" of the IN list. */
public final class SelbenexLocalDatabase$markAppsSynced$2 {

    private SelbenexLocalDatabase$markAppsSynced$2() {
    }

    public static CharSequence mapSyncedAppEntry(String packageName) {
        return "?";
    }
}
