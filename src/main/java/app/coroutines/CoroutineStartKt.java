/*
 * Starts a block through the rc and kotlinx.coroutines.internal helpers. If starting throws any
 * Throwable, the failure is first handed to the completion continuation and then rethrown without
 * being declared.
 */
package app.coroutines;

import kotlinx.coroutines.internal.g_2;

import nc.m_2;
import nc.n_2;
import nc.s_2;

import qc.d_2;

import zc.l_2;
import zc.p_2;

public abstract class CoroutineStartKt {
    // Hands the failure to the completion continuation, then rethrows it
    private static final void resumeWithFailure(d_2 continuation, Throwable th) {
        try {
            m_2.a_2 companion = m_2.b;
            // If j itself throws, that exception replaces th on the way out, because the catch
            // rethrows whatever reached it.
            continuation.j(m_2.b(n_2.a(th)));
            throw th;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public static final void startCoroutine(d_2 startCoroutine, d_2 completion) {
        try {
            d_2 wrapCoroutineUnintercepted = rc.b_2.b(startCoroutine);
            m_2.a_2 companion = m_2.b;
            g_2.c(wrapCoroutineUnintercepted, m_2.b(s_2.a), null, 2, null);
        } catch (Throwable th) {
            resumeWithFailure(completion, th);
        }
    }

    /**
     * Unlike startCoroutine, the receiver and completion go into rc.b_2.a together with the block,
     * and clickListener, which may be null, is passed on to g_2.b.
     */
    public static final void startCoroutineCancellable(p_2 startCoroutineCancellable, Object receiver, d_2 completion, l_2 clickListener) {
        try {
            d_2 unwrapCoroutine = rc.b_2.b(rc.b_2.a(startCoroutineCancellable, receiver, completion));
            m_2.a_2 companion = m_2.b;
            g_2.b(unwrapCoroutine, m_2.b(s_2.a), clickListener);
        } catch (Throwable th) {
            resumeWithFailure(completion, th);
        }
    }

    public static void startCoroutineCancellable$default(p_2 block, Object receiver, d_2 completion, l_2 clickListener, int mask, Object handler) {
        // Bit value 4 in mask marks clickListener as omitted: mask 4 or 5 passes null, while mask
        // 0 passes the given listener through.
        if ((mask & 4) != 0) {
            clickListener = null;
        }
        startCoroutineCancellable(block, receiver, completion, clickListener);
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
