/*
 * Parcels a RealmStoreValueCardInvite in the same way: write emits an identity number and then
 * amount, invitationType, the nested giftCard, invitationId, invitationDate and status, and read
 * restores them in that order through reflective field access. The gift card goes through
 * RealmStorePendingValueCard$$Parcelable with the same IdentityCollection. A gift card referenced
 * more than once in one parcel is therefore written once and rebuilt as one instance.
 */
package com.seltatix.DrabeLioCoreSDK.Models.RealmModels;

import org.parceler.InjectionUtil;

public class RealmStoreValueCardInvite$$Parcelable implements android.os.Parcelable, org.parceler.ParcelWrapper {

	/**
	 * Each unpack starts from an empty registry, so back references resolve only within this one
	 * parcel.
	 */
	public static final android.os.Parcelable.Creator<RealmStoreValueCardInvite$$Parcelable> CREATOR =
			new android.os.Parcelable.Creator<RealmStoreValueCardInvite$$Parcelable>() {
				@Override
				public RealmStoreValueCardInvite$$Parcelable createFromParcel(android.os.Parcel parcel) {
					return new RealmStoreValueCardInvite$$Parcelable(read(parcel, new org.parceler.IdentityCollection()));
				}

				@Override
				public RealmStoreValueCardInvite$$Parcelable[] newArray(int size) {
					return new RealmStoreValueCardInvite$$Parcelable[size];
				}
			};

	private RealmStoreValueCardInvite realmStoreValueCardInvite$$0;

	public RealmStoreValueCardInvite$$Parcelable(RealmStoreValueCardInvite realmStoreValueCardInvite$$0) {
		this.realmStoreValueCardInvite$$0 = realmStoreValueCardInvite$$0;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(android.os.Parcel parcel, int flags) {
		write(realmStoreValueCardInvite$$0, parcel, flags, new org.parceler.IdentityCollection());
	}

	public static void write(RealmStoreValueCardInvite object, android.os.Parcel parcel, int flags,
							 org.parceler.IdentityCollection registry) {
		// -1 means this invite has not yet been written in this parcel. Otherwise only its number
		// is emitted and its fields are skipped.
		int id = registry.getKey(object);
		if (id != -1) {
			parcel.writeInt(id);
			return;
		}

		// The invite is registered before its fields, so a path that leads back to it through
		// giftCard ends at the check above.
		id = registry.put(object);

		parcel.writeInt(id);

		// The six values below must stay in the same order as the setField calls in read, and
		// their names must match the fields of RealmStoreValueCardInvite exactly.
		parcel.writeDouble(org.parceler.InjectionUtil.getField(double.class, RealmStoreValueCardInvite.class,
				object, "amount"));

		parcel.writeString(org.parceler.InjectionUtil.getField(String.class, RealmStoreValueCardInvite.class,
				object, "invitationType"));

		RealmStorePendingValueCard$$Parcelable.write(org.parceler.InjectionUtil.getField(RealmStorePendingValueCard.class, RealmStoreValueCardInvite.class,
				object, "giftCard"), parcel, flags, registry);

		parcel.writeLong(org.parceler.InjectionUtil.getField(long.class, RealmStoreValueCardInvite.class,
				object, "invitationId"));

		parcel.writeSerializable(org.parceler.InjectionUtil.getField(java.util.Date.class, RealmStoreValueCardInvite.class,
				object, "invitationDate"));

		parcel.writeString(org.parceler.InjectionUtil.getField(String.class, RealmStoreValueCardInvite.class,
				object, "status"));

	}

	public static RealmStoreValueCardInvite read(android.os.Parcel parcel, org.parceler.IdentityCollection registry) {
		int id = parcel.readInt();

		// A known id returns the instance already built from this parcel. A reserved id has no
		// finished instance yet, so deserialization stops.
		if (registry.containsKey(id)) {
			if (registry.isReserved(id)) {
				throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization " +
						"cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (RealmStoreValueCardInvite) registry.get(id);
		}

		RealmStoreValueCardInvite object = new RealmStoreValueCardInvite();
		int reservation = registry.reserve(); // reserve a slot while the object is being built
		registry.put(reservation, object);


		org.parceler.InjectionUtil.setField(RealmStoreValueCardInvite.class, object, "amount", parcel.readDouble());


		org.parceler.InjectionUtil.setField(RealmStoreValueCardInvite.class, object, "invitationType", parcel.readString());


		// The gift card is read from the position where write placed it, and the registry is
		// shared with this invite.
		org.parceler.InjectionUtil.setField(RealmStoreValueCardInvite.class, object, "giftCard", RealmStorePendingValueCard$$Parcelable.read(parcel, registry));


		org.parceler.InjectionUtil.setField(RealmStoreValueCardInvite.class, object, "invitationId", parcel.readLong());


		org.parceler.InjectionUtil.setField(RealmStoreValueCardInvite.class, object, "invitationDate", (java.util.Date) parcel.readSerializable());


		org.parceler.InjectionUtil.setField(RealmStoreValueCardInvite.class, object, "status", parcel.readString());


		// Records the invite under the number read first, so later back references in this parcel
		// resolve to it.
		registry.put(id, object);

		return object;
	}

	@Override
	public RealmStoreValueCardInvite getParcel() {
		return realmStoreValueCardInvite$$0;
	}

}
