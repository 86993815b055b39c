/*
 * Collects navigation options through mutable properties and the popUpTo and anim blocks, then
 * copies them into a wrapped NavOptions.Builder when build is called. Animation values go to that
 * builder at once. Single-top, restore-state and pop-up settings are copied only in build, so
 * changes made to them before that call still count.
 */
package app.navigation

public class NavOptionsBuilder {
    private val builder = NavOptions.Builder()
    public var launchSingleTop: Boolean = false
    public var restoreState: Boolean = false
    private var popUpToInclusive = false
    private var popUpToSaveState = false

    /**
     * Assigning an id through this setter resets inclusive to false, so any inclusive value has to
     * be set after the id.
     */
    public var popUpToId: Int = -1
        set(value) {
            field = value
            popUpToInclusive = false
        }

    // A null route leaves the current value unchanged.
    private var popUpToRoute: String? = null
        set(route) {
            if (route != null) {
                // A non-null route must contain non-whitespace text; a blank one makes require
                // throw IllegalArgumentException before anything is stored.
                require(route.isNotBlank()) {
                    "Cannot pop up to an empty route"
                }
                field = route
                popUpToInclusive = false
            }
        }

    /**
     * Sets the destination [id] to pop up to; [popUpToBuilder] configures whether it is
     * inclusive and whether the popped state is saved.
     */
    public fun popUpTo(id: Int, popUpToBuilder: PopUpToBuilder.() -> Unit) {
        popUpToId = id
        popUpToRoute = null
        // The order matters because the id setter has just cleared inclusive, and the block's
        // values are read only after that. For popUpTo(5) { inclusive = true }, the id becomes 5,
        // inclusive becomes false, and then inclusive becomes true here.
        val popUpToBuilder = PopUpToBuilder().apply(popUpToBuilder)
        popUpToInclusive = popUpToBuilder.inclusive
        popUpToSaveState = popUpToBuilder.saveState
    }

    public fun anim(animBuilder: AnimBuilder.() -> Unit) {
        val animBuilder = AnimBuilder().apply(animBuilder)
        builder.setEnterAnim(
            animBuilder.enter)
            .setExitAnim(animBuilder.exit)
            .setPopEnterAnim(animBuilder.popEnter)
            .setPopExitAnim(animBuilder.popExit)
    }

    /**
     * Each call sends the current values to the same wrapped builder, so a later call reflects any
     * changes made in between.
     */
    public fun build(): NavOptions {
        builder.setLaunchSingleTop(launchSingleTop)
            .setRestoreState(restoreState)
        val popUpToRoute = popUpToRoute
        // A route, when present, takes precedence over the id; setPopUpToRoute on
        // NavOptions.Builder also resets its id to -1.
        if (popUpToRoute != null) {
            builder.setPopUpToRoute(popUpToRoute, popUpToInclusive, popUpToSaveState)
        } else {
            builder.setPopUpToId(popUpToId, popUpToInclusive, popUpToSaveState)
        }
        return builder.build()
    }
}
