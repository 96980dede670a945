package unnamed

import com.selbenex.agent.core.storage.SessionManager
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

/** Signs every request with the stored session: the access token, else the device secret. */
class SessionAuthInterceptor(private val sessionManager: SessionManager) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val (token, secret) = runBlocking { sessionManager.getAccessToken() to sessionManager.getDeviceSecret() }
        val request = chain.request().newBuilder()
        if (token != null) request.header("Authorization", "Bearer $token")
        if (secret != null) request.header("X-Device-Secret", secret)
        return chain.proceed(request.build())
    }
}
