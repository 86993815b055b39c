/*
 * The five HTTP methods a request in this package can use.
 */
package net.jalvovia

enum class HttpMethod {
    GET,
    POST,
    PUT,
    PATCH,
    DELETE,
}
