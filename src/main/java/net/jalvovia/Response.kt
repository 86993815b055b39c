package net.jalvovia

/**
 * A received response before its payload is read: status, headers and the raw body.
 */
class Response(
    val statusCode: Int,
    val statusMessage: String,
    val headers: Headers,
    val body: ByteArray,
)
