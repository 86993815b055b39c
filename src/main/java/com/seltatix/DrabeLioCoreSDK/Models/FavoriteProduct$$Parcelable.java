/*
 * Wraps a FavoriteProduct so it can travel through an Android Parcel and be rebuilt on the other
 * side. writeToParcel and the CREATOR each start a fresh IdentityCollection and pass it to the
 * static write and read methods. Those methods reach the six private fields by name through
 * InjectionUtil reflection. Each object is preceded by an int identity, so an instance seen twice
 * in one registry is stored once and restored as the same reference. Write and read must handle
 * the fields in the same order and with the same Parcel types: quantity, productId,
 * specialInstructions, name, recipient, then disabled.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.InjectionUtil;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class FavoriteProduct$$Parcelable
    implements Parcelable, ParcelWrapper<FavoriteProduct>
{

    /**
     * The wrapped instance, either handed to the constructor or rebuilt by CREATOR; writeToParcel
     * writes it and getParcel returns it.
     */
    private FavoriteProduct favoriteProduct;
    /**
     * Android finds this public static field by name to rebuild the wrapper; each rebuild gets its
     * own registry, so identities never carry over between separate parcels.
     */
    public static final Parcelable.Creator<FavoriteProduct$$Parcelable> CREATOR = new Parcelable.Creator<FavoriteProduct$$Parcelable>() {


        @Override
        public FavoriteProduct$$Parcelable createFromParcel(Parcel parcel) {
            return new FavoriteProduct$$Parcelable(FavoriteProduct$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public FavoriteProduct$$Parcelable[] newArray(int size) {
            return new FavoriteProduct$$Parcelable[size] ;// length number of elements
        }

    }
    ;

    /**
     * Keeps the reference itself, so any change made to the product before writeToParcel runs is
     * what gets written.
     */
    public FavoriteProduct$$Parcelable(FavoriteProduct product) {
        super();
        favoriteProduct = product;
    }

    @Override
    public int describeContents() {
        // None of the written values carry file descriptors, so no special content flags are
        // reported.
        return 0 ;// int value of 0
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Only this top-level call creates the registry; the flags are passed through unchanged.
        write(favoriteProduct, parcel, flags, new IdentityCollection());
    }

    /**
     * Returns the instance already registered for the leading identity, or builds an empty product
     * and fills it field by field from the parcel.
     */
    public final static FavoriteProduct read(Parcel parcel , IdentityCollection objectRegistry) {
        FavoriteProduct product = null;
        int identity = parcel.readInt();
        // A known identity means write emitted only that int for this object and no field data
        // follows, so the registered instance is reused.
        if (objectRegistry.containsKey(identity)) {
            // An identity that is still only reserved belongs to an object whose read has not
            // finished; reaching it again would loop, so the library throws.
            if (objectRegistry.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            product = ((FavoriteProduct) objectRegistry.get(identity));
        } else {

            // add place holder
            int reservation = objectRegistry.reserve();
            // Needs the public no-argument constructor; the fields are filled in afterwards by
            // reflection, so no setter runs.
            product = new FavoriteProduct();
            // Registered under a reserved slot before any field is read, so the object already
            // exists while reading is in progress.
            objectRegistry.put(reservation, product);

            // read quantity
            String quantityField = "quantity";
            Class class_quantity = FavoriteProduct.class;
            String field = quantityField;
            // Reads must stay in write order; swapping the int quantity and the long productId
            // would misalign every later value.
            int data = parcel.readInt();
            InjectionUtil.setField(class_quantity, product, field, data);


            // read product id
            String productIdField = "productId";
            Class class_FavoriteProduct = FavoriteProduct.class;
            String field2 = productIdField;
            long data2 = parcel.readLong();
            InjectionUtil.setField(class_FavoriteProduct, product, field2, data2);


            // read special intru
            String specialInstructionsField = "specialInstructions";
            Class class_specialIntructions = FavoriteProduct.class;
            String field3 = specialInstructionsField;
            String data3 = parcel.readString();
            InjectionUtil.setField(class_specialIntructions, product, field3, data3);

            // read name
            String nameField = "name";
            Class class_name = FavoriteProduct.class;
            String field4 = nameField;
            String data4 = parcel.readString();
            InjectionUtil.setField(class_name, product, field4, data4);

            // read recipient
            String recipientField = "recipient";
            Class class_recipient = FavoriteProduct.class;
            String field5 = recipientField;
            String data5 = parcel.readString();
            InjectionUtil.setField(class_recipient, product, field5, data5);

            // Any int other than 1, including 0, gives false; write only ever produces 1 or 0.
            boolean field6 = parcel.readInt() == 1;

            // read disabled
            String disabledField = "disabled";
            Class class_disabled = FavoriteProduct.class;
            String name_disabled  = disabledField;
            InjectionUtil.setField(class_disabled, product, name_disabled, field6);
            // Registers the finished product under the identity read at the start, so later
            // occurrences of that identity in the same registry resolve to this object.
            objectRegistry.put(identity, product);
        }
        return product;
    }

    /**
     * Writes only the identity when the registry already holds this object, otherwise a new
     * identity followed by all six fields.
     */
    public final static void write(FavoriteProduct product, Parcel parcel, int flags, IdentityCollection objectRegistry) {
        // The registry answers -1 for an object it has not seen yet.
        int identity = objectRegistry.getKey(product);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // put assigns the new identity and returns it; it is written first because read
            // consumes it before any field.
            parcel .writeInt(objectRegistry.put(product));
            String quantityField = "quantity";
            Class<?> class_quantity = FavoriteProduct.class;
            String field = quantityField;
            // The primitive field comes back boxed and is unboxed for writeInt.
            Integer data = InjectionUtil.getField(int.class , class_quantity, product , field);
            int inno = data;
            parcel.writeInt(inno);

            String productIdField = "productId";
            Class<?> class_FavoriteProduct = FavoriteProduct.class;
            String field2 = productIdField;
            long data2 = InjectionUtil.getField(long.class , class_FavoriteProduct, product , field2);
            long productId = data2;
            parcel.writeLong(productId);

            String specialInstructionsField = "specialInstructions";
            Class<?> class_specialIntructions = FavoriteProduct.class;
            String field3 = specialInstructionsField;
            String data3 = InjectionUtil.getField(String.class , class_specialIntructions, product , field3);
            String specialInstr = data3;
            parcel.writeString(specialInstr);

            String nameField = "name";
            Class<?> class_name = FavoriteProduct.class;
            String field4 = nameField;
            String data4 = InjectionUtil.getField(String.class , class_name, product , field4);
            String name = data4;
            parcel.writeString(name);

            String recipientField = "recipient";
            Class<?> class_recipient = FavoriteProduct.class;
            String field5 = recipientField;
            String data5 = InjectionUtil.getField(String.class , class_recipient, product , field5);
            String recipient = data5;
            parcel.writeString(recipient);

            String disabledField = "disabled";
            Class<?> class_disabled = FavoriteProduct.class;
            String name_disabled  = disabledField;
            boolean disabled = InjectionUtil.getField(boolean.class, class_disabled, product , name_disabled);

            parcel.writeInt(disabled ? 1 : 0); // 1 is if disabled. 0 is if not disabled
        }
    }

    @Override
    public FavoriteProduct getParcel() {
        // Returns the instance given to the constructor or produced by CREATOR.
        return favoriteProduct;
    }
}
