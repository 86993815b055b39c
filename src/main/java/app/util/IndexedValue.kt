/*
 * Pairs a value with its integer index; out T allows covariant assignment.
 */
package app.util

data class IndexedValue<out T>(val index: Int, val value: T)
