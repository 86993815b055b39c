/*
 * Wraps the factory instance in a new OneShot on each call.
 */
package app.cart

import app.util3.OneShot

abstract class TabContentFactory {
    fun createContent(): OneShot<TabContentFactory> {
        return OneShot(this)
    }
}
