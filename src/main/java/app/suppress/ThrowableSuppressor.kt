package app.suppress

import java.lang.reflect.Method

/**
 * Platform helpers that reach [Throwable] methods through reflection.
 */
abstract class ThrowableSuppressor() {

    /**
     * Adds [exception] to the suppressed exceptions of [cause] when the platform offers `addSuppressed`.
     */
    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        // When no matching addSuppressed was found, this does nothing and exception is dropped.
        ThrowableMethods.addSuppressedMethod?.invoke(cause, exception)
    }

    private object ThrowableMethods {
        /**
         * This is looked up once, when ThrowableMethods is first used; it is null when no public
         * method matches.
         */
        val addSuppressedMethod: Method? = Throwable::class.java.methods.firstOrNull {
            it.name == "addSuppressed" && oc.f_2.B(it.parameterTypes) == Throwable::class.java
        }

        val getSuppressedMethod: Method? = Throwable::class.java.methods.firstOrNull {
            it.name == "getSuppressed"
        }
    }

    open fun createStrategy(): dd.c_2 {
        return dd.b_2()
    }
}
