/*
 * Converts a ProductModifierCategory, and the lists of metadata, modifiers and selections it
 * holds, to and from an Android Parcel using Parceler's identity scheme. writeToParcel and the
 * CREATOR each start a fresh IdentityCollection. They hand it to the static write or read, which
 * pass it on to the nested ProductMetaData, ProductModifierSelected and ProductModifier helpers.
 * An object seen twice is written once and read back as the same instance. read must consume
 * values in exactly the order write emits them, so any field added to one side has to be added at
 * the same position in the other.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.ParcelerRuntimeException;

public class ProductModifierCategory$$Parcelable
    implements Parcelable, org.parceler.ParcelWrapper
  {

    /**
     * The wrapped category: either the one passed to the constructor for writing, or the one
     * rebuilt by createFromParcel and handed out by getParcel.
     */
    private ProductModifierCategory productModifierCategory;

    public final static Parcelable.Creator<ProductModifierCategory$$Parcelable> CREATOR = new Parcelable.Creator<ProductModifierCategory$$Parcelable>() {


      @Override
      public ProductModifierCategory$$Parcelable createFromParcel(Parcel parcel) {
        // Each top-level unparcel gets its own registry, so identity numbers only mean something
        // within one parcel and match the numbering that writeToParcel produced.
        return new ProductModifierCategory$$Parcelable(read(parcel, new org.parceler.IdentityCollection()));
      }

      @Override
      public ProductModifierCategory$$Parcelable[] newArray(int size) {
        return new ProductModifierCategory$$Parcelable[size] ;
      }

    }
    ;

    public ProductModifierCategory$$Parcelable(ProductModifierCategory productModifierCategory) {
      this.productModifierCategory = productModifierCategory;
    }

    @Override
    public int describeContents() {
      return  0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
      // A new registry per write numbers objects from scratch, mirroring the fresh registry used
      // on the read side.
      write(productModifierCategory, parcel, flags, new org.parceler.IdentityCollection());
    }

    /**
     * Returns the category for the next identity in the parcel. It either reuses an instance
     * already rebuilt under that identity or constructs a new one and fills every field in the
     * fixed write order.
     */
    static public ProductModifierCategory read(Parcel parcel, org.parceler.IdentityCollection objectRegistry) {
      ProductModifierCategory category;
      // Every record starts with an identity int; an identity already in the registry means the
      // writer sent only a back-reference with no fields.
      int identity = parcel.readInt() ;
      if(objectRegistry.containsKey(identity)) {
        // A reserved identity belongs to an object whose fields are still being read, so a
        // reference back to it cannot be resolved and reading stops with an exception.
        if(objectRegistry.isReserved(identity)) {
          throw  new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory." ) ;
        }
        // Reusing the registered instance keeps objects that were shared before parceling shared
        // afterwards.
        category = ((ProductModifierCategory) objectRegistry.get(identity)) ;
      }
      else{
        int reservation = objectRegistry.reserve() ;
        category = (new ProductModifierCategory ( ) );
        // Register the instance before reading its fields so nested references resolve to it
        objectRegistry.put(reservation, category) ;
        List<ProductMetaData> metaDataList ;
        // The size prefix is -1 for a null list and 0 or more for a real one, so null and empty
        // lists survive the round trip as different values.
        int metaDataSize = parcel.readInt() ;
        if((metaDataSize )<0) {
          metaDataList = null;
        }
        else{
          metaDataList = new ArrayList<ProductMetaData>(metaDataSize) ;
          for (int index = 0; index < metaDataSize; index++) {
            // Nested elements are read with the same registry, so a category reachable again
            // through a modifier resolves to this instance.
            metaDataList.add(ProductMetaData$$Parcelable.read(parcel, objectRegistry)) ;
          }

        }
        category.metaDataList = metaDataList ;
        List<ProductModifierSelected> selectedList ;
        int selectedSize = parcel.readInt() ;
        if((selectedSize )<0) {
          selectedList = null;
        }
        else{
          selectedList = new ArrayList<ProductModifierSelected>(selectedSize) ;
          for (int index = 0; index < selectedSize; index++) {
            selectedList.add(ProductModifierSelected$$Parcelable.read(parcel, objectRegistry)) ;
          }

        }
        // selectedModifiers is private in ProductModifierCategory, so it is set by field name
        // through InjectionUtil instead of by direct assignment.
        org.parceler.InjectionUtil.setField(ProductModifierCategory.class, category, "selectedModifiers", selectedList) ;
        // The scalar fields follow in the order maxChoiceQuantity, minAggregateQuantity, then the
        // modifiers list, minChoiceQuantity, choiceQuantityIncrement, the long id, minSelects,
        // maxSelects and maxAggregateQuantity, matching write.
        int maxChoiceQuantity = parcel.readInt() ;
        category.maxChoiceQuantity = maxChoiceQuantity;
        int minAggregateQuantity = parcel.readInt() ;
        category.minAggregateQuantity = minAggregateQuantity;
        List<ProductModifier> modifierList ;
        int modifierSize = parcel.readInt() ;
        if((modifierSize )<0) {
          modifierList = null ;
        }
        else{
          modifierList = new ArrayList<ProductModifier>(modifierSize) ;
          for (int index = 0; index < modifierSize; index++) {
            modifierList.add(ProductModifier$$Parcelable.read(parcel, objectRegistry)) ;
          }

        }
        category.modifiers = modifierList;
        int minChoiceQuantity = parcel.readInt() ;
        category.minChoiceQuantity = minChoiceQuantity;
        int choiceQuantityIncrement = parcel.readInt() ;
        category.choiceQuantityIncrement = choiceQuantityIncrement;
        long modifierCategoryId = parcel.readLong() ;
        category.modifierCategoryId = modifierCategoryId;
        int minSelects = parcel.readInt() ;
        category.minSelects = minSelects;
        int maxSelects = parcel.readInt() ;
        category.maxSelects = maxSelects;
        int maxAggregateQuantity = parcel.readInt() ;
        category.maxAggregateQuantity = maxAggregateQuantity;
        boolean supportsChoiceQuantities;
        int supportsChoiceQuantitiesFlag = parcel.readInt() ;
        // Only the value 1 reads as true; 0 or any other int reads as false.
        if ((supportsChoiceQuantitiesFlag )==( 1)) {

          supportsChoiceQuantities = true;
        }
        else{

          supportsChoiceQuantities = false;
        }
        category.supportsChoiceQuantities = supportsChoiceQuantities;
        String name = parcel.readString() ;
        category.name = name;
        boolean isMandatory;
        int isMandatoryFlag = parcel.readInt() ;
        if ((isMandatoryFlag )==( 1)) {

          isMandatory = true;
        }
        else{

          isMandatory = false;
        }
        category.isMandatory = isMandatory;
        // The instance is stored again under the identity taken from the parcel, so later
        // back-references with that number return it.
        objectRegistry.put(identity, category) ;
      }
      return category ;
    }

    /**
     * Writes either a back-reference index or a full record: the new identity followed by every
     * field in the order that read expects.
     */
    static public void write(ProductModifierCategory category, Parcel parcel, int flags, org.parceler.IdentityCollection objectRegistry) {
      // getKey gives -1 for an object not yet written through this registry.
      int existingIndex = objectRegistry.getKey(category) ;
      if((existingIndex )!=( -1)) {

        // A repeat object is written as its index alone, which read turns back into the same
        // instance.
        parcel.writeInt((existingIndex )) ;
      }
      else{

        int newIndex = objectRegistry.put(category) ;
        parcel.writeInt(newIndex) ;
        if((category.metaDataList )== null) {

          // -1 marks a null list; read checks for a negative size and restores null.
          parcel.writeInt(-1) ;
        }
        else{

          int metaDataSize = category.metaDataList.size() ;
          parcel.writeInt((metaDataSize)) ;
          int written = 0;
          for (ProductMetaData metaData : category.metaDataList) {
            // The counter caps the elements written at the size already sent, so the prefix and
            // the number of element records always agree.
            if((written ) < (metaDataSize)) {

              written+= 1 ;
              ProductMetaData$$Parcelable.write(metaData, parcel, flags, objectRegistry);
            }
          }
        }
        // The private selectedModifiers list is fetched reflectively by name, both here for the
        // null check and again below for its size and its elements.
        Object selectedModifiers = org.parceler.InjectionUtil.getField(new org.parceler.InjectionUtil.GenericType(), ProductModifierCategory.class, category, "selectedModifiers") ;
        if((selectedModifiers )== null) {

          parcel.writeInt(-1) ;
        }
        else{

          int selectedSize = ((List) org.parceler.InjectionUtil.getField(new org.parceler.InjectionUtil.GenericType(), ProductModifierCategory.class, category, "selectedModifiers")).size() ;
          parcel.writeInt(selectedSize) ;
          int written = 0;
          for (ProductModifierSelected selected : (List<ProductModifierSelected>) org.parceler.InjectionUtil.getField(new org.parceler.InjectionUtil.GenericType(), ProductModifierCategory.class, category, "selectedModifiers")) {
            if((written ) < (selectedSize)) {

              written+= 1 ;
              ProductModifierSelected$$Parcelable.write(selected, parcel, flags, objectRegistry);
            }
          }
        }
        int maxChoiceQuantity = category.maxChoiceQuantity;
        parcel.writeInt(maxChoiceQuantity);
        int minAggregateQuantity = category.minAggregateQuantity;
        parcel.writeInt(minAggregateQuantity);
        if((category.modifiers )== null) {

          parcel.writeInt(-1) ;
        }
        else{

          int modifierSize = category.modifiers.size() ;
          parcel.writeInt((modifierSize)) ;
          int written = 0;
          for (ProductModifier modifier : category.modifiers) {
            if((written ) < (modifierSize)) {

              written+= 1 ;
              ProductModifier$$Parcelable.write(modifier, parcel, flags, objectRegistry);
            }
          }
        }
        int minChoiceQuantity = category.minChoiceQuantity;
        parcel.writeInt(minChoiceQuantity);
        int choiceQuantityIncrement = category.choiceQuantityIncrement;
        parcel.writeInt(choiceQuantityIncrement);
        long modifierCategoryId = category.modifierCategoryId;
        parcel.writeLong(modifierCategoryId);
        int minSelects = category.minSelects;
        parcel.writeInt(minSelects);
        int maxSelects = category.maxSelects;
        parcel.writeInt(maxSelects);
        int maxAggregateQuantity = category.maxAggregateQuantity;
        parcel.writeInt(maxAggregateQuantity);
        // Booleans go out as 1 for true and 0 for false, matching the read side's test for exactly
        // 1.
        if((category.supportsChoiceQuantities )==( true)) {

          parcel.writeInt(1);
        }
        else{

          parcel.writeInt(0);
        }
        String name = category.name;
        parcel.writeString(name);
        if((category.isMandatory )==( true)) {

          parcel.writeInt(1);
        }
        else{

          parcel.writeInt(0);
        }
      }
    }

    @Override
    public ProductModifierCategory getParcel() {
      // Returns the wrapped category, whether it was given for writing or rebuilt by
      // createFromParcel.
      return productModifierCategory;
    }

  }
