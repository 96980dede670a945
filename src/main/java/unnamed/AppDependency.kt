package unnamed

import com.selbenex.agent.core.storage.SessionManager
import com.selbenex.agent.data.remote.SelbenexApi
import org.koin.core.component.KoinComponent

/** Resolves one of the application's lazy dependencies from Koin: 0 NetworkMonitor, 1 SessionManager, 2 SelbenexApi. */
class AppDependency(private val owner: KoinComponent, private val mode: Byte) : () -> Any {
    override fun invoke(): Any {
        val koin = owner.getKoin()
        return when (mode.toInt()) {
            0 -> koin.get<NetworkMonitor>()
            1 -> koin.get<SessionManager>()
            else -> koin.get<SelbenexApi>()
        }
    }
}
