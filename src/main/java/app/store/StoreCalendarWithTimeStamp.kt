/*
 * Pairs a store's schedule map with the time it was created, which defaults to now.
 */
package app.store

import com.seltatix.DrabeLioCoreSDK.Models.StoreSchedule
import java.time.ZonedDateTime

data class StoreCalendarWithTimeStamp(
    val calendar: Map<String, StoreSchedule?>?,
    val timeStamp: ZonedDateTime = ZonedDateTime.now(),
)
