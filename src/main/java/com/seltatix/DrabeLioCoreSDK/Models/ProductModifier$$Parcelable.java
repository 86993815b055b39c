/*
 * Writes a ProductModifier to an Android Parcel and reads it back, including its metadata list,
 * its availability and its nested modifier categories. The static write and read share an
 * IdentityCollection with the ProductMetaData, ProductModifierAvailability and
 * ProductModifierCategory writers and readers. Each object is written once per parcel, and later
 * mentions are its key only, so read restores shared references as the same instance. The field
 * order in read must match write exactly.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class ProductModifier$$Parcelable implements Parcelable, ParcelWrapper {
   public static final Creator<ProductModifier$$Parcelable> CREATOR = new Creator<ProductModifier$$Parcelable>() {
      public ProductModifier$$Parcelable createFromParcel(Parcel p$) {
         return new ProductModifier$$Parcelable(read(p$, new IdentityCollection()));
      }

      public ProductModifier$$Parcelable[] newArray(int size) {
         return new ProductModifier$$Parcelable[size];
      }
   };
   /**
    * Wrapped modifier. getParcel hands back this same reference.
    */
   private ProductModifier productModifier$$0;

   public ProductModifier$$Parcelable(ProductModifier productModifier$$0) {
      this.productModifier$$0 = productModifier$$0;
   }

   public int describeContents() {
      return 0;
   }

   public void writeToParcel(Parcel parcel$$0, int flags) {
      write(this.productModifier$$0, parcel$$0, flags, new IdentityCollection());
   }

   public static void write(ProductModifier productModifier$$0, Parcel parcel$$1, int flags, IdentityCollection objectRegistry$$0) {
      // A result of -1 from getKey means this modifier is not yet registered. In that case its new
      // key is written and its fields follow; otherwise the key alone stands for it.
      int identity$$0 = objectRegistry$$0.getKey(productModifier$$0);
      if (identity$$0 != -1) {
         parcel$$1.writeInt(identity$$0);
      } else {
         parcel$$1.writeInt(objectRegistry$$0.put(productModifier$$0));
         // A null list is written as -1 and an empty one as 0, and read maps these back to null
         // and to an empty list.
         if (productModifier$$0.metaDataList == null) {
            parcel$$1.writeInt(-1);
         } else {
            parcel$$1.writeInt(productModifier$$0.metaDataList.size());
            Iterator i$$0 = productModifier$$0.metaDataList.iterator();

            while(i$$0.hasNext()) {
               ProductMetaData s$$0 = (ProductMetaData)i$$0.next();
               ProductMetaData$$Parcelable.write(s$$0, parcel$$1, flags, objectRegistry$$0);
            }
         }

         parcel$$1.writeDouble(productModifier$$0.cost);
         parcel$$1.writeString(productModifier$$0.caloriesSeparator);
         parcel$$1.writeLong(productModifier$$0.modifierId);
         // availability goes through its own writer with the same registry, so one availability
         // object shared by several modifiers is written in full once.
         ProductModifierAvailability$$Parcelable.write(productModifier$$0.availability, parcel$$1, flags, objectRegistry$$0);
         // Booleans are written as 1 or 0, and read treats only 1 as true.
         parcel$$1.writeInt(productModifier$$0.adjustsParentPrice ? 1 : 0);
         parcel$$1.writeInt(productModifier$$0.isDefault ? 1 : 0);
         if (productModifier$$0.modifierCategories == null) {
            parcel$$1.writeInt(-1);
         } else {
            parcel$$1.writeInt(productModifier$$0.modifierCategories.size());
            Iterator i$$2 = productModifier$$0.modifierCategories.iterator();

            while(i$$2.hasNext()) {
               ProductModifierCategory s$$2 = (ProductModifierCategory)i$$2.next();
               // Each nested category goes through its own writer with the same registry, in list
               // order.
               ProductModifierCategory$$Parcelable.write(s$$2, parcel$$1, flags, objectRegistry$$0);
            }
         }

         parcel$$1.writeLong(productModifier$$0.chainModifierId);
         parcel$$1.writeInt(productModifier$$0.adjustsParentCalories ? 1 : 0);
         parcel$$1.writeString(productModifier$$0.name);
         parcel$$1.writeString(productModifier$$0.baseCalories);
         parcel$$1.writeString(productModifier$$0.maxCalories);
      }
   }

   public ProductModifier getParcel() {
      return this.productModifier$$0;
   }

   public static ProductModifier read(Parcel parcel$$3, IdentityCollection objectRegistry$$1) {
      int identity$$1 = parcel$$3.readInt();
      if (objectRegistry$$1.containsKey(identity$$1)) {
         if (objectRegistry$$1.isReserved(identity$$1)) {
            // A key that is reserved but not yet filled means this modifier is needed before it
            // can be built, so reading stops with an exception. A filled key returns the modifier
            // already rebuilt.
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
         } else {
            return (ProductModifier)objectRegistry$$1.get(identity$$1);
         }
      } else {
         // The empty modifier is registered before its fields are read, so a nested category or
         // metadata entry that points back to it resolves to this instance.
         int reservation$$0 = objectRegistry$$1.reserve();
         ProductModifier productModifier$$1 = new ProductModifier();
         objectRegistry$$1.put(reservation$$0, productModifier$$1);
         ArrayList list$$3 = null;
         int i$$0 = parcel$$3.readInt();
         if (i$$0 >= 0) {
            list$$3 = new ArrayList(i$$0);

            for(int c$$7 = 0; c$$7 < i$$0; ++c$$7) {
               ProductMetaData s$$3 = ProductMetaData$$Parcelable.read(parcel$$3, objectRegistry$$1);
               list$$3.add(s$$3);
            }
         }

         productModifier$$1.metaDataList = list$$3;
         productModifier$$1.cost = parcel$$3.readDouble();
         productModifier$$1.caloriesSeparator = parcel$$3.readString();
         productModifier$$1.modifierId = parcel$$3.readLong();
         productModifier$$1.availability = ProductModifierAvailability$$Parcelable.read(parcel$$3, objectRegistry$$1);
         // Any stored value other than 1 reads as false.
         boolean flag$$0 = parcel$$3.readInt() == 1;
         productModifier$$1.adjustsParentPrice = flag$$0;
         flag$$0 = parcel$$3.readInt() == 1;
         productModifier$$1.isDefault = flag$$0;
         ArrayList list$$5 = null;
         i$$0 = parcel$$3.readInt();
         if (i$$0 >= 0) {
            list$$5 = new ArrayList(i$$0);

            for(int c$$9 = 0; c$$9 < i$$0; ++c$$9) {
               ProductModifierCategory s$$0$$1 = ProductModifierCategory$$Parcelable.read(parcel$$3, objectRegistry$$1);
               list$$5.add(s$$0$$1);
            }
         }

         productModifier$$1.modifierCategories = list$$5;
         // The remaining order is chainModifierId, adjustsParentCalories, name, baseCalories,
         // maxCalories, and any change here must also be made in write.
         productModifier$$1.chainModifierId = parcel$$3.readLong();
         flag$$0 = parcel$$3.readInt() == 1;
         productModifier$$1.adjustsParentCalories = flag$$0;
         productModifier$$1.name = parcel$$3.readString();
         productModifier$$1.baseCalories = parcel$$3.readString();
         productModifier$$1.maxCalories = parcel$$3.readString();
         objectRegistry$$1.put(identity$$1, productModifier$$1);
         return productModifier$$1;
      }
   }
}
