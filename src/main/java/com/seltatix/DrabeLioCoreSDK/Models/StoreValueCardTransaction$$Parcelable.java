/*
 * Converts a StoreValueCardTransaction to and from an Android Parcel. An instance wraps one
 * transaction to meet the Parcelable contract, while the static write and read do the work: write
 * emits an identity number followed by each field in a fixed order, and read consumes the values
 * in that same order. A shared IdentityCollection tracks the objects already handled in one pass,
 * so an object met twice is written once and then only as a bare identity, and it is read back as
 * the same instance. The nested card is passed to StoreValueCard$$Parcelable with the same
 * registry.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.Date;

import org.parceler.ParcelerRuntimeException;

import org.parceler.InjectionUtil;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

// Wrapped class: class com.seltatix.DrabeLioCoreSDK.Models.StoreValueCardTransaction
public class StoreValueCardTransaction$$Parcelable implements Parcelable, ParcelWrapper {

  /**
   * The wrapped transaction: the constructor sets it, getParcel returns it and writeToParcel
   * serialises it.
   */
  private StoreValueCardTransaction transaction;

  /**
   * Android looks up this public static field to rebuild the wrapper. createFromParcel starts a
   * fresh registry, so each top-level unmarshal has its own identity scope.
   */
  public static final Parcelable.Creator<StoreValueCardTransaction$$Parcelable> CREATOR = new Parcelable.Creator<StoreValueCardTransaction$$Parcelable>() {
    

    @Override
    public StoreValueCardTransaction$$Parcelable createFromParcel(Parcel parcel) {
      return new StoreValueCardTransaction$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public StoreValueCardTransaction$$Parcelable[] newArray(int size) {
      return new StoreValueCardTransaction$$Parcelable[size];
    }

  };

  public StoreValueCardTransaction$$Parcelable(StoreValueCardTransaction transaction) {
    this.transaction = transaction;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(transaction, parcel, flags, new IdentityCollection());
  }

  @Override
  public int describeContents() {
    // No file descriptors or other special objects are written, so no content flags are reported.
    return 0;
  }

  @Override
  public StoreValueCardTransaction getParcel() {
    return transaction;
  }

  /**
   * Reads one transaction. If the leading int is an identity already seen in this parcel, the
   * cached instance is returned. Otherwise a new object is built from the fields that follow. An
   * identity that is present but still marked reserved makes it throw ParcelerRuntimeException.
   */
  public static StoreValueCardTransaction read(Parcel parcel, IdentityCollection registry) {
    int identity = parcel.readInt();
    if (registry.containsKey(identity)) {
      if (registry.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((StoreValueCardTransaction) registry.get(identity));
    } else {
      // The empty instance is registered under a fresh reservation before any fields are read.
      // After all fields are set, it is stored again under the identity from the parcel, so later
      // references to that identity return this same object.
      int reservation = registry.reserve();
      StoreValueCardTransaction transaction = new StoreValueCardTransaction();
      registry.put(reservation, transaction);
      // Field reads must match the order in write exactly: date, amount, balance, eventName,
      // description, event type name, then card. Any mismatch shifts every later value.
      InjectionUtil.setField(StoreValueCardTransaction.class, transaction,"date",((Date)parcel.readSerializable()));
      InjectionUtil.setField(StoreValueCardTransaction.class, transaction,"amount",((double)parcel.readDouble()));
      InjectionUtil.setField(StoreValueCardTransaction.class, transaction,"balance",((double)parcel.readDouble()));
      InjectionUtil.setField(StoreValueCardTransaction.class, transaction,"eventName",((String)parcel.readString()));
      InjectionUtil.setField(StoreValueCardTransaction.class, transaction,"description",((String)parcel.readString()));
      // The enum is stored as its constant name, not its apiValue. A null string means no type,
      // and a name that matches no constant makes Enum.valueOf throw IllegalArgumentException.
      String eventTypeName = parcel.readString();
      StoreValueCardTransaction.TransactionEventType eventType = null;
      if (eventTypeName != null) {
        eventType = (StoreValueCardTransaction.TransactionEventType) Enum.valueOf(StoreValueCardTransaction.TransactionEventType.class, eventTypeName);
      }
      InjectionUtil.setField(StoreValueCardTransaction.class, transaction,"eventType",eventType);
      // The card is read with the same registry, so a card already seen in this parcel comes back
      // as the shared instance.
      InjectionUtil.setField(StoreValueCardTransaction.class, transaction,"card", (StoreValueCard$$Parcelable.read(parcel, registry)));
      registry.put(identity, transaction);
      return transaction;
    }
  }

  public static void write(StoreValueCardTransaction transaction, Parcel parcel, int flags, IdentityCollection registry) {
    // getKey returns -1 for an object not yet written in this pass. Otherwise only the identity is
    // written, and the reader resolves it from its own registry.
    int identity = registry.getKey(transaction);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      // put assigns the new object its identity. That identity is written first so that read can
      // tell new objects from repeats.
      parcel.writeInt(registry.put(transaction));
      parcel.writeSerializable(((Serializable) InjectionUtil.getField(Date.class,StoreValueCardTransaction.class,transaction,"date")));
      parcel.writeDouble(((Double) InjectionUtil.getField(double.class,StoreValueCardTransaction.class,transaction,"amount")));
      parcel.writeDouble(((Double) InjectionUtil.getField(double.class,StoreValueCardTransaction.class,transaction,"balance")));
      parcel.writeString(((String) InjectionUtil.getField(String.class,StoreValueCardTransaction.class,transaction,"eventName")));
      parcel.writeString(((String) InjectionUtil.getField(String.class,StoreValueCardTransaction.class,transaction,"description")));
      StoreValueCardTransaction.TransactionEventType eventType = ((StoreValueCardTransaction.TransactionEventType) InjectionUtil.getField(StoreValueCardTransaction.TransactionEventType.class,StoreValueCardTransaction.class,transaction,"eventType"));
      // Example: eventType Reloaded writes the string "Reloaded" (its name). A null eventType
      // writes a null string, which read turns back into null.
      parcel.writeString(eventType == null ? null : eventType.name());
      StoreValueCard$$Parcelable.write((StoreValueCard) InjectionUtil.getField(StoreValueCard.class,StoreValueCardTransaction.class,transaction,"card"), parcel, flags, registry);
    }
  }
}
