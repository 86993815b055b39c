/*
 * Flattens a ProductCategory into an Android Parcel and rebuilds it from one. writeToParcel and
 * CREATOR each start a fresh IdentityCollection and pass it to the static write or read. Those
 * methods hand the same registry to the ProductMetaData and Product writers and readers, so an
 * object met twice in one parcel is stored once and read back as a single shared instance. read
 * must take the fields in exactly the order write puts them down.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.parceler.ParcelerRuntimeException;

import org.parceler.MapsUtil;
import org.parceler.InjectionUtil;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class ProductCategory$$Parcelable implements Parcelable, ParcelWrapper {
   public static final Creator<ProductCategory$$Parcelable> CREATOR = new Creator<ProductCategory$$Parcelable>() {
      public ProductCategory$$Parcelable createFromParcel(Parcel p$) {
         // A fresh IdentityCollection is used per top-level read or write, so shared references are
         // merged only within one parcel.
         return new ProductCategory$$Parcelable(read(p$, new IdentityCollection()));
      }

      public ProductCategory$$Parcelable[] newArray(int size) {
         return new ProductCategory$$Parcelable[size];
      }
   };
   /**
    * Wrapped category. getParcel returns this same reference, and writeToParcel serialises it
    * again on each call.
    */
   private ProductCategory productCategory$$0;

   public ProductCategory$$Parcelable(ProductCategory productCategory$$0) {
      this.productCategory$$0 = productCategory$$0;
   }

   public int describeContents() {
      return 0;
   }

   public void writeToParcel(Parcel parcel$$0, int flags) {
      write(this.productCategory$$0, parcel$$0, flags, new IdentityCollection());
   }

   public static void write(ProductCategory productCategory$$0, Parcel parcel$$1, int flags, IdentityCollection objectRegistry$$0) {
      // An object already registered in this pass is written as its key alone. Otherwise put
      // registers it, and its new key is written ahead of its fields. For example, a
      // ProductMetaData object held twice in metaDataList is written in full the first time and as
      // a single int the second.
      int identity$$0 = objectRegistry$$0.getKey(productCategory$$0);
      if (identity$$0 != -1) {
         parcel$$1.writeInt(identity$$0);
      } else {
         parcel$$1.writeInt(objectRegistry$$0.put(productCategory$$0));
         if (productCategory$$0.imagesHash == null) {
            // A null map is written as size -1 and an empty one as 0, so read can restore null and
            // empty separately.
            parcel$$1.writeInt(-1);
         } else {
            parcel$$1.writeInt(productCategory$$0.imagesHash.size());
            Iterator i$$0 = productCategory$$0.imagesHash.entrySet().iterator();

            while(i$$0.hasNext()) {
               Map.Entry s$$0 = (Map.Entry)i$$0.next();
               parcel$$1.writeString((String)s$$0.getKey());
               parcel$$1.writeString((String)s$$0.getValue());
            }
         }

         if (productCategory$$0.metaDataList == null) {
            parcel$$1.writeInt(-1);
         } else {
            parcel$$1.writeInt(productCategory$$0.metaDataList.size());
            Iterator i$$1 = productCategory$$0.metaDataList.iterator();

            while(i$$1.hasNext()) {
               ProductMetaData s$$1 = (ProductMetaData)i$$1.next();
               ProductMetaData$$Parcelable.write(s$$1, parcel$$1, flags, objectRegistry$$0);
            }
         }

         parcel$$1.writeLong(productCategory$$0.productCategoryId);
         parcel$$1.writeString(productCategory$$0.imageUrl);
         // name is private in ProductCategory, so it is read by field name through InjectionUtil.
         // Renaming that field breaks parceling at run time, not at compile time.
         parcel$$1.writeString((String)InjectionUtil.getField(String.class, ProductCategory.class, productCategory$$0, "name"));
         parcel$$1.writeString(productCategory$$0.description);
         if (productCategory$$0.products == null) {
            parcel$$1.writeInt(-1);
         } else {
            parcel$$1.writeInt(productCategory$$0.products.size());
            Iterator i$$2 = productCategory$$0.products.iterator();

            while(i$$2.hasNext()) {
               Product s$$2 = (Product)i$$2.next();
               Product$$Parcelable.write(s$$2, parcel$$1, flags, objectRegistry$$0);
            }
         }

      }
   }

   public ProductCategory getParcel() {
      return this.productCategory$$0;
   }

   public static ProductCategory read(Parcel parcel$$3, IdentityCollection objectRegistry$$1) {
      int identity$$1 = parcel$$3.readInt();
      // A known key means the object was already rebuilt earlier in this parcel. A key that is
      // only reserved means the object is referenced before it can exist, so reading stops with an
      // exception.
      if (objectRegistry$$1.containsKey(identity$$1)) {
         if (objectRegistry$$1.isReserved(identity$$1)) {
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
         } else {
            return (ProductCategory)objectRegistry$$1.get(identity$$1);
         }
      } else {
         // The empty instance is registered before any field is read, so a nested metadata or
         // product that refers back to this category can resolve to it instead of recursing.
         int reservation$$0 = objectRegistry$$1.reserve();
         ProductCategory productCategory$$1 = new ProductCategory();
         objectRegistry$$1.put(reservation$$0, productCategory$$1);
         HashMap map$$7 = null;
         int i$$0 = parcel$$3.readInt();
         // Only a negative count, written for a null map, leaves the field null. A count of 0
         // gives an empty map. Keys and values come in pairs, key first.
         if (i$$0 >= 0) {
            int c$$7 = MapsUtil.initialHashMapCapacity(i$$0);
            map$$7 = new HashMap(c$$7);

            for(int s$$9 = 0; s$$9 < i$$0; ++s$$9) {
               String s$$6 = parcel$$3.readString();
               String s1$$0 = parcel$$3.readString();
               map$$7.put(s$$6, s1$$0);
            }
         }

         productCategory$$1.imagesHash = map$$7;
         ArrayList list$$3 = null;
         i$$0 = parcel$$3.readInt();
         if (i$$0 >= 0) {
            list$$3 = new ArrayList(i$$0);

            for(int c$$8 = 0; c$$8 < i$$0; ++c$$8) {
               ProductMetaData s$$3 = ProductMetaData$$Parcelable.read(parcel$$3, objectRegistry$$1);
               list$$3.add(s$$3);
            }
         }

         productCategory$$1.metaDataList = list$$3;
         // From here the order must mirror write: id, imageUrl, name, description, then products.
         productCategory$$1.productCategoryId = parcel$$3.readLong();
         productCategory$$1.imageUrl = parcel$$3.readString();
         InjectionUtil.setField(ProductCategory.class, productCategory$$1, "name", parcel$$3.readString());
         productCategory$$1.description = parcel$$3.readString();
         ArrayList list$$5 = null;
         i$$0 = parcel$$3.readInt();
         if (i$$0 >= 0) {
            list$$5 = new ArrayList(i$$0);

            for(int c$$10 = 0; c$$10 < i$$0; ++c$$10) {
               Product s$$0$$1 = Product$$Parcelable.read(parcel$$3, objectRegistry$$1);
               list$$5.add(s$$0$$1);
            }
         }

         productCategory$$1.products = list$$5;
         // Registers the finished object under the key read from the parcel, so later references
         // to that key return it.
         objectRegistry$$1.put(identity$$1, productCategory$$1);
         return productCategory$$1;
      }
   }
}
