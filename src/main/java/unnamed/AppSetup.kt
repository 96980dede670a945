package unnamed

import android.app.Application
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication

/** The Koin start declaration of the application; mode 10 gives Koin the context and every module. */
class AppSetup(private val app: Application, private val mode: Byte) : (KoinApplication) -> Unit {
    override fun invoke(koin: KoinApplication) {
        when (mode.toInt()) {
            10 -> {
                koin.androidContext(app)
                koin.modules(modules)
            }
        }
    }
}
