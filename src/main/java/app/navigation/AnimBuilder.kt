package app.navigation

/**
 * Animation resources of [NavOptionsBuilder.anim]; -1 means no animation.
 */
public class AnimBuilder {
    public var enter: Int = -1
    public var exit: Int = -1
    public var popEnter: Int = -1
    public var popExit: Int = -1
}
