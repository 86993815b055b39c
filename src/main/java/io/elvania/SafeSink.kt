/*
 * Wraps a delegate sink so that the first IOException is passed to onException instead of being
 * thrown. After that, i0 drops the incoming bytes, and flush and close do nothing.
 */
package io.elvania

import ge.c_2
import ge.h_2
import ge.y_2
import java.io.IOException

open class SafeSink(
    delegate: y_2,
    private val onException: (IOException) -> Unit,
) : h_2(delegate) {
    /**
     * Stays true once set, so onException is called at most once per instance.
     */
    private var failed = false

    override fun i0(source: c_2, byteCount: Long) {
        if (failed) {
            // The bytes are skipped so that the source is still consumed as if the write had
            // succeeded.
            source.skip(byteCount)
            return
        }
        try {
            super.i0(source, byteCount)
        } catch (e: IOException) {
            failed = true
            onException(e)
        }
    }

    override fun flush() {
        if (failed) return
        try { super.flush() } catch (e: IOException) { failed = true; onException(e) }
    }

    override fun close() {
        // Once the sink has failed, close returns without calling super.close().
        if (failed) return
        try { super.close() } catch (e: IOException) { failed = true; onException(e) }
    }
}
