package app.util3

import app.http.d0_2
import app.http.w_2

class UserAgentInterceptor(private val userAgent: String) : w_2 {
    override fun a(chain: w_2.a_2): d0_2 {
        val originalRequest = chain.l()

        // The request is rebuilt with the User-Agent value set, then passed down the chain.
        val requestBuilder = originalRequest.i()
            .h("User-Agent", userAgent)

        return chain.b(requestBuilder.b())
    }
}
