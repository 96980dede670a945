package unnamed

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import kotlin.reflect.KProperty

/** PreferenceDataStoreSingletonDelegate under a second name; the same type as nt2. */
class DataStoreDelegate(real: kotlin.properties.ReadOnlyProperty<Context, DataStore<Preferences>>) : nt2(real), ReadOnlyProperty {
    fun getValue(thisRef: Context, property: KProperty<*>): PreferencesStore = a(thisRef, property)
}
