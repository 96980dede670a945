package unnamed

import android.util.Log

/** Outlined helpers; `warn` is Log.w with the message built from a prefix and a detail. */
object LogHelper {
    @JvmStatic
    fun warn(prefix: String, message: String?, tag: String) {
        Log.w(tag, prefix + message)
    }

    /** stringResource inside its own replace group (a Compose outline). */
    @JvmStatic
    fun groupString(composer: Composer, key: Int, id: Int, same: Composer, unused: Boolean): String =
        GroupedStrings.stringInGroup(composer, key, id, same, unused)

    @JvmStatic
    fun concat(first: String?, second: String?, third: String?): String = "$first$second$third"

    @JvmStatic
    fun appendAll(builder: StringBuilder, a: String?, b: String?, c: String?, d: String?) {
        builder.append(a).append(b).append(c).append(d)
    }

    @JvmStatic
    fun hashFloat(value: Float, hash: Int, multiplier: Int): Int = (hash + value.hashCode()) * multiplier
}
