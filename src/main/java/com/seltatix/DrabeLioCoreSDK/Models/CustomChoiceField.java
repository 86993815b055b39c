/*
 * Pairs a field id with its string value, set either through the constructor or, after the empty
 * constructor, through the public fields.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

public class CustomChoiceField {
   public long fieldId;
   public String value;

   public CustomChoiceField() {
   }

   public CustomChoiceField(long fieldId, String value) {
      this.fieldId = fieldId;
      this.value = value;
   }
}
