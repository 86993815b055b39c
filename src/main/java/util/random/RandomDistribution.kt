package util.random

import app.suppress.RandomSource
import java.io.Serializable

abstract class RandomDistribution {

    companion object Default : RandomDistribution(), Serializable {

        /**
         * This is resolved once, when the companion initialises, and every default call goes
         * through it.
         */
        private val defaultInstance = RandomSource.current.default()

        override fun nextUnit(): Double = defaultInstance.nextUnit()
        override fun nextUpTo(to: Double): Double = defaultInstance.nextUpTo(to)
        override fun nextBetween(from: Double, to: Double): Double = defaultInstance.nextBetween(from, to)
        override fun nextInt(): Int = defaultInstance.nextInt()
    }

    /**
     * Returns a random value between 0 (inclusive) and [to] (exclusive).
     */
    open fun nextUpTo(to: Double): Double  = nextBetween(0.0, to)

    /**
     * Returns a random value between [from] (inclusive) and [to] (exclusive).
     */
    open fun nextBetween(from: Double, to: Double): Double {
       RandomChecks.checkBounds(from, to)
        val diff = to - from
        // The span can overflow even with finite bounds. For example, from = -MAX_VALUE and to =
        // MAX_VALUE give an infinite diff.
        val value = if (diff.isInfinite() && from.isFinite() && to.isFinite()) {
            // the span overflows, so scale the halved span and add it twice
            val maxD = to / 2
            val minD = from / 2
            // mid is about MAX_VALUE, which stays finite, so adding half twice stays within [from,
            // to).
            val mid = maxD - minD

            val half = nextUnit() * mid
            from + half + half
        } else {
            from + nextUnit() * diff
        }

        // Rounding can produce exactly `to`, so the value is nudged to the next double below it to
        // keep the bound exclusive.
        return if (value >= to) Math.nextAfter(to, Double.NEGATIVE_INFINITY) else value
    }

    /**
     * Returns the next random unit value.
     */
    abstract fun nextUnit(): Double

    /**
     * Returns a random int
     */
    abstract fun nextInt(): Int
}
