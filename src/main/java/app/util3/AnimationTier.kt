package app.util3

/**
 * Holds the start frame, start points and animation file of one tier; toString prints all three.
 */
data class AnimationTier(val startFrame: Int, val startPoints: Int, val animationFileName: String) {
    override fun toString(): String {
        return "Tier(startFrame=$startFrame, startPoints=$startPoints, animationFileName=$animationFileName)"
    }
}
