/*
 * Sealed root of reward actions; asAction wraps the instance in a OneShot.
 */
package app.rewards2

import app.util3.OneShot

sealed class RewardActionBase {
    fun asAction() = OneShot(this)
}
