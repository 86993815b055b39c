package navigation

import app.util3.OneShot

/**
 * The member's rewards changed; screens showing them reload once.
 */
object RewardsUpdated {
    fun toEvent() = OneShot(this)
}
