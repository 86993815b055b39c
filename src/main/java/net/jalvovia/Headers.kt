package net.jalvovia

/**
 * Request or response headers, one entry per name, in insertion order. MutableHeaders adds the
 * writers.
 */
open class Headers : Iterable<HeaderEntry> {

    private val entries = LinkedHashMap<String, HeaderEntry>()

    protected fun storage(): MutableMap<String, HeaderEntry> = entries

    operator fun get(name: String): String? = entries[name]?.value

    override fun iterator(): Iterator<HeaderEntry> = entries.values.iterator()

    override fun toString(): String = entries.values.joinToString(prefix = "Headers(", postfix = ")")
}
