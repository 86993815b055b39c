package com.seltatix.DrabeLioCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

public class ProductModifierDefault$$Parcelable
    implements Parcelable, re.f_2
  {

    private ProductModifierDefault productModifierDefault;

    public final static Parcelable.Creator<ProductModifierDefault$$Parcelable> CREATOR = new Parcelable.Creator<ProductModifierDefault$$Parcelable>() {


      @Override
      public ProductModifierDefault$$Parcelable createFromParcel(Parcel parcel) {
        return new ProductModifierDefault$$Parcelable(read(parcel, new re.a_2()));
      }

      @Override
      public ProductModifierDefault$$Parcelable[] newArray(int size) {
        return new ProductModifierDefault$$Parcelable[size] ;
      }

    }
    ;

    public ProductModifierDefault$$Parcelable(ProductModifierDefault productModifierDefault) {
      this.productModifierDefault = productModifierDefault;
    }

    @Override
    public int describeContents() {
      return  0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
      write(productModifierDefault, parcel, flags, new re.a_2());
    }

    /**
     * The read order val, modifierToAffect, modifierName must mirror write. Each field is set by
     * its name string, so renaming a field in ProductModifierDefault breaks this.
     */
    static public ProductModifierDefault read(Parcel parcel, re.a_2 objectRegistry) {
      ProductModifierDefault modifierDefault;
      int identity = parcel.readInt() ;
      // A known identity has no field data following it in the parcel.
      if(objectRegistry.a(identity)) {
        if(objectRegistry.d(identity)) {
          throw  new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory." ) ;
        }
        modifierDefault = ((ProductModifierDefault) objectRegistry.b(identity)) ;
      }
      else{
        int reservation = objectRegistry.g() ;
        modifierDefault = (new ProductModifierDefault ( ) );
        // Register the instance before reading its fields so nested references resolve to it
        objectRegistry.f(reservation, modifierDefault) ;
        int value = parcel.readInt() ;
        re.b_2.c(ProductModifierDefault.class, modifierDefault, "val", value) ;
        String modifierToAffect = parcel.readString() ;
        re.b_2.c(ProductModifierDefault.class, modifierDefault, "modifierToAffect", modifierToAffect) ;
        String modifierName = parcel.readString() ;
        re.b_2.c(ProductModifierDefault.class, modifierDefault, "modifierName", modifierName) ;
        objectRegistry.f(identity, modifierDefault) ;
      }
      return modifierDefault ;
    }

    /**
     * Emits only the index for an instance already in the registry. Otherwise it emits a new index
     * followed by the three fields.
     */
    static public void write(ProductModifierDefault modifierDefault, Parcel parcel, int flags, re.a_2 objectRegistry) {
      int existingIndex = objectRegistry.c(modifierDefault) ;
      if((existingIndex )!=( -1)) {

        parcel.writeInt((existingIndex )) ;
      }
      else{

        int newIndex = objectRegistry.e(modifierDefault) ;
        parcel.writeInt(newIndex) ;
        // The cast unboxes the value, so the field must be an int.
        int value = (Integer) re.b_2.a(int.class, ProductModifierDefault.class, modifierDefault, "val") ;
        parcel.writeInt(value) ;
        String modifierToAffect = (String) re.b_2.a(String.class, ProductModifierDefault.class, modifierDefault, "modifierToAffect") ;
        parcel.writeString(modifierToAffect) ;
        String modifierName = (String) re.b_2.a(String.class, ProductModifierDefault.class, modifierDefault, "modifierName") ;
        parcel.writeString(modifierName) ;
      }
    }

    @Override
    public ProductModifierDefault getParcel() {
      return productModifierDefault;
    }

  }
