/*
 * Converts a Basket and the objects it holds to and from an Android Parcel using the Parceler
 * runtime. The static write method records each field in a fixed order and hands nested models to
 * their own wrapper classes and lists to small helpers. read consumes the values in exactly that
 * order to rebuild the object. Both sides share one IdentityCollection per pass, so a basket
 * already seen is stored once as an index and restored as the same instance. CREATOR and
 * writeToParcel are the entry points Android calls, and each starts a fresh registry.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;

import java.util.ArrayList;
import java.util.List;

import org.parceler.ParcelerRuntimeException;

/**
 * Holds one Basket for transport; getParcel returns the wrapped reference so callers can unwrap it
 * after the parcel has been read.
 */
public class Basket$$Parcelable implements Parcelable, ParcelWrapper {

    private Basket basket;

    public Basket$$Parcelable(Basket basket) {
        this.basket = basket;
    }

    @Override
    public Basket getParcel() {
        return basket;
    }

    /**
     * Android calls createFromParcel to rebuild the wrapper; because each call creates a new
     * registry, instance sharing holds only within one parcel and never across separate parcels.
     */
    public static final Parcelable.Creator<Basket$$Parcelable> CREATOR = new Parcelable.Creator<Basket$$Parcelable>() {
        public Basket$$Parcelable createFromParcel(Parcel in) {
            return new Basket$$Parcelable(read(in, new IdentityCollection()));
        }

        public Basket$$Parcelable[] newArray(int size) {
            return new Basket$$Parcelable[size];
        }
    };

