/*
 * Wraps a RealmLoyaltyTier so it can be passed through an Android Parcel, moving its nine fields
 * by reflection with Parceler's InjectionUtil. writeToParcel and CREATOR each create a new
 * IdentityCollection and hand it to the static write or read, which must agree on field order
 * because the Parcel holds only raw values. Each object goes out as an int id, followed by its
 * fields only the first time it appears in that pass. read uses the registry to hand back the same
 * instance for a repeated id and to detect an object that refers back to itself while still being
 * built.
 */
package com.seltatix.DrabeLioCoreSDK.Models.RealmModels;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RealmLoyaltyTier$$Parcelable
        implements Parcelable, ParcelWrapper<RealmLoyaltyTier>
{

    /**
     * The wrapped tier; it is set once by the constructor and returned unchanged by getParcel.
     */
    private RealmLoyaltyTier realmLoyaltyTier;

    public RealmLoyaltyTier$$Parcelable(RealmLoyaltyTier tier) {
        realmLoyaltyTier = tier;
    }


    /**
     * Android locates CREATOR by reflection; since a new registry is made per call, ids are only
     * meaningful inside a single parcel.
     */
    public static final Parcelable.Creator<RealmLoyaltyTier$$Parcelable> CREATOR = new Parcelable.Creator<RealmLoyaltyTier$$Parcelable>() {
        @Override
        public RealmLoyaltyTier$$Parcelable createFromParcel(Parcel parcel) {
            return new RealmLoyaltyTier$$Parcelable(RealmLoyaltyTier$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public RealmLoyaltyTier$$Parcelable[] newArray(int size) {
            return new RealmLoyaltyTier$$Parcelable[size];    }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(realmLoyaltyTier, parcel, flags, new IdentityCollection());
    }

    /**
     * Example: reading id 2 for the first time reserves a slot, builds the tier, fills its nine
     * fields and stores it under 2; a second id 2 later in the same parcel returns that tier and
     * reads no fields.
     */
    public static RealmLoyaltyTier read(Parcel parcel, IdentityCollection objectRegistry) {
        RealmLoyaltyTier tier;
        int id = parcel.readInt();
        if (objectRegistry.containsKey(id)) {
            // A known id that is still only reserved means its object is still being filled, so
            // meeting it again is an instance loop and reading stops with an exception.
            if (objectRegistry.isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            tier = (RealmLoyaltyTier) objectRegistry.get(id);
        } else {
            // Registering the empty instance before reading its fields is what lets a nested
            // reference to it be caught by the reserved check.
            int realmLoyaltyTierId = objectRegistry.reserve();
            tier = new RealmLoyaltyTier();
            objectRegistry.put(realmLoyaltyTierId,tier);
            // Fields must be read in the order write emits them: minimumPoints, maximumPoints,
            // tierId, currencyEarned, name, description, pointsMultiplier,
            // pointsConversionThreshold, backgroundImageUrl.
            InjectionUtil.setField(RealmLoyaltyTier.class, tier,"minimumPoints", Integer.valueOf(parcel.readInt()));
            InjectionUtil.setField(RealmLoyaltyTier.class, tier,"maximumPoints", Integer.valueOf(parcel.readInt()));
            InjectionUtil.setField(RealmLoyaltyTier.class, tier,"tierId", Long.valueOf(parcel.readLong()));
            InjectionUtil.setField(RealmLoyaltyTier.class, tier,"currencyEarned", Integer.valueOf(parcel.readInt()));
            InjectionUtil.setField(RealmLoyaltyTier.class, tier,"name", parcel.readString());
            InjectionUtil.setField(RealmLoyaltyTier.class, tier,"description", parcel.readString());
            InjectionUtil.setField(RealmLoyaltyTier.class, tier,"pointsMultiplier", Double.valueOf(parcel.readDouble()));
            InjectionUtil.setField(RealmLoyaltyTier.class, tier,"pointsConversionThreshold", Integer.valueOf(parcel.readInt()));
            InjectionUtil.setField(RealmLoyaltyTier.class, tier,"backgroundImageUrl", parcel.readString());
            // The tier is also stored under the id that came from the parcel, so later references
            // with that id resolve to it.
            objectRegistry.put(id, tier);
        }
        return tier;
    }

    public static void write(RealmLoyaltyTier tier, Parcel parcel, int flags, IdentityCollection objectRegistry) {
        // getKey returns -1 if this tier has not been written yet in the current pass.
        int id = objectRegistry.getKey(tier);
        if (id != -1) {
            parcel.writeInt(id);
        } else {
            // put registers the tier and returns a fresh id; writing that id first lets read
            // reserve and rebuild the tier in the same order.
            parcel.writeInt(objectRegistry.put(tier));
            parcel.writeInt(InjectionUtil.getField(int.class, RealmLoyaltyTier.class, tier,"minimumPoints").intValue());
            parcel.writeInt(InjectionUtil.getField(int.class, RealmLoyaltyTier.class, tier,"maximumPoints").intValue());
            parcel.writeLong(InjectionUtil.getField(long.class, RealmLoyaltyTier.class, tier,"tierId").longValue());
            parcel.writeInt(InjectionUtil.getField(int.class, RealmLoyaltyTier.class, tier,"currencyEarned").intValue());
            parcel.writeString((String) InjectionUtil.getField(String.class, RealmLoyaltyTier.class, tier,"name"));
            parcel.writeString((String) InjectionUtil.getField(String.class, RealmLoyaltyTier.class, tier,"description"));
            parcel.writeDouble(InjectionUtil.getField(double.class, RealmLoyaltyTier.class, tier,"pointsMultiplier").doubleValue());
            parcel.writeInt(InjectionUtil.getField(int.class, RealmLoyaltyTier.class, tier,"pointsConversionThreshold").intValue());
            parcel.writeString((String) InjectionUtil.getField(String.class, RealmLoyaltyTier.class, tier,"backgroundImageUrl"));
        }
    }

    public RealmLoyaltyTier getParcel() {
        return realmLoyaltyTier;
    }
}
