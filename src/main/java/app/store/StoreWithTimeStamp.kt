/*
 * Pairs a cached store with the time it was stored, which defaults to now.
 */
package app.store

import com.seltatix.DrabeLioCoreSDK.Models.Store
import java.time.ZonedDateTime

data class StoreWithTimeStamp(val store: Store, val timeStamp: ZonedDateTime = ZonedDateTime.now())
