package app.net.interceptor

import app.http.d0_2
import app.http.w_2
import xd.g_2

object RequestInterceptor : w_2 {
    override fun a(chain: w_2.a_2): d0_2 {
        // Any chain that is not a g_2 throws ClassCastException here.
        val realChain = chain as g_2
        // Opens an exchange for the call and proceeds with the unchanged request.
        val exchange = realChain.e().u(realChain)
        return g_2.d(realChain, 0, exchange, null, 0, 0, 0, 61, null).b(realChain.i())
    }
}
