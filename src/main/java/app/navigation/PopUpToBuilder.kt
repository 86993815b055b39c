package app.navigation

/**
 * Options of [NavOptionsBuilder.popUpTo]: whether the destination popped up to is popped too, and
 * whether the state of the popped destinations is saved.
 */
public class PopUpToBuilder {
    public var inclusive: Boolean = false
    public var saveState: Boolean = false
}
