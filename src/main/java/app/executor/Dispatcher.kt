/*
 * Defines a task runner in which immediate execution is just a zero-delay schedule, so subclasses
 * only implement schedule. The companion hands out dispatchers built by an ExecutorFactory, which
 * is looked up from the provider map each time it is read.
 */
package app.executor

import apptentive.com.android.core.ExecutorFactory
import c1.l_2

/**
 * Runs tasks either immediately or after a delay.
 */
abstract class Dispatcher(private val name: String) : TaskExecutor {
    override fun execute(task: () -> Unit) = schedule(0.0, task)
    abstract fun schedule(delay: Double, task: () -> Unit)

    companion object {
        // Looked up from the registered providers on every access.
        private val factory: ExecutorFactory
            get() {
                val provider = l_2.a.a()[ExecutorFactory::class.java]
                    ?: throw IllegalArgumentException("Provider is not registered: ${ExecutorFactory::class.java}")
                return provider.get() as ExecutorFactory
            }

        // Evaluated once when the companion initialises, so a missing provider throws at that
        // point.
        val default: Dispatcher = factory.c()
        fun create(name: String, maxConcurrency: Int? = null): Dispatcher =
            factory.a(name, maxConcurrency)

        fun createSingle(name: String): Dispatcher =
            factory.b(name)
    }
}
