/*
 * Moves an AutoReload model into and out of an Android Parcel through the Parceler runtime.
 * CREATOR and writeToParcel each start a fresh IdentityCollection and hand off to the static write
 * and read, which must handle the fields in the same order. The identity collection lets an
 * instance that appears more than once in one parcel be written once and then referred to by an
 * integer key.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AutoReload$$Parcelable implements Parcelable, ParcelWrapper<AutoReload> {
   private AutoReload autoReload;
   /**
    * Each top-level unparcel gets its own identity map, so keys from one parcel never resolve
    * against another.
    */
   public static final Creator<AutoReload$$Parcelable> CREATOR = new Creator<AutoReload$$Parcelable>() {
      public AutoReload$$Parcelable createFromParcel(Parcel parcel) {
         return new AutoReload$$Parcelable(read(parcel, new org.parceler.IdentityCollection()));
      }

      public AutoReload$$Parcelable[] newArray(int size) {
         return new AutoReload$$Parcelable[size];
      }
   };

   public AutoReload$$Parcelable(AutoReload autoReload) {
      this.autoReload = autoReload;
   }

   public int describeContents() {
      return 0;
   }

   public void writeToParcel(Parcel parcel, int flags) {
      write(this.autoReload, parcel, flags, new org.parceler.IdentityCollection());
   }

   /**
    * If this instance is already in the map, only its key is written. Otherwise a new key is
    * recorded and written, followed by amount, enddate, active, threshold, source, startdate and
    * billingZip, the order read expects.
    */
   public static void write(AutoReload autoReload, Parcel parcel, int flags, org.parceler.IdentityCollection identityMap) {
      int identity = identityMap.getKey(autoReload);
      if(identity != -1) {
         parcel.writeInt(identity);
      } else {
         parcel.writeInt(identityMap.put(autoReload));
         parcel.writeDouble(autoReload.amount);
         parcel.writeSerializable(autoReload.enddate);
         // The boolean is stored as an int: 1 for true, 0 for false.
         byte active;
         if(autoReload.active) {
            active = 1;
         } else {
            active = 0;
         }

         parcel.writeInt(active);
         parcel.writeDouble(autoReload.threshold);
         parcel.writeString(autoReload.source);
         parcel.writeSerializable(autoReload.startdate);
         parcel.writeString(autoReload.billingZip);
      }

   }

   public static AutoReload read(Parcel parcel, org.parceler.IdentityCollection identityMap) {
      int identity = parcel.readInt();
      // an instance already seen is returned again, unless it is still being built
      if(identityMap.containsKey(identity)) {
         if(identityMap.isReserved(identity)) {
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
         } else {
            return (AutoReload)identityMap.get(identity);
         }
      } else {
         // The reservation is taken before any field is read, so a lookup of this identity during
         // building hits isReserved and throws rather than recursing.
         int reservation = identityMap.reserve();
         AutoReload autoReload = new AutoReload();
         identityMap.put(reservation, autoReload);
         autoReload.amount = parcel.readDouble();
         autoReload.enddate = (Date)parcel.readSerializable();
         boolean active = true;
         // Any stored value other than 1 reads as false, so a 0 gives false.
         if(parcel.readInt() != 1) {
            active = false;
         }

         autoReload.active = active;
         autoReload.threshold = parcel.readDouble();
         autoReload.source = parcel.readString();
         autoReload.startdate = (Date)parcel.readSerializable();
         autoReload.billingZip = parcel.readString();
         // Maps the key read from the parcel to the finished instance, so later references in the
         // same parcel return this object.
         identityMap.put(identity, autoReload);
         return autoReload;
      }
   }

   public AutoReload getParcel() {
      return this.autoReload;
   }
}
