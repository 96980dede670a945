package unnamed

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

/** PreferenceDataStoreSingletonDelegate under a second name; the same type as nt2. */
class DataStoreDelegate(real: kotlin.properties.ReadOnlyProperty<Context, DataStore<Preferences>>) : nt2(real), ReadOnlyProperty {
    fun getValue(thisRef: Context, property: ScopeKeyArray): PreferencesStore = a(thisRef, property)
}
