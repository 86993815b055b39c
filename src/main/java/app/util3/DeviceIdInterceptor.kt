/*
 * OkHttp interceptor that sets the X-Device-Id header on every request, replacing any earlier
 * value, then passes the request on.
 */
package app.util3

import okhttp3.Interceptor
import okhttp3.Response

class DeviceIdInterceptor(private val deviceId: String) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()

        val requestBuilder = originalRequest.newBuilder()
            .header("X-Device-Id", deviceId)

        return chain.proceed(requestBuilder.build())
    }
}
