package net.jalvovia

import com.google.gson.Gson
import java.io.OutputStream

/**
 * The body a request carries: an object sent as JSON, or raw bytes of a given content type.
 */
sealed class RequestBody {
    abstract val contentType: String

    abstract fun writeTo(out: OutputStream)
}

class ObjectRequestBody(val value: Any) : RequestBody() {
    override val contentType: String = "application/json; charset=utf-8"

    override fun writeTo(out: OutputStream) {
        out.write(Gson().toJson(value).toByteArray(Charsets.UTF_8))
    }
}

class ByteArrayRequestBody(val bytes: ByteArray, override val contentType: String) : RequestBody() {
    override fun writeTo(out: OutputStream) {
        out.write(bytes)
    }
}
