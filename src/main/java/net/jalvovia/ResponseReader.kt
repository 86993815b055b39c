package net.jalvovia

/**
 * Turns a received response into the payload the request asked for.
 */
fun interface ResponseReader {
    fun read(response: Response): Any?
}
