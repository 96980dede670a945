package unnamed

import android.util.Log

/** R8-outlined helpers; `warn` is Log.w with the message built from a prefix and a detail. */
object LogHelper {
    @JvmStatic
    fun warn(prefix: String, message: String?, tag: String) {
        Log.w(tag, prefix + message)
    }
}
