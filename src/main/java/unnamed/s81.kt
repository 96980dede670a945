package unnamed

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

/** OkHttp's logging interceptor; [a] holds the header names whose values are redacted. */
class s81 : Interceptor {
    @JvmField
    var a: Set<String> = emptySet()

    override fun intercept(chain: Interceptor.Chain): Response {
        val real = HttpLoggingInterceptor()
        a.forEach { real.redactHeader(it) }
        return real.intercept(chain)
    }
}

/** The empty set. */
object yp0 {
    @JvmField
    val a: Set<String> = emptySet()
}

object w00 {
    /** Adds every element of [source] to [destination]. */
    @JvmStatic
    fun <T> n(source: Iterable<T>, destination: MutableCollection<in T>): MutableCollection<in T> =
        source.toCollection(destination)
}

object zb4 {
    /** A timeout of [seconds] seconds, in milliseconds. */
    @JvmStatic
    fun b(seconds: Long): Int = java.util.concurrent.TimeUnit.SECONDS.toMillis(seconds).toInt()
}
