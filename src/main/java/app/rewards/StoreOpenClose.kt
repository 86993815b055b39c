/*
 * Holds a store's nullable, mutable opening and closing times.
 */
package app.rewards

import java.time.LocalDateTime

data class StoreOpenClose(var open: LocalDateTime?, var close: LocalDateTime?)
