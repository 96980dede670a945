package com.selbenex.agent.core.storage

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import unnamed.PreferencesStore

/** The child-session DataStore that SessionManagerKt holds, as the Kotlin files read it. */
internal val Context.dataStore: DataStore<Preferences>
    get() = SessionManagerKt.getDataStore(this) as PreferencesStore
