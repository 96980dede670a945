package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.util.Log

/** Watches connectivity; the application registers [callback] once ([started]). */
class NetworkMonitor(context: Context) {
    @JvmField
    val connectivityManager: ConnectivityManager? =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

    @JvmField
    var started: Boolean = false

    @JvmField
    val callback: ConnectivityManager.NetworkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            Log.i("NetworkMonitor", "Network available")
        }

        override fun onLost(network: Network) {
            Log.i("NetworkMonitor", "Network lost")
        }
    }
}
