package app.navigation

/**
 * Options for one navigation action. Builder defaults are -1 for the pop-up-to id and for every
 * animation value when none is set.
 */
public class NavOptions(
    public val singleTop: Boolean,
    public val restoreState: Boolean,
    public val popUpToId: Int,
    public val popUpToInclusive: Boolean,
    public val popUpToSaveState: Boolean,
    val enterAnim: Int,
    val exitAnim: Int,
    val popEnterAnim: Int,
    val popExitAnim: Int
) {
    /**
     * Set only by the route constructor and null otherwise. It is part of equals and hashCode, so
     * options built from a route never equal options built from the matching id alone.
     */
    private var popUpToRoute: String? = null

    /**
     * Construct a `NavOptions` that pops up to a route. The pop-up-to id is the hash code
     * of the route created from [popUpToRoute].
     */
    public constructor(
        singleTop: Boolean,
        restoreState: Boolean,
        popUpToRoute: String?,
        popUpToInclusive: Boolean,
        popUpToSaveState: Boolean,
        enterAnim: Int,
        exitAnim: Int,
        popEnterAnim: Int,
        popExitAnim: Int
    ) : this(
            singleTop,
            restoreState,
            NavDestination.createRoute(popUpToRoute).hashCode(),
            popUpToInclusive,
            popUpToSaveState,
            enterAnim,
            exitAnim,
            popEnterAnim,
            popExitAnim
        ) {
            // Assigned after delegation because the primary constructor takes no route. By then
            // popUpToId already holds the hash of the created route.
            this.popUpToRoute = popUpToRoute
        }

    /** Builder to construct [NavOptions]. */
    public class Builder {
        private var singleTop = false
        private var restoreState = false
        /**
         * Stays -1 until an id is set. setPopUpToRoute also resets it to -1.
         */
        private var popUpToId = -1

        private var popUpToRoute: String? = null
        private var popUpToInclusive = false
        private var popUpToSaveState = false
        private var enterAnim = -1
        private var exitAnim = -1
        private var popEnterAnim = -1
        private var popExitAnim = -1

        /**
         * Sets whether the navigation should be launched as a single top.
         *
         * @return this [Builder]
         */
        public fun setLaunchSingleTop(singleTop: Boolean): Builder {
            this.singleTop = singleTop
            return this
        }

        /**
         * Sets whether previously saved state should be restored.
         *
         * @return this [Builder]
         */
        public fun setRestoreState(restoreState: Boolean): Builder {
            this.restoreState = restoreState
            return this
        }

        /**
         * Sets the destination id to pop up to and clears any route set before.
         *
         * @param id The destination to pop up to.
         * @param inclusive true to also pop the given destination.
         * @param saveState Whether the popped back stack should be saved.
         *
         * @return this [Builder].
         * @see setPopUpToRoute
         */
        public fun setPopUpToId(
            id: Int,
            inclusive: Boolean,
            saveState: Boolean = false
        ): Builder {
            // The id and the route exclude each other, so whichever setter runs last wins.
            popUpToId = id
            this.popUpToRoute = null
            popUpToInclusive = inclusive
            popUpToSaveState = saveState
            return this
        }

        /**
         * Sets the destination route to pop up to and resets the destination id.
         *
         * @param route The destination to pop up to.
         * @param inclusive true to also pop the given destination.
         * @param saveState Whether the popped back stack should be saved.
         *
         * @return this [Builder].
         * @see setPopUpToId
         */
        public fun setPopUpToRoute(
            route: String?,
            inclusive: Boolean,
            saveState: Boolean
        ): Builder {
            popUpToRoute = route
            // Passing a null route leaves neither set, so build() takes the id branch with -1.
            popUpToId = -1
            popUpToInclusive = inclusive
            popUpToSaveState = saveState
            return this
        }

        /**
         * Sets the custom Animation resource to be used for entering next destination.
         *
         * @return this [Builder]
         */
        public fun setEnterAnim(enterAnim: Int): Builder {
            this.enterAnim = enterAnim
            return this
        }

        /**
         * Sets the custom Animation resource to be used for exiting current destination.
         *
         * @return this [Builder]
         */
        public fun setExitAnim(exitAnim: Int): Builder {
            this.exitAnim = exitAnim
            return this
        }

        /**
         * Sets the custom Animation resource to be used for entering next destination from
         * Pop Action
         *
         * @return this [Builder]
         */
        public fun setPopEnterAnim(popEnterAnim: Int): Builder {
            this.popEnterAnim = popEnterAnim
            return this
        }

        /**
         * Sets the custom Animation resource to be used for exiting current destination from
         * Pop Action
         *
         * @return this [Builder]
         */
        public fun setPopExitAnim(popExitAnim: Int): Builder {
            this.popExitAnim = popExitAnim
            return this
        }

        /** @return The constructed [NavOptions]. */
        public fun build(): NavOptions {
            // The local copy lets the non-null check smart-cast to String and select the route
            // constructor.
            val popUpToRoute = popUpToRoute
            return if (popUpToRoute != null) {
                NavOptions(singleTop, restoreState, popUpToRoute, popUpToInclusive,
                    popUpToSaveState, enterAnim, exitAnim, popEnterAnim, popExitAnim)
            } else {
                NavOptions(singleTop, restoreState, popUpToId, popUpToInclusive,
                    popUpToSaveState, enterAnim, exitAnim, popEnterAnim, popExitAnim)
            }
        }
    }

    /**
     * Compares every field, including the private route, in the same order that hashCode combines
     * them.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as NavOptions

        if (singleTop != other.singleTop) return false
        if (restoreState != other.restoreState) return false
        if (popUpToId != other.popUpToId) return false
        if (popUpToRoute != other.popUpToRoute) return false
        if (popUpToInclusive != other.popUpToInclusive) return false
        if (popUpToSaveState != other.popUpToSaveState) return false
        if (enterAnim != other.enterAnim) return false
        if (exitAnim != other.exitAnim) return false
        if (popEnterAnim != other.popEnterAnim) return false
        if (popExitAnim != other.popExitAnim) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the usual 31-multiplier hash. Int overflow wraps silently, so large ids or
        // animation values can yield negative results.
        var result = if (singleTop) 1 else 0
        result = 31 * result + (if (restoreState) 1 else 0)
        result = 31 * result + popUpToId
        result = 31 * result + (popUpToRoute?.hashCode() ?: 0)
        result = 31 * result + (if (popUpToInclusive) 1 else 0)
        result = 31 * result + (if (popUpToSaveState) 1 else 0)
        result = 31 * result + enterAnim
        result = 31 * result + exitAnim
        result = 31 * result + popEnterAnim
        result = 31 * result + popExitAnim
        return result
    }
}
