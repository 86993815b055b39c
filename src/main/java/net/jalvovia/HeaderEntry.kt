/*
 * One header as a name and its value, as Headers stores it.
 */
package net.jalvovia

data class HeaderEntry(val name: String, val value: String)
