/*
 * OkHttp interceptor that sets the User-Agent header on every request, replacing any earlier
 * value, then passes the request on.
 */
package app.util3

import okhttp3.Interceptor
import okhttp3.Response

class UserAgentInterceptor(private val userAgent: String) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()

        val requestBuilder = originalRequest.newBuilder()
            .header("User-Agent", userAgent)

        return chain.proceed(requestBuilder.build())
    }
}
