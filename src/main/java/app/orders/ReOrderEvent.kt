/*
 * Base type for reorder events; toResult wraps any event in a OneShot.
 */
package app.orders

import app.util3.OneShot

sealed class ReOrderEvent {
    fun toResult(): OneShot<ReOrderEvent> = OneShot(this)
}
