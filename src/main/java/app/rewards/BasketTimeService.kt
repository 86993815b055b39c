package app.rewards

import app.data.BasketManager
import logging.Logger
import org.joda.time.DateTime
import app.model.types.FulfillmentType
import app.store.StoreScheduleCache
import app.util3.AppHelper
import app.util3.DateUtils2
import com.seltatix.DrabeLioCoreSDK.Models.BasketTimeWanted
import com.seltatix.DrabeLioCoreSDK.Models.Store
import com.seltatix.DrabeLioCoreSDK.Models.StoreSchedule
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/***
 *  Service class to Fetch basket time related API calls,
 *  Determine the store is close or not
 *  Between open and close show the available time slot
 *  Get basket delivery mode
 */
class BasketTimeService(private val dataSource : StoreScheduleCache) :BasketTimeApi {
    override suspend fun isStoreOpenNow(): Boolean {
        val schedule = fetchSchedule(getDeliveryMode())
        return schedule != null && schedule.isOpenNow
    }
    override suspend fun isStoreOpenSoon(): Boolean {
        val schedule = fetchSchedule(getDeliveryMode())
        // True when open now or due to open later today. A missing schedule counts as closed.
        return schedule != null && (schedule.isOpenNow || schedule.willOpenToday())
    }
    override fun getOrderDescription(): String {
        val store = BasketManager.getInstance().store
        val fulfillmentType = getDeliveryMode()
        return AppHelper.getHandoffModeLabel(store, fulfillmentType)
    }
    override fun getTimeWanted(): LocalDateTime? {
        val timeWantedStr = getTimeWantedString()
        var dateTime: LocalDateTime? = null
        if (timeWantedStr != null) {
            val formatter = DateTimeFormatter.ofPattern("yyyyMMdd HH:mm")
            try {
                // Expects the "yyyyMMdd HH:mm" form. A string that doesn't match is logged and
                // yields null rather than throwing.
                dateTime = LocalDateTime.parse(timeWantedStr, formatter)
            } catch (e: Exception) {
                Logger.d(e)
            }
        }
        return dateTime
    }
    override fun getTimeWantedString() = BasketManager.getInstance().basket?.timeWanted
    override suspend fun fetchSchedule(deliveryMode: FulfillmentType): StoreSchedule? {
        val store = BasketManager.getInstance().basket?.store ?: return null
        return loadSchedule(store, deliveryMode)
    }
    override suspend fun setTimeWanted(time: String?) {
        val basketTime = time?.let { BasketTimeWanted(DateTime(it)) }
        // A null time clears the basket's items instead of setting a time wanted.
        if (basketTime != null) {
            BasketManager.getInstance().setTimeWanted(basketTime)
        } else {
            BasketManager.getInstance().clearBasketItems()
        }
    }
    override suspend fun loadSchedule(store: Store, deliveryMode: FulfillmentType): StoreSchedule? =
        dataSource.getSchedule(store, deliveryMode)
    override suspend fun getPickupTimes(): ArrayList<LocalDateTime> {
        // We're building this list.
        val times: ArrayList<LocalDateTime> = ArrayList()

        // Helper class to hold our results.
        val scheduleTimes = StoreOpenClose(null, null)

        val schedule = fetchSchedule(getDeliveryMode())

        // A missing or non-positive lead estimate becomes 0, which the check below then replaces
        // with the 15-minute default.
        val leadEstimateTimeInMins = BasketManager.getInstance().basket?.leadEstimateTimeInMins
            ?.let {
                if (it > 0) it.toLong() else 0L
            } ?: 0L
        var prepTimeMinutes = leadEstimateTimeInMins

        // Fall back to 15 minutes of preparation time when the basket has no lead time estimate.
        if (prepTimeMinutes == 0L) {
            prepTimeMinutes = 15
        }

        // Without today's hours there are no slots, and an empty list is returned.
        if (schedule?.todayHours != null) {
            // Parse the open and close times from the schedule
            val openTime = schedule.todayHours.startTime
            scheduleTimes.open = DateUtils2.toLocalDateTime(openTime)

            val closeTime = schedule.todayHours.endTime
            scheduleTimes.close = DateUtils2.toLocalDateTime(closeTime)

            // Determine the starting point for the first slot.
            val now = LocalDateTime.now()
            // First slot is prep time added to the later of now and opening, rounded up to a
            // 15-minute mark. For example, now 10:07 with 20 minutes prep gives 10:27, so the
            // first slot is 10:30.
            var currentTime =
                if (now
                        .isBefore(scheduleTimes.open!!)
                ) { // If it's before open time
                    DateUtils2.roundUpToInterval(
                        scheduleTimes.open!!.plusMinutes(prepTimeMinutes), // Start at open time + prep time
                        15L
                    )
                } else { // Otherwise start at now + prep time
                    DateUtils2.roundUpToInterval(
                        now.plusMinutes(prepTimeMinutes),
                        15L // Round up to the next 15-minute interval
                    )
                }
            // Generate slots every 15 minutes up to and including the close time.
            while (currentTime.isBefore(scheduleTimes.close!!) || currentTime == scheduleTimes.close) {
                times.add(LocalDateTime.from(currentTime))
                currentTime = currentTime.plusMinutes(15L)
            }
        }

        return times
    }
    override fun getDeliveryMode(): FulfillmentType {
        val fulfillmentType = BasketManager.getInstance().basket?.deliveryMode
        return FulfillmentType.fromValue(fulfillmentType)
    }
}
