/*
 * Gives each thread its own java.util.Random, created on that thread's first access to random.
 */
package util.random

import java.util.Random

class ThreadLocalRandomProvider : RandomProvider() {
    private val implStorage = object : ThreadLocal<Random>() {
        override fun initialValue(): Random {
            return Random()
        }
    }
    override val random: Random
        get() = implStorage.get()
}
