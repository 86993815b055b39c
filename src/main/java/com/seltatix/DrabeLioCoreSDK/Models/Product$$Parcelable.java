/*
 * Serializes a Product, including its nested maps, metadata list and modifier category array, into
 * a Parcel and rebuilds it. write emits an identity id first, then every field in a fixed order,
 * and read consumes that same order, so any field that is added or moved must change both methods
 * together. Nested ProductMetaData and ProductModifierCategory objects go through their own
 * wrappers with the shared IdentityCollection, so repeated objects are written once. Lists, maps
 * and the array are each prefixed by their size, with -1 standing for null.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.parceler.MapsUtil;
import org.parceler.InjectionUtil;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class Product$$Parcelable implements Parcelable, ParcelWrapper {
    public static final Creator<Product$$Parcelable> CREATOR = new Creator<Product$$Parcelable>() {
        @Override
        public Product$$Parcelable createFromParcel(Parcel in) {
            // Each top-level unparcel starts an empty registry, so identity sharing only spans one
            // parcel.
            return new Product$$Parcelable(Product$$Parcelable.read(in, new IdentityCollection()));
        }

        @Override
        public Product$$Parcelable[] newArray(int size) {
            return new Product$$Parcelable[size];
        }
    };
    private Product product;

    public Product$$Parcelable(Product product) {
        this.product = product;
    }

    @Override
    public Product getParcel() {
        return this.product;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special contents are flagged.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(this.product, parcel, flags, new IdentityCollection());
    }

    public static Product read(Parcel parcel, IdentityCollection registry) {
        int _id = parcel.readInt();
        Product instance;
        // For an id seen before, the instance already rebuilt is returned instead of reading the
        // fields again.
        if (registry.containsKey(_id)) {
            // An id that is reserved but not yet filled signals a reference back into a Product
            // that is still being built.
            if (registry.isReserved(_id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Product) registry.get(_id);
        } else {
            int j;
            // The bare instance is registered under a reserved id before nested objects are read,
            // so later lookups can detect cycles.
            int _tempId = registry.reserve();
            instance = new Product();
            registry.put(_tempId, instance);
            // imagesHash is encoded as a count followed by alternating key and value strings, and
            // a count of -1 yields null.
            int _size = parcel.readInt();
            HashMap hashMap;
            if (_size < 0) {
                hashMap = null;
            } else {
                hashMap = new HashMap(MapsUtil.initialHashMapCapacity(_size));
                for (int i = 0; i < _size; i++) {
                    hashMap.put(parcel.readString(), parcel.readString());
                }
            }
            instance.imagesHash = hashMap;
            // _size is reused for the metadata list count. Each element is read by the
            // ProductMetaData wrapper with the same registry.
            _size = parcel.readInt();
            ArrayList arrayList;
            if (_size < 0) {
                arrayList = null;
            } else {
                arrayList = new ArrayList(_size);
                for (int i2 = 0; i2 < _size; i2++) {
                    arrayList.add(ProductMetaData$$Parcelable.read(parcel, registry));
                }
            }
            instance.metaDataList = arrayList;
            instance.chainProductId = parcel.readLong();
            // featured travels as an int: exactly 1 means true, and any other value means false.
            instance.featured = parcel.readInt() == 1;
            instance.cost = parcel.readDouble();
            instance.productId = parcel.readLong();
            instance.caloriesSeparator = parcel.readString();
            instance.description = parcel.readString();
            Map hashMap2;
            // menuLabelsHash is a map of maps. Each outer entry is written as its key, then the
            // inner map's count (-1 for null), then its key/value pairs. For example, {a: {x: 1}}
            // becomes 1, a, 1, x, 1.
            _size = parcel.readInt();
            if (_size < 0) {
                hashMap2 = null;
            } else {
                hashMap2 = new HashMap(MapsUtil.initialHashMapCapacity(_size));
                j = 0;
                while (j < _size) {
                    HashMap hashMap3;
                    String _key = parcel.readString();
                    int _size2 = parcel.readInt();
                    if (_size2 < 0) {
                        hashMap3 = null;
                    } else {
                        hashMap3 = new HashMap(MapsUtil.initialHashMapCapacity(_size2));
                        int k = 0;
                        while (k < _size2) {
                            hashMap3.put(parcel.readString(), parcel.readString());
                            k++;
                        }
                    }
                    hashMap2.put(_key, hashMap3);
                    j++;
                }
            }
            instance.menuLabelsHash = hashMap2;
            instance.endHour = parcel.readInt();
            // The array count uses its own variable, and a negative value restores a null array
            // rather than an empty one.
            int _size3 = parcel.readInt();
            ProductModifierCategory[] productModifierCategoryArr;
            if (_size3 < 0) {
                productModifierCategoryArr = null;
            } else {
                productModifierCategoryArr = new ProductModifierCategory[_size3];
                j = 0;
                while (j < _size3) {
                    productModifierCategoryArr[j] = ProductModifierCategory$$Parcelable.read(parcel, registry);
                    j++;
                }
            }
            instance.modifierCategories = productModifierCategoryArr;
            instance.startHour = parcel.readInt();
            instance.imageUrl = parcel.readString();
            // name is private, so it is set reflectively
            InjectionUtil.setField(Product.class, instance, "name", parcel.readString());
            // The remaining strings follow name in the same order that write emits them.
            instance.baseCalories = parcel.readString();
            instance.maxCalories = parcel.readString();
            instance.featuredMessage = parcel.readString();
            // Registering again under the written id lets later back-references to this product
            // resolve to this instance.
            registry.put(_id, instance);
            return instance;
        }
    }

    public static void write(Product product, Parcel parcel, int flags, IdentityCollection registry) {
        // getKey returns -1 for a product not yet written with this registry. A known product is
        // written as its id alone and nothing else follows.
        int _id = registry.getKey(product);
        if (_id != -1) {
            parcel.writeInt(_id);
            return;
        }
        // put allocates the id that read takes as its first value.
        parcel.writeInt(registry.put(product));
        Map<String, String> _imagesHash = product.imagesHash;
        if (_imagesHash == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(_imagesHash.size());
            for (Map.Entry<String, String> _hashElement : product.imagesHash.entrySet()) {
                parcel.writeString((String) _hashElement.getKey());
                parcel.writeString((String) _hashElement.getValue());
            }
        }
        List<ProductMetaData> _metaDataList = product.metaDataList;
        if (_metaDataList == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(_metaDataList.size());
            for (ProductMetaData metaDataListItem : product.metaDataList) {
                ProductMetaData$$Parcelable.write(metaDataListItem, parcel, flags, registry);
            }
        }
        parcel.writeLong(product.chainProductId);
        // Booleans are written as 1 or 0 to match the == 1 check in read.
        parcel.writeInt(product.featured ? 1 : 0);
        parcel.writeDouble(product.cost);
        parcel.writeLong(product.productId);
        parcel.writeString(product.caloriesSeparator);
        parcel.writeString(product.description);
        Map<String, Map<String, String>> _menuLabelsHash = product.menuLabelsHash;
        if (_menuLabelsHash == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(_menuLabelsHash.size());
            for (Map.Entry<String, Map<String, String>> _hashElement2 : product.menuLabelsHash.entrySet()) {
                parcel.writeString((String) _hashElement2.getKey());
                // A null inner map is encoded as -1 so that read can restore it as null.
                if (_hashElement2.getValue() == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(_hashElement2.getValue().size());
                    for (Map.Entry<String, String> _subhashElement2 : _hashElement2.getValue().entrySet()) {
                        parcel.writeString((String) _subhashElement2.getKey());
                        parcel.writeString((String) _subhashElement2.getValue());
                    }
                }
            }
        }
        parcel.writeInt(product.endHour);
        ProductModifierCategory[] _modifierCategories = product.modifierCategories;
        if (_modifierCategories == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(_modifierCategories.length);
            ProductModifierCategory[] productModifierCategoryArr = product.modifierCategories;
            int length = productModifierCategoryArr.length;
            for (int i = 0; i < length; i++) {
                ProductModifierCategory$$Parcelable.write(productModifierCategoryArr[i], parcel, flags, registry);
            }
        }
        parcel.writeInt(product.startHour);
        parcel.writeString(product.imageUrl);
        // name is private, so its value is read reflectively through InjectionUtil.
        parcel.writeString((String) InjectionUtil.getField(String.class, Product.class, product, "name"));
        parcel.writeString(product.baseCalories);
        parcel.writeString(product.maxCalories);
        parcel.writeString(product.featuredMessage);
    }
}
