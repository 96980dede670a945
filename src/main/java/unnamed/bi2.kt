package unnamed

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/** OkHttp's client builder: [c] the interceptors, [w] and [x] the connect and read timeouts in milliseconds. */
class bi2 {
    @JvmField
    val c = ArrayList<Interceptor>()

    @JvmField
    var w = 10_000

    @JvmField
    var x = 10_000

    fun toBuilder(): OkHttpClient.Builder {
        val builder = OkHttpClient.Builder()
        c.forEach { builder.addInterceptor(it) }
        return builder.connectTimeout(w.toLong(), TimeUnit.MILLISECONDS).readTimeout(x.toLong(), TimeUnit.MILLISECONDS)
    }
}
