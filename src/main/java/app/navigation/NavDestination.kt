package app.navigation

/**
 * Routes of navigation destinations: [NavOptions] pops up to the destination whose id is the hash
 * of the created route.
 */
public object NavDestination {
    /**
     * The deep-link form of a route; an empty string for no route.
     */
    public fun createRoute(route: String?): String =
        if (route != null) "android-app://androidx.navigation/$route" else ""
}
