/*
 * Writes a request body into memory and decodes the bytes as UTF-8.
 */
package net.jalvovia

import java.io.ByteArrayOutputStream

fun RequestBody.readText(): String {
    val bos = ByteArrayOutputStream()
    writeTo(bos)
    return bos.toByteArray().toString(Charsets.UTF_8)
}
