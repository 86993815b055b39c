package app.util3

import app.http.d0_2
import app.http.w_2

class DeviceIdInterceptor(private val deviceId: String) : w_2 {
    override fun a(chain: w_2.a_2): d0_2 {
        val originalRequest = chain.l()

        // The request is rebuilt with the X-Device-Id value set, then passed down the chain.
        val requestBuilder = originalRequest.i()
            .h("X-Device-Id", deviceId)

        return chain.b(requestBuilder.b())
    }
}
