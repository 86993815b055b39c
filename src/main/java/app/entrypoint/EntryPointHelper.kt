package app.entrypoint

import android.content.Context

/**
 * Gives access to entry points of the component held by the application context.
 */
object EntryPointHelper {
    /**
     * Retrieves an entry point of the specified type from the application context's component.
     *
     * @param context Any context; its application context is used.
     * @param entryPoint The class of the entry point to retrieve.
     * @return The entry point instance of type [T].
     */
    @JvmStatic
    fun <T : Any> getEntryPoint(context: Context, entryPoint: Class<T>): T {
        // Only the application context goes on, so an Activity or Service context resolves the
        // same application-wide component.
        val applicationContext = context.applicationContext
        val hiltEntryPoint = dagger.hilt.android.internal.Contexts.getApplication(applicationContext)
        return dagger.hilt.EntryPoints.get(hiltEntryPoint, entryPoint)
    }
}
