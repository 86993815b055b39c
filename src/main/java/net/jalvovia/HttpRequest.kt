/*
 * Describes one HTTP request, assembled through RequestBuilder, which sets the URL, headers,
 * method and body. A ResponseReader must be supplied before build, or build throws
 * IllegalStateException. The built request keeps that reader and uses it in readResponse to turn a
 * Response into a payload.
 */
package net.jalvovia

import java.net.URL

class HttpRequest private constructor(
    val method: HttpMethod,
    val url: URL,
    val headers: Headers,
    val body: RequestBody?,
    private val reader: ResponseReader,
    private val label: String?,
    private val tag: Any?,
) {
    var attempts: Int = 0

    data class RequestBuilder(private val url: URL) {
        private var reader: ResponseReader? = null
        private val headers = MutableHeaders()
        private var method = HttpMethod.GET
        private var body: RequestBody? = null
        private var label: String? = null
        private var tag: Any? = null

        constructor(url: String) : this(
            URL(url)
        )

        fun build(): HttpRequest {
            val reader = checkNotNull(reader) { "Builder is missing a response reader" }

            // The builder's own headers object is passed without a copy, so header calls made
            // after build also change this request's headers.
            return HttpRequest(
                method,
                url,
                headers,
                body,
                reader,
                label,
                tag,
            )
        }

        fun header(name: String, value: String): RequestBuilder {
            headers.put(name, value)
            return this
        }

        fun headers(headers: Headers): RequestBuilder {
            // Replaces instead of merging, so headers added by earlier header calls are dropped.
            this.headers.clear()
            this.headers.putAll(headers)
            return this
        }

        fun method(
            method: HttpMethod,
            body: RequestBody?
        ): RequestBuilder {
            // A body is allowed only with POST, PUT, PATCH or DELETE. For example, GET with a
            // non-null body throws IllegalArgumentException, while any method passes with a null
            // body.
            require(body == null || method == HttpMethod.POST || method == HttpMethod.PUT || method == HttpMethod.PATCH || method == HttpMethod.DELETE) {
                "Request requestBody cannot be used with $method method"
            }
            this.method = method
            this.body = body
            return this
        }

        /**
         * A null object gives a null body, which clears any earlier body and passes the method
         * check.
         */
        fun bodyObject(method: HttpMethod, body: Any?) = method(method, body?.let(::ObjectRequestBody))

        fun bodyBytes(
            method: HttpMethod,
            body: ByteArray,
            contentType: String
        ) = method(method, ByteArrayRequestBody(body, contentType))

        fun responseReader(responseReader: ResponseReader): RequestBuilder {
            this.reader = responseReader
            return this
        }

        override fun toString(): String = "Builder(url=$url)"
    }

    fun readResponse(response: Response): Any? = reader.read(response)
}
