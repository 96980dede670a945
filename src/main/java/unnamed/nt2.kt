/*
 * Creates the DataStore lazily and at most once for each delegate, however many threads read it.
 */
package unnamed

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import kotlin.reflect.KProperty

/** Short name for PreferenceDataStoreSingletonDelegate: `a` is getValue, one store per delegate. */
open class nt2(private val real: kotlin.properties.ReadOnlyProperty<Context, DataStore<Preferences>>) : oy2 {
    @Volatile private var store: PreferencesStore? = null

    /**
     * The volatile field is read without the lock first. It is read again inside the lock, so two
     * racing threads still build only one store.
     */
    fun a(thisRef: Context, property: KProperty<*>): PreferencesStore =
        store ?: synchronized(this) { store ?: PreferencesStore(real.getValue(thisRef, property)).also { store = it } }
}
