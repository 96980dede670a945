package unnamed

/**
 * The HTTP request UpdateDownloader builds, which is OkHttp's own: `Request.Builder()` gives
 * OkHttp's builder (a typealias would not reach the nested class).
 */
object Request {
    @Suppress("FunctionName")
    fun Builder(): okhttp3.Request.Builder = okhttp3.Request.Builder()
}
