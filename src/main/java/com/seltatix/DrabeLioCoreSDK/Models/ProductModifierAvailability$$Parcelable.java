/*
 * Parcels a ProductModifierAvailability, made of three booleans and three strings, inside
 * ProductModifier's parcel. Its static write and read join the caller's IdentityCollection. An
 * availability object shared by several modifiers is written in full once and afterwards only as
 * its key. read returns the one rebuilt instance for each repeat.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class ProductModifierAvailability$$Parcelable implements Parcelable, ParcelWrapper {
   public static final Creator<ProductModifierAvailability$$Parcelable> CREATOR = new Creator<ProductModifierAvailability$$Parcelable>() {
      public ProductModifierAvailability$$Parcelable createFromParcel(Parcel p$) {
         return new ProductModifierAvailability$$Parcelable(read(p$, new IdentityCollection()));
      }

      public ProductModifierAvailability$$Parcelable[] newArray(int size) {
         return new ProductModifierAvailability$$Parcelable[size];
      }
   };
   /**
    * Wrapped value. getParcel returns the same reference.
    */
   private ProductModifierAvailability productModifierAvailability$$0;

   public ProductModifierAvailability$$Parcelable(ProductModifierAvailability productModifierAvailability$$0) {
      this.productModifierAvailability$$0 = productModifierAvailability$$0;
   }

   public int describeContents() {
      return 0;
   }

   public void writeToParcel(Parcel parcel$$0, int flags) {
      write(this.productModifierAvailability$$0, parcel$$0, flags, new IdentityCollection());
   }

   public static void write(ProductModifierAvailability productModifierAvailability$$0, Parcel parcel$$1, int flags, IdentityCollection objectRegistry$$0) {
      // An unregistered object gets a new key from put, which is written ahead of its fields. A
      // registered one is written as its key only.
      int identity$$0 = objectRegistry$$0.getKey(productModifierAvailability$$0);
      if (identity$$0 != -1) {
         parcel$$1.writeInt(identity$$0);
      } else {
         parcel$$1.writeInt(objectRegistry$$0.put(productModifierAvailability$$0));
         // The field order is always, endDate, now, description, isDisabled, startDate, with flags
         // written as 1 or 0. read must follow the same order.
         parcel$$1.writeInt(productModifierAvailability$$0.always ? 1 : 0);
         parcel$$1.writeString(productModifierAvailability$$0.endDate);
         parcel$$1.writeInt(productModifierAvailability$$0.now ? 1 : 0);
         parcel$$1.writeString(productModifierAvailability$$0.description);
         parcel$$1.writeInt(productModifierAvailability$$0.isDisabled ? 1 : 0);
         parcel$$1.writeString(productModifierAvailability$$0.startDate);
      }
   }

   public ProductModifierAvailability getParcel() {
      return this.productModifierAvailability$$0;
   }

   public static ProductModifierAvailability read(Parcel parcel$$3, IdentityCollection objectRegistry$$1) {
      int identity$$1 = parcel$$3.readInt();
      if (objectRegistry$$1.containsKey(identity$$1)) {
         // A reserved but unfilled key means the object is needed before it exists, so reading
         // fails with an exception. Otherwise the earlier instance is returned.
         if (objectRegistry$$1.isReserved(identity$$1)) {
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
         } else {
            return (ProductModifierAvailability)objectRegistry$$1.get(identity$$1);
         }
      } else {
         int reservation$$0 = objectRegistry$$1.reserve();
         ProductModifierAvailability productModifierAvailability$$1 = new ProductModifierAvailability();
         objectRegistry$$1.put(reservation$$0, productModifierAvailability$$1);
         // Only a stored 1 reads as true, so any other int gives false.
         boolean flag$$0 = parcel$$3.readInt() == 1;
         productModifierAvailability$$1.always = flag$$0;
         productModifierAvailability$$1.endDate = parcel$$3.readString();
         flag$$0 = parcel$$3.readInt() == 1;
         productModifierAvailability$$1.now = flag$$0;
         productModifierAvailability$$1.description = parcel$$3.readString();
         flag$$0 = parcel$$3.readInt() == 1;
         productModifierAvailability$$1.isDisabled = flag$$0;
         productModifierAvailability$$1.startDate = parcel$$3.readString();
         // Registering under the key read from the parcel lets later references to that key
         // resolve to this instance.
         objectRegistry$$1.put(identity$$1, productModifierAvailability$$1);
         return productModifierAvailability$$1;
      }
   }
}
