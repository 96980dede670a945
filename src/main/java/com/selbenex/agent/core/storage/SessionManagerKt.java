/*
 * Provides one shared DataStore for the child session. The static initializer runs once and builds
 * two things: the property metadata for "dataStore" and the delegate that owns the store.
 * getDataStore passes both of these, with the caller's Context, to the delegate's getValue, so
 * every call reads from that same delegate.
 */
package com.selbenex.agent.core.storage;

import android.content.Context;

import unnamed.ContentSpec;
import unnamed.DataStoreDelegate;
import unnamed.ReadOnlyProperty;
import unnamed.dw5;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

/**
 * Holds the one DataStore for the child session, stored under the name "selbenex_child_session";
 * every caller shares this single delegate.
 */
public final class SessionManagerKt {

    static final KProperty[] $$delegatedProperties;
    private static final ReadOnlyProperty dataStore$delegate;

    static {
        // Slot 0 describes the getDataStore(Context) property, and getDataStore passes it to the
        // delegate as the KProperty argument.
        $$delegatedProperties = new KProperty[]{new PropertyReference1Impl(SessionManagerKt.class, "dataStore", "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 1)};
        dataStore$delegate = dw5.a("selbenex_child_session", null, null, 14);
    }

    /**
     * The cast only succeeds if the object built by dw5.a is a DataStoreDelegate; any other type
     * throws ClassCastException on the first call.
     */
    static final ContentSpec getDataStore(final Context context) {
        final ReadOnlyProperty delegate = SessionManagerKt.dataStore$delegate;
        final KProperty property = SessionManagerKt.$$delegatedProperties[0];
        return ((DataStoreDelegate) delegate).getValue(context, property);
    }
}