    /**
     * Rebuilds a Basket from the parcel's current position, sharing objectRegistry with every
     * nested read so that repeated references come back as one object. The first int is the
     * identity index written by write. Everything after it must be consumed in the order write
     * produced it, or later fields shift and are read as the wrong types.
     */
    public static Basket read(Parcel parcel, IdentityCollection objectRegistry) {
        int index = parcel.readInt();

        // An index already in the registry means the writer emitted only a back-reference, so no
        // field data follows and the stored instance is returned. A slot that is reserved but not
        // yet filled means its object is still being built, which cannot be resolved and is
        // reported as a loop.
        if (objectRegistry.containsKey(index)) {
            if (objectRegistry.isReserved(index)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return objectRegistry.get(index);
        }

        // The empty basket is registered before any nested field is read, so a nested object that
        // points back to this basket gets this instance instead of recursing; it is numbered at
        // the same point where write registered it.
        int reservation = objectRegistry.reserve();
        Basket basket = new Basket();
        objectRegistry.put(reservation, basket);

        // isStoreConfirmed is set reflectively by name, so renaming that field in Basket breaks
        // this line and the matching getField in write. Booleans travel as ints, and only the
        // value 1 reads as true.
        InjectionUtil.setField(Basket.class, basket, "isStoreConfirmed", parcel.readInt() == 1);
        basket.basketId = parcel.readString();

        // Each list helper reads a count and then that many elements; see fees for how null and
        // empty lists are handled.
        basket.fees = fees(parcel, objectRegistry);
        basket.favoriteOrder = FavoriteOrder$$Parcelable.read(parcel, objectRegistry);
        basket.customFields = customFields(parcel, objectRegistry);
        basket.appliedDiscounts = appliedDiscounts(parcel, objectRegistry);
        basket.discount = parcel.readDouble();
        basket.vendorId = parcel.readLong();
        basket.allowsTip = parcel.readInt() == 1;
        basket.salesTax = parcel.readDouble();
        basket.initialFavoriteOrder = FavoriteOrder$$Parcelable.read(parcel, objectRegistry);
        basket.products = products(parcel, objectRegistry);
        basket.appliedRewards = appliedRewards(parcel, objectRegistry);
        basket.timeWanted = parcel.readString();
        basket.total = parcel.readDouble();
        basket.deliveryMode = parcel.readString();
        basket.deliveryAddress = DeliveryAddress$$Parcelable.read(parcel, objectRegistry);
        basket.contactNumber = parcel.readString();
        basket.isDeliveryModeSelected = parcel.readInt() == 1;
        basket.leadEstimateTimeInMins = parcel.readDouble();
        basket.tip = parcel.readDouble();
        basket.isAsapOrder = parcel.readInt() == 1;
        basket.vendorOnline = parcel.readInt()==1;
        basket.earliestReadyTime = parcel.readString();

        basket.store = Store$$Parcelable.read(parcel, objectRegistry);
        basket.couponDiscount = parcel.readDouble();
        basket.deliveryFee = parcel.readDouble();
        basket.subtotal = parcel.readDouble();
        basket.tipPercentage = parcel.readDouble();
        basket.initialFavoriteProducts = initialFavoriteProducts(parcel, objectRegistry);

        // Stores the finished basket under the index read at the start, so later back-references
        // in the same parcel find it.
        objectRegistry.put(index, basket);
        return basket;
    }

    /**
     * A count of -1 stands for a null list and yields null, while 0 yields an empty list. A count
     * of 2, for example, is followed by two Fee records, each read with the same registry so that
     * a fee written twice comes back as one instance.
     */
    private static List<Fee> fees(Parcel parcel, IdentityCollection objectRegistry) {
        List<Fee> fees = null;
        int feesCount = parcel.readInt();
        if (feesCount >= 0) {
            fees = new ArrayList<Fee>(feesCount);
            for (int counter = 0; counter < feesCount; counter++) {
                Fee fee = Fee$$Parcelable.read(parcel, objectRegistry);
                fees.add(fee);
            }
        }
        return fees;
    }


    private static List<BasketCustomField> customFields(Parcel parcel, IdentityCollection objectRegistry) {
        List<BasketCustomField> customFields = null;
        int customFieldsCount = parcel.readInt();
        if (customFieldsCount >= 0) {
            customFields = new ArrayList<BasketCustomField>(customFieldsCount);
            for (int counter = 0; counter < customFieldsCount; counter++) {
                customFields.add(BasketCustomField$$Parcelable.read(parcel, objectRegistry));
            }
        }
        return customFields;
    }

    private static List<Discount> appliedDiscounts(Parcel parcel, IdentityCollection objectRegistry) {
        List<Discount> appliedDiscounts = null;
        int x = parcel.readInt();
        if (x >= 0) {
            appliedDiscounts = new ArrayList<Discount>(x);
            for (int i = 0; i < x; i++) {
                appliedDiscounts.add(Discount$$Parcelable.read(parcel, objectRegistry));
            }
        }
        return appliedDiscounts;
    }

    private static List<LoyaltyReward> appliedRewards(Parcel parcel, IdentityCollection objectRegistry) {
        List<LoyaltyReward> appliedRewards = null;
        int loyaltyRewardsCount = parcel.readInt();
        if (loyaltyRewardsCount < 0) {
            appliedRewards = null;
        } else {
            appliedRewards = new ArrayList<LoyaltyReward>(loyaltyRewardsCount);
            for (int counter = 0; counter < loyaltyRewardsCount; counter++) {
                appliedRewards.add(LoyaltyReward$$Parcelable.read(parcel, objectRegistry));
            }
        }
        return appliedRewards;
    }

    /**
     * products and initialFavoriteProducts use the same element reader and registry, so a product
     * that write stored in both lists is restored as one shared object.
     */
    private static List<BasketProduct> products(Parcel parcel, IdentityCollection objectRegistry) {
        List<BasketProduct> products = null;
        int basketProductsCount = parcel.readInt();
        if (basketProductsCount >= 0) {
            products = new ArrayList<BasketProduct>(basketProductsCount);
            for (int counter = 0; counter < basketProductsCount; counter++) {
                products.add(BasketProduct$$Parcelable.read(parcel, objectRegistry));
            }
        }
        return products;
    }

    private static List<BasketProduct> initialFavoriteProducts(Parcel parcel, IdentityCollection objectRegistry) {
        List<BasketProduct> initialFavoriteProducts = null;
        int productsCount = parcel.readInt();
        if (productsCount >= 0) {
            initialFavoriteProducts = new ArrayList<BasketProduct>(productsCount);
            for (int x = 0; x < productsCount; x++) {
                initialFavoriteProducts.add(BasketProduct$$Parcelable.read(parcel, objectRegistry));
            }
        }
        return initialFavoriteProducts;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Each call serializes with a fresh registry, so identity tracking covers only this one
     * parcel.
     */
    public void writeToParcel(Parcel parcel0, int flags) {
        write(basket, parcel0, flags, new IdentityCollection());
    }

    /**
     * Writes the basket as an identity int and, only the first time it is seen, all its fields in
     * the order read expects. Adding, removing or reordering a field here needs the same change in
     * read, or every later value is misread.
     */
    public static void write(Basket basket, Parcel parcel, int parcelableFlags, IdentityCollection objectRegistry) {
        int identity = objectRegistry.getKey(basket);

        // getKey returns -1 for an object not yet written. Any other value means this basket
        // already appears earlier in the parcel, so only its index is written and read returns the
        // earlier instance.
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // put assigns the next index and registers the basket before its fields are written,
            // so nested objects that refer back to it are written as that index instead of
            // recursing.
            parcel.writeInt(objectRegistry.put(basket));

            // The flag is fetched reflectively and encoded as 1 or 0 to match the int that read
            // expects.
            parcel.writeInt(InjectionUtil.getField(boolean.class, Basket.class, basket, "isStoreConfirmed") ? 1:0);
            parcel.writeString(basket.basketId);

            writeFees(basket, parcel, parcelableFlags, objectRegistry);

            FavoriteOrder$$Parcelable.write(basket.favoriteOrder, parcel, parcelableFlags, objectRegistry);

            writeCustomFields(basket, parcel, parcelableFlags, objectRegistry);

            writeAppliedDiscounts(basket, parcel, parcelableFlags, objectRegistry);

            parcel.writeDouble(basket.discount);
            parcel.writeLong(basket.vendorId);
            parcel.writeInt(basket.allowsTip ? 1 : 0);
            parcel.writeDouble(basket.salesTax);

            FavoriteOrder$$Parcelable.write(basket.initialFavoriteOrder, parcel, parcelableFlags, objectRegistry);

            writeProducts(basket, parcel, parcelableFlags, objectRegistry);

            writeAppliedRewards(basket, parcel, parcelableFlags, objectRegistry);

            parcel.writeString(basket.timeWanted);
            parcel.writeDouble(basket.total);
            parcel.writeString(basket.deliveryMode);

            DeliveryAddress$$Parcelable.write(basket.deliveryAddress, parcel, parcelableFlags, objectRegistry);

            parcel.writeString(basket.contactNumber);
            parcel.writeInt(basket.isDeliveryModeSelected ? 1 : 0);
            parcel.writeDouble(basket.leadEstimateTimeInMins);
            parcel.writeDouble(basket.tip);
            parcel.writeInt(basket.isAsapOrder ? 1 : 0);
            parcel.writeInt(basket.vendorOnline ? 1 : 0);
            parcel.writeString(basket.earliestReadyTime);
            Store$$Parcelable.write(basket.store, parcel, parcelableFlags, objectRegistry);
            parcel.writeDouble(basket.couponDiscount);
            parcel.writeDouble(basket.deliveryFee);
            parcel.writeDouble(basket.subtotal);
            parcel.writeDouble(basket.tipPercentage);

            writeInitialFavoriteProducts(basket, parcel, parcelableFlags, objectRegistry);

        }
    }

    /**
     * Writes -1 for a null list, otherwise the size followed by each element; read relies on the
     * count to know how many records follow. An empty list writes 0 and comes back as an empty
     * list, not null.
     */
    private static void writeFees(Basket basket, Parcel parcel, int parcelableFlags, IdentityCollection objectRegistry) {
        if (basket.fees == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(basket.fees.size());
            for (Fee fee : basket.fees) {
                Fee$$Parcelable.write(fee, parcel, parcelableFlags, objectRegistry);
            }
        }
     }

    private static void writeCustomFields(Basket basket, Parcel parcel, int parcelableFlags, IdentityCollection objectRegistry) {
        if (basket.customFields == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(basket.customFields.size());
            for (BasketCustomField customFields : basket.customFields) {
                BasketCustomField$$Parcelable.write(customFields, parcel, parcelableFlags,objectRegistry);
            }
        }
    }

    private static void writeAppliedDiscounts(Basket basket, Parcel parcel, int parcelableFlags, IdentityCollection objectRegistry) {
        if (basket.appliedDiscounts == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(basket.appliedDiscounts.size());
            for (Discount appliedDiscounts : basket.appliedDiscounts) {
                Discount$$Parcelable.write(appliedDiscounts, parcel, parcelableFlags, objectRegistry);
            }
        }
    }

    private static void writeAppliedRewards(Basket basket, Parcel parcel, int parcelableFlags, IdentityCollection objectRegistry) {
        if (basket.appliedRewards == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(basket.appliedRewards.size());
            for (LoyaltyReward appliedRewards : basket.appliedRewards) {
                LoyaltyReward$$Parcelable.write(appliedRewards, parcel, parcelableFlags, objectRegistry);
            }
        }
    }

    private static void writeProducts(Basket basket, Parcel parcel, int parcelableFlags, IdentityCollection objectRegistry) {
        if (basket.products == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(basket.products.size());
            for (BasketProduct products : basket.products) {
                BasketProduct$$Parcelable.write(products, parcel, parcelableFlags, objectRegistry);
            }
        }
    }

    private static void writeInitialFavoriteProducts(Basket basket, Parcel parcel, int parcelableFlags, IdentityCollection objectRegistry) {
        if (basket.initialFavoriteProducts == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(basket.initialFavoriteProducts.size());
            for (BasketProduct initialFavoriteProducts : basket.initialFavoriteProducts) {
                BasketProduct$$Parcelable.write(initialFavoriteProducts, parcel, parcelableFlags, objectRegistry);
            }
        }
    }
}
