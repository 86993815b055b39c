/*
 * Builds NavOptions by applying the given block to a new NavOptionsBuilder.
 */
package app.navigation

public fun navOptions(optionsBuilder: NavOptionsBuilder.() -> Unit): NavOptions {
    return app.navigation.NavOptionsBuilder().apply(optionsBuilder).build()
}
