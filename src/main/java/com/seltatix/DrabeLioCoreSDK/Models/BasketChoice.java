/*
 * Holds one chosen basket option with its ids, quantity, cost, display fields and custom field
 * values; equality and text output are built around the name, quantity and cost.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import java.util.ArrayList;

public class BasketChoice {
   public long basketChoiceId;
   public int quantity;
   public double cost;
   public String name;
   public int metric;
   public int indent;
   public long optionId;
   public ArrayList<CustomChoiceField> customFields;

   /**
    * Two choices are equal when name, quantity and cost match exactly; ids, metric, indent and
    * custom fields are ignored, and this.name must be non-null.
    */
   public boolean equals(Object obj) {
      if(obj == null) {
         return false;
      } else {
         if(!(obj instanceof BasketChoice)) {
            return false;
         }

         BasketChoice choice = (BasketChoice)obj;
         if(this.name.equals(choice.name) && this.quantity == choice.quantity && this.cost == choice.cost) {
            return true;
         }
      }

      return false;
   }

   /**
    * Prints id, option id, name, quantity and cost, for example "BasketChoice ( 5, 9, Soup, 2, 3.5
    * )".
    */
   public String toString() {
      return "BasketChoice ( " + Long.toString(this.basketChoiceId) + ", " + Long.toString(this.optionId) + ", " + this.name + ", " + Integer.toString(this.quantity) + ", " + Double.toString(this.cost) + " )";
   }
}
