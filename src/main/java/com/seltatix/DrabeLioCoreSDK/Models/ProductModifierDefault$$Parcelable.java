/*
 * Converts a ProductModifierDefault to and from an Android Parcel using Parceler's identity
 * scheme, as a wrapper with a CREATOR and static read and write helpers. A record is an identity
 * int and then, unless it is a back-reference, the int val, modifierToAffect and modifierName in
 * that fixed order. All three fields are reached by name through InjectionUtil rather than by
 * direct access.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import org.parceler.InjectionUtil;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

public class ProductModifierDefault$$Parcelable
    implements Parcelable, org.parceler.ParcelWrapper
  {

    private ProductModifierDefault productModifierDefault;

    public final static Parcelable.Creator<ProductModifierDefault$$Parcelable> CREATOR = new Parcelable.Creator<ProductModifierDefault$$Parcelable>() {


      @Override
      public ProductModifierDefault$$Parcelable createFromParcel(Parcel parcel) {
        // A fresh registry per unparcel keeps identity numbers scoped to this parcel, matching the
        // fresh one used by writeToParcel.
        return new ProductModifierDefault$$Parcelable(read(parcel, new org.parceler.IdentityCollection()));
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
      write(productModifierDefault, parcel, flags, new org.parceler.IdentityCollection());
    }

    /**
     * Returns the instance registered under the identity read from the parcel, or builds a new one
     * and reads its three fields.
     */
    static public ProductModifierDefault read(Parcel parcel, org.parceler.IdentityCollection objectRegistry) {
      ProductModifierDefault modifierDefault;
      int identity = parcel.readInt() ;
      if(objectRegistry.containsKey(identity)) {
        // A reserved identity points to an object still being built, so the reference cannot be
        // resolved and reading stops with an exception.
        if(objectRegistry.isReserved(identity)) {
          throw  new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory." ) ;
        }
        modifierDefault = ((ProductModifierDefault) objectRegistry.get(identity)) ;
      }
      else{
        int reservation = objectRegistry.reserve() ;
        modifierDefault = (new ProductModifierDefault ( ) );
        // Register the instance before reading its fields so nested references resolve to it
        objectRegistry.put(reservation, modifierDefault) ;
        // The reads follow write's order exactly: the int val, then modifierToAffect, then
        // modifierName.
        int value = parcel.readInt() ;
        org.parceler.InjectionUtil.setField(ProductModifierDefault.class, modifierDefault, "val", value) ;
        String modifierToAffect = parcel.readString() ;
        org.parceler.InjectionUtil.setField(ProductModifierDefault.class, modifierDefault, "modifierToAffect", modifierToAffect) ;
        String modifierName = parcel.readString() ;
        org.parceler.InjectionUtil.setField(ProductModifierDefault.class, modifierDefault, "modifierName", modifierName) ;
        // Storing the object under the parcel's identity lets later back-references with that
        // number return this same instance.
        objectRegistry.put(identity, modifierDefault) ;
      }
      return modifierDefault ;
    }

    /**
     * An object already in the registry is written as its index alone; a new one gets a fresh
     * index followed by its three fields.
     */
    static public void write(ProductModifierDefault modifierDefault, Parcel parcel, int flags, org.parceler.IdentityCollection objectRegistry) {
      int existingIndex = objectRegistry.getKey(modifierDefault) ;
      if((existingIndex )!=( -1)) {

        parcel.writeInt((existingIndex )) ;
      }
      else{

        int newIndex = objectRegistry.put(modifierDefault) ;
        parcel.writeInt(newIndex) ;
        // The reflective getter returns an Object, which is cast to Integer and unboxed into an
        // int here.
        int value = (Integer) org.parceler.InjectionUtil.getField(int.class, ProductModifierDefault.class, modifierDefault, "val") ;
        parcel.writeInt(value) ;
        String modifierToAffect = (String) org.parceler.InjectionUtil.getField(String.class, ProductModifierDefault.class, modifierDefault, "modifierToAffect") ;
        parcel.writeString(modifierToAffect) ;
        String modifierName = (String) org.parceler.InjectionUtil.getField(String.class, ProductModifierDefault.class, modifierDefault, "modifierName") ;
        parcel.writeString(modifierName) ;
      }
    }

    @Override
    public ProductModifierDefault getParcel() {
      // Returns the wrapped default, whether it was supplied for writing or rebuilt by
      // createFromParcel.
      return productModifierDefault;
    }

  }
