/*
 * Runs tasks through an Android Handler, either on a HandlerThread that this class starts itself
 * or on a looper the caller supplies. Delays above zero pass through v_2.f and are posted with
 * postDelayed, which takes milliseconds; zero or negative delays are posted immediately.
 */
package app.executor

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import app.logging.LogHolder
import logging.Logger
import c1.v_2

class HandlerDispatcher : Dispatcher {
    private val handler: Handler
    private val thread: HandlerThread?

    constructor(name: String) : super(name) {
        thread = HandlerThread(name).apply { start() }
        handler = Handler(thread.looper)
    }

    constructor(looper: Looper, name: String) : super(name) {
        handler = Handler(looper)
        // A null thread marks a dispatcher that did not create its own thread.
        thread = null
    }

    /**
     * Wrapping each task means an Exception is logged instead of escaping onto the looper thread.
     */
    private fun runTask(task: () -> Unit) {
        try {
            task()
        } catch (e: Exception) {
            Logger.e(
                LogHolder.instance.tag(), "Exception while dispatching task", e
            )
        }
    }

    private fun runDelayedTask(task: () -> Unit) = runTask(task)
    private fun runImmediateTask(task: () -> Unit) = runTask(task)

    override fun schedule(delay: Double, task: () -> Unit) {
        if (delay > 0) {
            val delayMillis = v_2.f(delay)
            handler.postDelayed({ runDelayedTask(task) }, delayMillis)
        } else {
            handler.post { runImmediateTask(task) }
        }
    }
}
