package unnamed

import android.content.Context

/** The context configuration of the app: it keeps the system's own configuration. */
object ContextConfigurator {
    @JvmStatic
    fun wrap(base: Context): Context = base

    @JvmStatic
    fun apply(context: Context) {
    }
}
