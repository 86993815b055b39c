package navigation

import app.util3.OneShot

/**
 * Applying a reward failed with error.
 */
class RewardApplyFailed(val error: Exception) {
    fun toEvent() = OneShot(this)
}
