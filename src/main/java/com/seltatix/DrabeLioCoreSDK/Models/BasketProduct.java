/*
 * BasketProduct is a basket line item holding its costs, quantity, ids, special instructions,
 * recipient and a list of chosen options. BasketProduct$$Parcelable carries it between Android
 * components. Its helpers build display strings from choices, instructions, recipient and
 * quantity. Its equality compares content rather than ids.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import android.text.TextUtils;

import com.seltatix.DrabeLioCoreSDK.Utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class BasketProduct {
    public double baseCost;
    public double totalCost;
    public int quantity;

    public long basketProductId;
    private String name;
    public long productId;
    public String specialInstructions;
    public String recipientName;

    public ArrayList<BasketChoice> choices;

    /**
     * Labels each choice by name, adding " (xN)" when its quantity is above 1, then joins them
     * with ", ". For example, Large (1), Extra cheese (2) and None (1) give "Large, Extra cheese
     * (x2)". A null choices list returns "".
     */
    public String commaSeparatedChoices() {
        String commaSeparatedChoices = "";

        if (choices != null) {
            String[] choiceNames = new String[choices.size()];
            for (int i = 0; i < choiceNames.length; i++) {
                BasketChoice choice = choices.get(i);
                if (choice.quantity > 1){
                    choiceNames[i] = choice.name + " (x" + choice.quantity + ")";
                } else {
                    choiceNames[i] = choice.name;
                }
            }

            // drop choices whose name contains "none"
            List<String> filteredChoices = (List<String>) rx.Observable.from(choiceNames)
                    .filter(new rx.functions.Func1() {
                        @Override
                        public Object call(Object choiceName) {
                            // The match is case-insensitive, so "None", "NONE" and "No sauce -
                            // none" are all dropped.
                            return !((String) choiceName).toLowerCase().contains("none");
                        }
                    })
                    .toList()
                    .toBlocking()
                    .firstOrDefault(new ArrayList<>());

            // If every choice was filtered out, or the list was empty, the result stays "".
            if (filteredChoices.size() > 0)
                commaSeparatedChoices = TextUtils.join(", ", filteredChoices);
        }

        return commaSeparatedChoices;
    }

    /**
     * Joins the non-empty parts in a fixed order: choices, special instructions, then "For " plus
     * the recipient. For example, choices "Large", instructions "No ice" and recipient "Front
     * desk" give "Large, No ice, For Front desk". If all three are empty the result is "".
     */
    public String commaSeparatedChoicesInstructionName(){
        ArrayList<String> items = new ArrayList<>();

        String temp = this.commaSeparatedChoices();
        if (!TextUtils.isEmpty(temp))
            items.add(temp);
        if (!TextUtils.isEmpty(specialInstructions))
            items.add(specialInstructions);
        if (!TextUtils.isEmpty(recipientName))
            items.add("For " + recipientName);
        return TextUtils.join(", ", items);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) return false;

        if (!(obj instanceof BasketProduct))
            return false;

        // Only name, quantity, both costs (exact double equality) and the choices list
        // (element-wise via ArrayList.equals) are compared. basketProductId, productId,
        // specialInstructions and recipientName are ignored.
        boolean result = TextUtils.equals(name, ((BasketProduct) obj).name)
                && (quantity == ((BasketProduct) obj).quantity)
                && (baseCost == ((BasketProduct) obj).baseCost)
                && (totalCost == ((BasketProduct) obj).totalCost)

                && (choices == null ? ((BasketProduct) obj).choices == null
                        : choices.equals(((BasketProduct) obj).choices));

        return result;
    }

    public String getName() {
        return name;
    }

    public String getProductNameWithQuantity() {
        String productNameWithQuantity;

        // For quantity 3 the result is the value from AppUtils.getSecondSegment followed by "
        // (x3)". A quantity of 1 or less adds nothing.
        productNameWithQuantity = AppUtils.getSecondSegment(name);
        if (quantity > 1) {
            productNameWithQuantity = productNameWithQuantity + " (x" + quantity + ")";
        }

        return productNameWithQuantity;
    }

    public void setName(String name) {this.name = name;}
}
