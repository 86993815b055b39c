/*
 * Pairs two task executors, named state and main.
 */
package app.executor

internal data class Executors(
    val state: TaskExecutor,
    val main: TaskExecutor
)
