/*
 * Makes Headers writable; put keeps one entry per name, so repeating a name replaces its value.
 */
package net.jalvovia

class MutableHeaders: Headers() {

    fun clear() {
        storage().clear()
    }

    fun putAll(headers: Headers) {
        for (entry in headers) {
            put(entry.name, entry.value)
        }
    }

    fun put(name: String, value: String) {
        storage()[name] = HeaderEntry(name, value)
    }
}
