/*
 * Moves LoyaltyRewardAndNewsItem across Android Parcels. write and read share a fixed field order:
 * an id, then date, rewardType name, viewType name, the news item and finally the reward.
 * Reordering either side breaks the other. An IdentityCollection gives each instance an id. An
 * instance seen again is written as its bare id, and read hands back the object already built, so
 * shared references come back as one object. writeToParcel and CREATOR each start a fresh
 * registry, so ids mean something only inside one parcel.
 */
package com.seltatix.apps.stock.views.rewards

import android.os.Parcel
import android.os.Parcelable
import com.seltatix.DrabeLioCoreSDK.Models.LoyaltyReward
import com.seltatix.DrabeLioCoreSDK.Models.`LoyaltyReward$$Parcelable`
import com.seltatix.DrabeLioCoreSDK.Models.NewsItem
import com.seltatix.DrabeLioCoreSDK.Models.`NewsItem$$Parcelable`
import org.parceler.ParcelerRuntimeException
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import app.rewards.RewardCatalog
import java.io.Serializable
import java.util.Date

class `LoyaltyRewardAndNewsItem$$Parcelable`(
        private val loyaltyRewardAndNewsItem: LoyaltyRewardAndNewsItem
) : Parcelable, ParcelWrapper<LoyaltyRewardAndNewsItem> {
    override fun writeToParcel(
            dest: Parcel,
            flags: Int
    ) {
        write(loyaltyRewardAndNewsItem, dest, flags, IdentityCollection())
    }

    override fun getParcel(): LoyaltyRewardAndNewsItem = loyaltyRewardAndNewsItem

    override fun describeContents():Int =0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<`LoyaltyRewardAndNewsItem$$Parcelable`>{
            override fun createFromParcel(
                    parcel: Parcel
            ): `LoyaltyRewardAndNewsItem$$Parcelable`  {
                // The registry is fresh here, so ids are resolved only against objects read from
                // this same parcel.
                return `LoyaltyRewardAndNewsItem$$Parcelable`(read(parcel, IdentityCollection()))
            }

            override fun newArray(
                size: Int
            ): Array<`LoyaltyRewardAndNewsItem$$Parcelable`?> {
                // Slots stay null, as the Creator contract expects for newArray.
                return arrayOfNulls(size)
            }
        }

		@JvmStatic
		fun read(parcel: Parcel, registry: IdentityCollection): LoyaltyRewardAndNewsItem  {
			// This int is either a new id or a reference back to an instance already read earlier
			// in this parcel.
			val id = parcel.readInt()
			if(registry.containsKey(id)) {
				// A reserved entry marks an instance that is still being built, and reading cannot
				// resolve a reference to it.
				if(registry.isReserved(id)) {
					throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
				}
				return registry.get(id)  as LoyaltyRewardAndNewsItem
			}
			// The empty item is registered before its nested fields are read, because the nested
			// readers share this registry.
			val placeholderId = registry.reserve()
			val item  = LoyaltyRewardAndNewsItem()
			registry.put(placeholderId, item)
			InjectionUtil.setField(LoyaltyRewardAndNewsItem::class.java, item,"date", parcel.readSerializable() as Date?)
			// A null name leaves the field null. An unknown name makes valueOf throw, while
			// "Offer" maps back to RewardType.Offer.
			InjectionUtil.setField(LoyaltyRewardAndNewsItem::class.java, item, "rewardType", parcel.readString()?.let { RewardCatalog.RewardType.valueOf(it) })
			InjectionUtil.setField(LoyaltyRewardAndNewsItem::class.java, item, "viewType", parcel.readString()?.let { LoyaltyRewardAndNewsItem.ViewType.valueOf(it) })
			InjectionUtil.setField(LoyaltyRewardAndNewsItem::class.java, item, "newsItem", `NewsItem$$Parcelable`.read(parcel, registry))
			InjectionUtil.setField(LoyaltyRewardAndNewsItem::class.java, item, "rewardItem", `LoyaltyReward$$Parcelable`.read(parcel, registry))
			// Binds the id taken from the parcel to the finished item, so any later back-reference
			// to that id returns it.
			registry.put(id, item)
			return item
		}

		@JvmStatic
		fun write(item: LoyaltyRewardAndNewsItem, parcel: Parcel, builderFlags:Int, registry: IdentityCollection) {
			// getKey gives -1 for an instance this registry has not written yet.
			val itemId = registry.getKey(item)
			if(itemId != -1) {
				parcel.writeInt(itemId)
				return
			}

			// put assigns the new id. It is written first so the reader can register the item
			// under the same id.
			parcel.writeInt(registry.put(item))
			parcel.writeSerializable(InjectionUtil.getField(Date::class.java, LoyaltyRewardAndNewsItem::class.java, item, "date") as Serializable?)
			// Enums travel by name, and a null field is written as a null string.
			parcel.writeString(InjectionUtil.getField(RewardCatalog.RewardType::class.java, LoyaltyRewardAndNewsItem::class.java, item, "rewardType") ?.name)
			parcel.writeString(InjectionUtil.getField(LoyaltyRewardAndNewsItem.ViewType::class.java, LoyaltyRewardAndNewsItem::class.java, item, "viewType") ?.name)
			// The nested writers get the same registry, so objects shared across the graph are
			// written only once.
			`NewsItem$$Parcelable`.write(InjectionUtil.getField(NewsItem::class.java, LoyaltyRewardAndNewsItem::class.java, item, "newsItem")	as NewsItem? , parcel, builderFlags, registry)
			`LoyaltyReward$$Parcelable`.write(InjectionUtil.getField(LoyaltyReward::class.java, LoyaltyRewardAndNewsItem::class.java, item, "rewardItem")	as LoyaltyReward? , parcel, builderFlags, registry)
		}
	}
}
