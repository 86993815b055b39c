/*
 * Holds a finished response's status, payload, headers and duration.
 */
package net.jalvovia

data class HttpResponse(
    val statusCode: Int,
    val statusMessage: String,
    val payload: Any?,
    val headers: Headers,
    val duration: Double,
)
