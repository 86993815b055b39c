/*
 * Moves a FavoriteOrder through an Android Parcel by reading and writing its public fields
 * directly. After the int registry key, the layout is name, vendorId, online and disabled as 1 or
 * 0 ints, favoriteOrderId, vendorName and storeId. The products list follows as a count, or -1 for
 * null, then each product through FavoriteProduct$$Parcelable. One org.parceler.IdentityCollection
 * is threaded from writeToParcel or CREATOR through this class into every product call.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.ParcelerRuntimeException;

public class FavoriteOrder$$Parcelable
    implements Parcelable, org.parceler.ParcelWrapper
{

    public FavoriteOrder$$Parcelable(FavoriteOrder order)
    {
        favoriteOrder = order;
    }

    /**
     * Returns the FavoriteOrder already registered under the leading id, and throws if that id is
     * only reserved. Otherwise it reads every field in write's order.
     */
    public static FavoriteOrder read(Parcel parcel, org.parceler.IdentityCollection objectregistry)
    {
        int currentId = parcel.readInt();
        if (objectregistry.containsKey(currentId))
        {
            if (objectregistry.isReserved(currentId))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return (FavoriteOrder)objectregistry.get(currentId);
        } else
        {
            // Reserve an id before reading so that nested references can be resolved
            int index = objectregistry.reserve();
            ArrayList arraylist = null;
            FavoriteOrder favoriteorder = new FavoriteOrder();
            objectregistry.put(index, favoriteorder);
            favoriteorder.name = parcel.readString();
            favoriteorder.vendorId = parcel.readLong();
            boolean j;
            boolean k;
            // Only an int equal to 1 becomes true; 0 and any other value read as false.
            if (parcel.readInt() == 1)
                j = true;
            else
                j = false;
            favoriteorder.online = j;
            if (parcel.readInt() == 1)
                k = true;
            else
                k = false;
            favoriteorder.disabled = k;
            favoriteorder.favoriteOrderId = parcel.readLong();
            favoriteorder.vendorName = parcel.readString();
            favoriteorder.storeId = parcel.readLong();
            // The list length comes after storeId, so every scalar field must stay ahead of it in
            // both read and write.
            int size = parcel.readInt();
            int n;
            // A negative size marks a null list
            if (size < 0)
            {
                arraylist = null;
            } else
            {
                // Each product is read through FavoriteProduct$$Parcelable with the same org.parceler.IdentityCollection
                // this order uses, matching what write passes.
                arraylist = new ArrayList(size);
                for (n = 0; n < size; n++)
                    arraylist.add(FavoriteProduct$$Parcelable.read(parcel, objectregistry));

            }
            favoriteorder.products = arraylist;
            // Storing under currentId is what later lookups of this id in the same parcel find.
            objectregistry.put(currentId, favoriteorder);
            return favoriteorder;
        }
    }

    /**
     * Writes only the key for an order this registry already has. Otherwise it writes a new key,
     * the scalar fields, and the products.
     */
    public static void write(FavoriteOrder favoriteorder, Parcel parcel, int i, org.parceler.IdentityCollection objectregistry)
    {
        int index = objectregistry.getKey(favoriteorder);
        if (index != -1)
        {
            // Already written: only its reference id is stored
            parcel.writeInt(index);
            return;
        } else
        {
            int newId = objectregistry.put(favoriteorder);
            parcel.writeInt(newId);
            parcel.writeString(favoriteorder.name);
            parcel.writeLong(favoriteorder.vendorId);
            int k;
            int l;
            // Booleans go out as 1 for true and 0 for false, which read turns back into booleans.
            // Example: online true and disabled false write 1 then 0.
            if (favoriteorder.online)
                k = 1;
            else
                k = 0;
            parcel.writeInt(k);
            if (favoriteorder.disabled)
                l = 1;
            else
                l = 0;
            parcel.writeInt(l);
            parcel.writeLong(favoriteorder.favoriteOrderId);
            parcel.writeString(favoriteorder.vendorName);
            parcel.writeLong(favoriteorder.storeId);
            if (favoriteorder.products == null)
            {
                // With a null list nothing follows the -1, and read sets products to null without
                // reading further.
                parcel.writeInt(-1);
                return;
            } else
            {
                parcel.writeInt(favoriteorder.products.size());
                Iterator iterator = favoriteorder.products.iterator();
                do
                {
                    if (!iterator.hasNext())
                        break;
                    FavoriteProduct favoriteproduct = (FavoriteProduct)iterator.next();
                    // Each product goes through FavoriteProduct$$Parcelable.write with this
                    // order's registry and flags, in list order; read adds them back in that same
                    // order.
                    FavoriteProduct$$Parcelable.write(favoriteproduct, parcel, i, objectregistry);
                } while (true);
                return;
            }
        }
    }

    /**
     * Only strings, longs and ints are written here, so the flags are 0.
     */
    public int describeContents()
    {
        return 0;
    }

    public FavoriteOrder getParcel()
    {
        return favoriteOrder;
    }

    public void writeToParcel(Parcel parcel, int i)
    {
        // A new org.parceler.IdentityCollection per call means ids are numbered from scratch for
        // each parcel.
        write(favoriteOrder, parcel, i, new org.parceler.IdentityCollection());
    }

    /**
     * createFromParcel rebuilds the order and its products into a new wrapper; newArray returns an
     * empty array of the given length.
     */
    public static final android.os.Parcelable.Creator<FavoriteOrder$$Parcelable> CREATOR = new android.os.Parcelable.Creator() {

        public FavoriteOrder$$Parcelable createFromParcel(Parcel parcel)
        {
            return new FavoriteOrder$$Parcelable(FavoriteOrder$$Parcelable.read(parcel, new org.parceler.IdentityCollection()));
        }

        public FavoriteOrder$$Parcelable[] newArray(int i)
        {
            return new FavoriteOrder$$Parcelable[i];
        }

    };
    private FavoriteOrder favoriteOrder;

}
