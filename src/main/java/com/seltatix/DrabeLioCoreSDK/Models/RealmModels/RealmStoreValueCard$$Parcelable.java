/*
 * Flattens a RealmStoreValueCard into an Android Parcel and rebuilds it, reading and writing its
 * private fields by name through Parceler's InjectionUtil instead of its accessors. write emits an
 * identity number and then every field in a fixed order, handing the nested autoReload to
 * RealmAutoReload$$Parcelable with the same registry. read consumes that sequence in the same
 * order. The shared IdentityCollection lets an instance that appears more than once be written
 * once and referenced later by its number, so shared references come back as one object.
 */
package com.seltatix.DrabeLioCoreSDK.Models.RealmModels;

public class RealmStoreValueCard$$Parcelable implements android.os.Parcelable, org.parceler.ParcelWrapper {

	/**
	 * Each unpack starts a fresh IdentityCollection, so identity sharing holds only within one
	 * top-level parcel.
	 */
	public static final android.os.Parcelable.Creator<RealmStoreValueCard$$Parcelable> CREATOR =
			new android.os.Parcelable.Creator<RealmStoreValueCard$$Parcelable>() {
				@Override
				public RealmStoreValueCard$$Parcelable createFromParcel(android.os.Parcel parcel) {
					return new RealmStoreValueCard$$Parcelable(read(parcel, new org.parceler.IdentityCollection()));
				}

				@Override
				public RealmStoreValueCard$$Parcelable[] newArray(int size) {
					return new RealmStoreValueCard$$Parcelable[size];
				}
			};

	/**
	 * The wrapped card: writeToParcel serializes it and getParcel returns it.
	 */
	private RealmStoreValueCard realmStoreValueCard$$0;

	public RealmStoreValueCard$$Parcelable(RealmStoreValueCard realmStoreValueCard$$0) {
		this.realmStoreValueCard$$0 = realmStoreValueCard$$0;
	}

	@Override
	public int describeContents() {
		// Zero means the flattened form carries no file descriptors or other special objects.
		return 0;
	}

	@Override
	public void writeToParcel(android.os.Parcel parcel, int flags) {
		write(realmStoreValueCard$$0, parcel, flags, new org.parceler.IdentityCollection());
	}

	public static void write(RealmStoreValueCard object, android.os.Parcel parcel, int flags,
							 org.parceler.IdentityCollection registry) {
		// getKey answers -1 for an object not yet in this registry. Any other value means the card
		// was already written earlier in this parcel, so only its number goes out and its fields
		// are skipped.
		int id = registry.getKey(object);
		if (id != -1) {
			parcel.writeInt(id);
			return;
		}

		// The card is registered before its fields are written, so a nested write that reaches
		// this same card again stops at the check above instead of recursing.
		id = registry.put(object);

		parcel.writeInt(id);

		// Field names are looked up reflectively, so renaming a field in RealmStoreValueCard
		// breaks this only at run time. These writes must match the reads in read one for one, or
		// every later value is taken from the wrong position.
		parcel.writeString(org.parceler.InjectionUtil.getField(String.class, RealmStoreValueCard.class,
				object, "cardPin"));

		parcel.writeString(org.parceler.InjectionUtil.getField(String.class, RealmStoreValueCard.class,
				object, "cardName"));

		// The nested write shares the registry, so an autoReload object referenced elsewhere in
		// the same parcel is written only once.
		RealmAutoReload$$Parcelable.write(org.parceler.InjectionUtil.getField(RealmAutoReload.class, RealmStoreValueCard.class,
				object, "autoReload"), parcel, flags, registry);

		parcel.writeLong(org.parceler.InjectionUtil.getField(long.class, RealmStoreValueCard.class,
				object, "balanceTimestamp"));

		// Dates travel as Serializable, so a null createdAt comes back as null.
		parcel.writeSerializable(org.parceler.InjectionUtil.getField(java.util.Date.class, RealmStoreValueCard.class,
				object, "createdAt"));

		parcel.writeLong(org.parceler.InjectionUtil.getField(long.class, RealmStoreValueCard.class,
				object, "accountId"));

		parcel.writeSerializable(org.parceler.InjectionUtil.getField(java.util.Date.class, RealmStoreValueCard.class,
				object, "lastUpdated"));

		parcel.writeDouble(org.parceler.InjectionUtil.getField(double.class, RealmStoreValueCard.class,
				object, "balance"));

		parcel.writeString(org.parceler.InjectionUtil.getField(String.class, RealmStoreValueCard.class,
				object, "cardId"));

		parcel.writeString(org.parceler.InjectionUtil.getField(String.class, RealmStoreValueCard.class,
				object, "imageURL"));

		parcel.writeString(org.parceler.InjectionUtil.getField(String.class, RealmStoreValueCard.class,
				object, "design"));

		parcel.writeLong(org.parceler.InjectionUtil.getField(long.class, RealmStoreValueCard.class,
				object, "designId"));

		parcel.writeString(org.parceler.InjectionUtil.getField(String.class, RealmStoreValueCard.class,
				object, "cardNumber"));

		// The boolean is stored as an int, 1 for true and 0 for false, and read maps only 1 back
		// to true.
		parcel.writeInt((org.parceler.InjectionUtil.<Boolean>getField(boolean.class, RealmStoreValueCard.class, object, "preferred") ? 1 : 0));

		parcel.writeString(org.parceler.InjectionUtil.getField(String.class, RealmStoreValueCard.class,
				object, "status"));

		parcel.writeSerializable(org.parceler.InjectionUtil.getField(java.util.Date.class, RealmStoreValueCard.class,
				object, "updatedAt"));

	}

