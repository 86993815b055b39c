/*
 * Sealed root of order actions; asAction wraps the instance in a OneShot.
 */
package app.rewards2

import app.util3.OneShot

sealed class OrderActionBase {
    fun asAction() = OneShot(this)
}
