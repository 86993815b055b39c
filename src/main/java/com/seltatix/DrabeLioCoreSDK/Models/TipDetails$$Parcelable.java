/*
 * Converts a TipDetails object to and from an Android Parcel. write emits an identity number, then
 * tippingTime as a serialised Date, paidByType as a string and tip as a double. read consumes
 * these values in exactly that order and sets the fields by name through InjectionUtil reflection.
 * An IdentityCollection scoped to one pass returns the already-built instance when an identity
 * repeats.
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

// Wrapped class: class com.seltatix.DrabeLioCoreSDK.Models.TipDetails
public class TipDetails$$Parcelable implements Parcelable, ParcelWrapper {

  /**
   * The wrapped object, handed out by getParcel and written by writeToParcel.
   */
  private TipDetails tipDetails;

  /**
   * Android uses this to rebuild the wrapper, and each createFromParcel call gets a fresh
   * registry.
   */
  public static final Parcelable.Creator<TipDetails$$Parcelable> CREATOR = new Parcelable.Creator<TipDetails$$Parcelable>() {
    

    @Override
    public TipDetails$$Parcelable createFromParcel(Parcel parcel) {
      return new TipDetails$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public TipDetails$$Parcelable[] newArray(int size) {
      return new TipDetails$$Parcelable[size];
    }

  };

  public TipDetails$$Parcelable(TipDetails tipDetails) {
    this.tipDetails = tipDetails;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(tipDetails, parcel, flags, new IdentityCollection());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public TipDetails getParcel() {
    return tipDetails;
  }

  /**
   * A known identity returns the cached object. An identity still marked reserved means an
   * instance loop, and the method throws ParcelerRuntimeException.
   */
  public static TipDetails read(Parcel parcel, IdentityCollection registry) {
    int identity = parcel.readInt();
    if (registry.containsKey(identity)) {
      if (registry.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((TipDetails) registry.get(identity));
    } else {
      // The new object is registered under a reservation before its fields are read, and under the
      // parcel identity afterwards.
      int reservation = registry.reserve();
      TipDetails tipDetails = new TipDetails();
      registry.put(reservation, tipDetails);
      // Changing the order or types here without making the same change in write would misread
      // every following value.
      InjectionUtil.setField(TipDetails.class, tipDetails,"tippingTime",((Date)parcel.readSerializable()));
      InjectionUtil.setField(TipDetails.class, tipDetails,"paidByType",((String)parcel.readString()));
      InjectionUtil.setField(com.seltatix.DrabeLioCoreSDK.Models.TipDetails.class, tipDetails,"tip",((double)parcel.readDouble()));
      registry.put(identity, tipDetails);
      return tipDetails;
    }
  }

  public static void write(TipDetails tipDetails, Parcel parcel, int flags, IdentityCollection registry) {
    // -1 means the object has not been written in this pass. A repeated object is written only as
    // its identity.
    int identity = registry.getKey(tipDetails);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(registry.put(tipDetails));
      parcel.writeSerializable(((Serializable) InjectionUtil.getField(Date.class,TipDetails.class,tipDetails,"tippingTime")));
      parcel.writeString(((String) InjectionUtil.getField(String.class,TipDetails.class,tipDetails,"paidByType")));
      parcel.writeDouble(((Double) InjectionUtil.getField(double.class,TipDetails.class,tipDetails,"tip")));
    }
  }
}
