package widgets

/**
 * What the points dial asks of its host: the animation flag, the dial composition for a point
 * value, the loading state, and the app bar and page callbacks.
 */
interface DialListener {
    fun setFlag(animate: Boolean)
    fun isFlagSet(): Boolean
    fun getTier(pos: Int): Any
    fun collapseAppBar(pos: Int)
    fun isLoading(): Boolean
    fun onPageSelected(pos: Int)
}