	public static RealmStoreValueCard read(android.os.Parcel parcel, org.parceler.IdentityCollection registry) {
		// This leading number is either a new identity followed by the card's fields, or a back
		// reference to a card already rebuilt from this parcel.
		int id = parcel.readInt();

		if (registry.containsKey(id)) {
			// A known but only reserved id has no finished instance behind it, so deserialization
			// stops with an exception.
			if (registry.isReserved(id)) {
				throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization " +
						"cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (RealmStoreValueCard) registry.get(id);
		}

		// The card is built through RealmStoreValueCard's no-argument constructor, and every field
		// is then filled reflectively in the order write produced them.
		RealmStoreValueCard object = new RealmStoreValueCard();
		int reservation = registry.reserve(); // reserve a slot while the object is being built
		registry.put(reservation, object);


		org.parceler.InjectionUtil.setField(RealmStoreValueCard.class, object, "cardPin", parcel.readString());


		org.parceler.InjectionUtil.setField(RealmStoreValueCard.class, object, "cardName", parcel.readString());


		// The nested read consumes exactly what RealmAutoReload$$Parcelable.write produced in this
		// position, whether that is a full object or a back reference.
		org.parceler.InjectionUtil.setField(RealmStoreValueCard.class, object, "autoReload", RealmAutoReload$$Parcelable.read(parcel, registry));


		org.parceler.InjectionUtil.setField(RealmStoreValueCard.class, object, "balanceTimestamp", parcel.readLong());


		org.parceler.InjectionUtil.setField(RealmStoreValueCard.class, object, "createdAt", (java.util.Date) parcel.readSerializable());


		org.parceler.InjectionUtil.setField(RealmStoreValueCard.class, object, "accountId", parcel.readLong());


		org.parceler.InjectionUtil.setField(RealmStoreValueCard.class, object, "lastUpdated", (java.util.Date) parcel.readSerializable());


		org.parceler.InjectionUtil.setField(RealmStoreValueCard.class, object, "balance", parcel.readDouble());


		org.parceler.InjectionUtil.setField(RealmStoreValueCard.class, object, "cardId", parcel.readString());


		org.parceler.InjectionUtil.setField(RealmStoreValueCard.class, object, "imageURL", parcel.readString());


		org.parceler.InjectionUtil.setField(RealmStoreValueCard.class, object, "design", parcel.readString());


		org.parceler.InjectionUtil.setField(RealmStoreValueCard.class, object, "designId", parcel.readLong());


		org.parceler.InjectionUtil.setField(RealmStoreValueCard.class, object, "cardNumber", parcel.readString());


		boolean preferred;

		preferred = parcel.readInt() == 1;

		org.parceler.InjectionUtil.setField(RealmStoreValueCard.class, object, "preferred", preferred);


		org.parceler.InjectionUtil.setField(RealmStoreValueCard.class, object, "status", parcel.readString());


		org.parceler.InjectionUtil.setField(RealmStoreValueCard.class, object, "updatedAt", (java.util.Date) parcel.readSerializable());


		// Binds the card to the number read at the top, so later back references to that number in
		// this parcel return this same instance.
		registry.put(id, object);

		return object;
	}

	@Override
	public RealmStoreValueCard getParcel() {
		return realmStoreValueCard$$0;
	}

}
