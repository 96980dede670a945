package unnamed

import android.os.Handler
import android.os.Looper

/**
 * Keeps checking the app in front while it stays there. The accessibility service hears only
 * window changes, so a budget or quiet hour that runs out while one app stays open is met on the
 * next tick, once a minute on the main thread.
 */
class ScreenTimeService(private val handler: Handler = Handler(Looper.getMainLooper())) {
    /** The package last seen in front, or null before the first window change. */
    @Volatile
    var foregroundPackage: String? = null
        private set

    private var check: ((String) -> Unit)? = null
    private val tick = object : Runnable {
        override fun run() {
            foregroundPackage?.let { pkg -> check?.invoke(pkg) }
            handler.postDelayed(this, TICK_MS)
        }
    }

    fun onForeground(packageName: String) {
        foregroundPackage = packageName
    }

    /** Starts the ticks; [check] gets the package in front. A second start replaces the first. */
    fun start(check: (String) -> Unit) {
        stop()
        this.check = check
        handler.postDelayed(tick, TICK_MS)
    }

    fun stop() {
        handler.removeCallbacks(tick)
        check = null
    }

    companion object {
        const val TICK_MS = 60_000L
    }
}
