package com.seltatix.apps.stock.views.rewards

import android.os.Parcel
import android.os.Parcelable
import com.seltatix.DrabeLioCoreSDK.Models.LoyaltyReward
import com.seltatix.DrabeLioCoreSDK.Models.`LoyaltyReward$$Parcelable`
import com.seltatix.DrabeLioCoreSDK.Models.NewsItem
import com.seltatix.DrabeLioCoreSDK.Models.`NewsItem$$Parcelable`
import org.parceler.ParcelerRuntimeException
import app.parcel.FieldAccessor
import app.parcel.ObjectRegistry
import app.parcel.ParcelHolder
import app.rewards.RewardCatalog
import java.io.Serializable
import java.util.Date

class `LoyaltyRewardAndNewsItem$$Parcelable`(
        private val loyaltyRewardAndNewsItem: LoyaltyRewardAndNewsItem
) : Parcelable, ParcelHolder<LoyaltyRewardAndNewsItem> {
    override fun writeToParcel(
            dest: Parcel,
            flags: Int
    ) {
        // Each writeToParcel uses a fresh registry, so indexes only resolve within this one
        // parcel.
        write(loyaltyRewardAndNewsItem, dest, flags, ObjectRegistry())
    }

    override fun getParcel(): LoyaltyRewardAndNewsItem = loyaltyRewardAndNewsItem

    override fun describeContents():Int =0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<`LoyaltyRewardAndNewsItem$$Parcelable`>{
            override fun createFromParcel(
                    parcel: Parcel
            ): `LoyaltyRewardAndNewsItem$$Parcelable`  {
                return `LoyaltyRewardAndNewsItem$$Parcelable`(read(parcel, ObjectRegistry()))
            }

            override fun newArray(
                size: Int
            ): Array<`LoyaltyRewardAndNewsItem$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

		@JvmStatic
		fun read(parcel: Parcel, registry: ObjectRegistry): LoyaltyRewardAndNewsItem  {
			// The leading int is a registry index; an index seen before returns the shared
			// instance rather than a copy.
			val id = parcel.readInt()
			if(registry.isValidIndex(id)) {
				// A placeholder still here means reading looped back into this object before it
				// was built.
				if(registry.isPlaceholder(id)) {
					throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
				}
				return registry.get(id)  as LoyaltyRewardAndNewsItem
			}
			val placeholderId = registry.addPlaceholder()
			val item  = LoyaltyRewardAndNewsItem()
			// Registered before nested reads so references back to this object resolve to it.
			registry.set(placeholderId, item)
			// Fields must be read in exactly the order write emits them: date, rewardType,
			// viewType, newsItem, rewardItem.
			FieldAccessor.set(LoyaltyRewardAndNewsItem::class.java, item,"date", parcel.readSerializable() as Date?)
			// A null string stays null; an unknown name makes valueOf throw
			// IllegalArgumentException.
			FieldAccessor.set(LoyaltyRewardAndNewsItem::class.java, item, "rewardType", parcel.readString()?.let { RewardCatalog.RewardType.valueOf(it) })
			FieldAccessor.set(LoyaltyRewardAndNewsItem::class.java, item, "viewType", parcel.readString()?.let { LoyaltyRewardAndNewsItem.ViewType.valueOf(it) })
			FieldAccessor.set(LoyaltyRewardAndNewsItem::class.java, item, "newsItem", `NewsItem$$Parcelable`.read(parcel, registry))
			FieldAccessor.set(LoyaltyRewardAndNewsItem::class.java, item, "rewardItem", `LoyaltyReward$$Parcelable`.read(parcel, registry))
			registry.set(id, item)
			return item
		}

		@JvmStatic
		fun write(item: LoyaltyRewardAndNewsItem, parcel: Parcel, builderFlags:Int, registry: ObjectRegistry) {
			// Already written into this parcel: only its index goes out.
			val itemId = registry.indexOf(item)
			if(itemId != -1) {
				parcel.writeInt(itemId)
				return
			}

			parcel.writeInt(registry.add(item))
			parcel.writeSerializable(FieldAccessor.get(Date::class.java, LoyaltyRewardAndNewsItem::class.java, item, "date") as Serializable?)
			parcel.writeString(FieldAccessor.get(RewardCatalog.RewardType::class.java, LoyaltyRewardAndNewsItem::class.java, item, "rewardType") ?.name)
			parcel.writeString(FieldAccessor.get(LoyaltyRewardAndNewsItem.ViewType::class.java, LoyaltyRewardAndNewsItem::class.java, item, "viewType") ?.name)
			`NewsItem$$Parcelable`.write(FieldAccessor.get(NewsItem::class.java, LoyaltyRewardAndNewsItem::class.java, item, "newsItem")	as NewsItem? , parcel, builderFlags, registry)
			`LoyaltyReward$$Parcelable`.write(FieldAccessor.get(LoyaltyReward::class.java, LoyaltyRewardAndNewsItem::class.java, item, "rewardItem")	as LoyaltyReward? , parcel, builderFlags, registry)
		}
	}
}
