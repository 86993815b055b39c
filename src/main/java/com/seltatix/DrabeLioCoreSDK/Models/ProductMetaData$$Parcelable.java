/*
 * Parcels a ProductMetaData key/value pair using an identity registry. write puts down an int key,
 * followed by val and key only the first time an object is seen. read returns the instance already
 * rebuilt when a key repeats. ProductCategory and ProductModifier call the static write and read
 * with their own registry, so metadata shared between them stays one instance.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class ProductMetaData$$Parcelable implements Parcelable, ParcelWrapper {
   public static final Creator<ProductMetaData$$Parcelable> CREATOR = new Creator<ProductMetaData$$Parcelable>() {
      public ProductMetaData$$Parcelable createFromParcel(Parcel p$) {
         return new ProductMetaData$$Parcelable(read(p$, new IdentityCollection()));
      }

      public ProductMetaData$$Parcelable[] newArray(int size) {
         return new ProductMetaData$$Parcelable[size];
      }
   };
   private ProductMetaData productMetaData$$0;

   public ProductMetaData$$Parcelable(ProductMetaData productMetaData$$0) {
      this.productMetaData$$0 = productMetaData$$0;
   }

   public int describeContents() {
      return 0;
   }

   public void writeToParcel(Parcel parcel$$0, int flags) {
      write(this.productMetaData$$0, parcel$$0, flags, new IdentityCollection());
   }

   public static void write(ProductMetaData productMetaData$$0, Parcel parcel$$1, int flags, IdentityCollection objectRegistry$$0) {
      int identity$$0 = objectRegistry$$0.getKey(productMetaData$$0);
      if (identity$$0 != -1) {
         parcel$$1.writeInt(identity$$0);
      } else {
         parcel$$1.writeInt(objectRegistry$$0.put(productMetaData$$0));
         // val is written before key, and read takes them in the same order. Swapping the order on
         // only one side would swap the two strings.
         parcel$$1.writeString(productMetaData$$0.val);
         parcel$$1.writeString(productMetaData$$0.key);
      }
   }

   public ProductMetaData getParcel() {
      return this.productMetaData$$0;
   }

   public static ProductMetaData read(Parcel parcel$$3, IdentityCollection objectRegistry$$1) {
      int identity$$1 = parcel$$3.readInt();
      // A repeated key returns the earlier instance. Two list entries that were one object when
      // written are therefore one object again after reading.
      if (objectRegistry$$1.containsKey(identity$$1)) {
         if (objectRegistry$$1.isReserved(identity$$1)) {
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
         } else {
            return (ProductMetaData)objectRegistry$$1.get(identity$$1);
         }
      } else {
         int reservation$$0 = objectRegistry$$1.reserve();
         ProductMetaData productMetaData$$1 = new ProductMetaData();
         objectRegistry$$1.put(reservation$$0, productMetaData$$1);
         productMetaData$$1.val = parcel$$3.readString();
         productMetaData$$1.key = parcel$$3.readString();
         objectRegistry$$1.put(identity$$1, productMetaData$$1);
         return productMetaData$$1;
      }
   }
}
