package unnamed

import androidx.datastore.preferences.preferencesDataStore

/** Short name for androidx.datastore.preferences.PreferenceDataStoreDelegateKt. */
object dw5 {
    /** preferencesDataStore(name) with its default corruption handler, migrations and scope (mask 14). */
    @JvmStatic fun a(name: String, corruptionHandler: Any?, produceMigrations: Any?, mask: Int): DataStoreDelegate =
        DataStoreDelegate(preferencesDataStore(name))
}
