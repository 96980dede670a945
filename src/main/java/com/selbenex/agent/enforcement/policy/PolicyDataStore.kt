package com.selbenex.agent.enforcement.policy

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import unnamed.PreferencesStore

/** The enforcement-policy DataStore that PolicyEnforcementManagerKt holds, as the Kotlin files read it. */
internal val Context.policyDataStore: DataStore<Preferences>
    get() = PolicyEnforcementManagerKt.getPolicyDataStore(this) as PreferencesStore
