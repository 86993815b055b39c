/*
 * Runs tasks on a ScheduledThreadPoolExecutor whose core and maximum pool sizes both equal the
 * requested concurrency, which defaults to the processor count. Its threads belong to one
 * ThreadGroup named after the dispatcher and are numbered by an atomic counter. Delays above zero
 * go through executor.schedule in milliseconds; other delays go through execute. Every task is
 * wrapped so that an Exception is logged rather than lost inside the pool.
 */
package app.executor

import app.logging.LogHolder
import logging.Logger
import c1.v_2
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.ThreadFactory
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

internal class ThreadPoolDispatcher(name: String, maxConcurrency: Int?) : Dispatcher(name) {
    private val threadCounter = AtomicInteger(0)
    private val threadGroup: ThreadGroup
    private val executor: ScheduledExecutorService

    init {
        val actualMaxConcurrency = maxConcurrency ?: defaultConcurrency
        // Rejects the value before any thread group or pool exists. For example, maxConcurrency 0
        // throws, while null falls back to availableProcessors.
        if (actualMaxConcurrency < 1) {
            throw IllegalArgumentException("Invalid number of max concurrent tasks: $actualMaxConcurrency")
        }
        threadGroup = ThreadGroup(name)
        executor = ScheduledThreadPoolExecutor(actualMaxConcurrency, ThreadFactory { newThread(name, it) }).apply {
            maximumPoolSize = actualMaxConcurrency
        }
    }

    private fun newThread(name: String, runnable: Runnable): Thread {
        // For example, a dispatcher named "io" gets threads named "io (thread-1)", then "io
        // (thread-2)".
        val threadName = "$name (thread-${threadCounter.incrementAndGet()})"
        return Thread(threadGroup, runnable, threadName)
    }

    private fun runTask(task: () -> Unit) {
        try {
            task()
        } catch (e: Exception) {
            Logger.e(
                LogHolder.instance.tag(),
                "Exception while dispatching task",
                e
            )
        }
    }

    private fun runScheduledTask(task: () -> Unit) = runTask(task)
    private fun runImmediateTask(task: () -> Unit) = runTask(task)

    override fun schedule(delay: Double, task: () -> Unit) {
        if (delay > 0) {
            val delayMillis = v_2.f(delay)
            executor.schedule(Runnable { runScheduledTask(task) }, delayMillis, TimeUnit.MILLISECONDS)
        } else {
            executor.execute { runImmediateTask(task) }
        }
    }

    companion object {
        private val defaultConcurrency = Runtime.getRuntime().availableProcessors()
    }
}
