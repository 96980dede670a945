/*
 * A single store delegate is built once in the static initializer under the name
 * "selbenex_enforcement_policy". getPolicyDataStore hands that delegate the caller's context and
 * the one property reference in delegatedProperties, and returns what it produces. Every call
 * therefore goes through the same delegate instance.
 */
package com.selbenex.agent.enforcement.policy;

import android.content.Context;

import unnamed.cd0;
import unnamed.dw5;
import unnamed.nt2;
import unnamed.oy2;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

public final class PolicyEnforcementManagerKt {
    private static final oy2 policyDataStoreDelegate;
    static final /* synthetic */ KProperty[] delegatedProperties = {new PropertyReference1Impl(PolicyEnforcementManagerKt.class, "policyDataStore", "getPolicyDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 1)};

    static {
        policyDataStoreDelegate = dw5.a("selbenex_enforcement_policy", null, null, 14);
    }

    /**
     * This is package-private, so only code in this package can reach the store through it.
     */
    static final cd0 getPolicyDataStore(Context context) {
        oy2 delegate = policyDataStoreDelegate;
        KProperty property = delegatedProperties[0];
        nt2 dataStoreDelegate = (nt2) delegate;
        return dataStoreDelegate.a(context, property);
    }
}
