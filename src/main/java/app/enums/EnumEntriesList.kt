/*
 * Wraps an enum's entries array as a read-only list whose lookups use each constant's ordinal as
 * its index, checked by identity against that array slot.
 */
package app.enums

import app.util.BaseList
import java.io.Serializable

internal class EnumEntriesList<T : Enum<T>>(private val entries: Array<out T>) : BaseList<T>(), EnumEntries<T>,
        Serializable {
    override val size: Int get() = entries.size

    /**
     * The bounds test runs first, so an ordinal past the array returns false instead of throwing.
     */
    override fun contains(element: T): Boolean = element.ordinal in entries.indices && entries[element.ordinal] === element

    override fun get(index: Int): T {
        checkElementIndex(index, entries.size)
        return entries[index]
    }

    override fun indexOf(element: T): Int {
        val ordinal = element.ordinal
        return if (entries.getOrNull(ordinal) !== element) -1 else ordinal
    }

    override fun lastIndexOf(element: T): Int =
        indexOf(element)
}
