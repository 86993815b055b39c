/*
 * Represents one product line of an order, with its quantity, private full name, special
 * instructions, chosen options and total cost, plus display helpers. The name is displayed through
 * AppUtils.getSecondSegment rather than as stored.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import com.seltatix.DrabeLioCoreSDK.Utils.AppUtils;


import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class OrderProduct {
    public long chainproductid;
    public int quantity;
    private String name;

    public String specialInstructions;
    public List<OrderChoice> choices;
    public double totalCost;

    public String commaSeparatedChoicesAndInstructions() {
        // The RxJava filter drops choices named "none" in any letter case. The blocking toList
        // waits for the synchronous result and defaults to an empty list.
        final List<OrderChoice> nonNoneChoices = (List<OrderChoice>) rx.Observable.from(choices).filter(new rx.functions.Func1() {
            @Override
            public Object call(Object o) {
                return isNotNoneChoice((OrderChoice) o);
            }

            public Boolean isNotNoneChoice(OrderChoice choice) {
                return !choice.name.equalsIgnoreCase("none");
            }
        }).toList().toBlocking().firstOrDefault(new ArrayList<OrderChoice>());

        String description = "";
        // Names are joined with ", " and no separator follows the last one. For example, Extra
        // cheese, None and Bacon with instructions no onions give "Extra cheese, Bacon, no
        // onions".
        for (int i = 0; i < nonNoneChoices.size(); i++) {
            OrderChoice choice = nonNoneChoices.get(i);
            description += choice.name;
            if (i != nonNoneChoices.size() - 1) {
                description += ", ";
            }
        }

        if (specialInstructions != null && !specialInstructions.isEmpty()) {
            // When no choices remain, the instructions stand alone without a leading separator.
            if (description.isEmpty()) {
                description = specialInstructions;
            } else {
                description += (", " + specialInstructions);
            }
        }

        return description;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return AppUtils.getSecondSegment(name);
    }

    public String getNameWithQuantity() {
        // The quantity prefix appears only above 1: quantity 3 puts "3 " before the name, while 1,
        // 0 or a negative value shows the name alone.
        return quantity > 1 ? quantity + " " + AppUtils.getSecondSegment(name) : AppUtils.getSecondSegment(name);
    }
}
