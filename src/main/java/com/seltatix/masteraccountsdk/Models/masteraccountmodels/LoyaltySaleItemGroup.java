/*
 * A numbered group of sale items. The constructor stores the list reference it is given, so later
 * changes to that list show here.
 */
package com.seltatix.masteraccountsdk.Models.masteraccountmodels;

import java.util.List;

public class LoyaltySaleItemGroup {
    public int groupNumber;
    public List<LoyaltySaleItem> orderItems;

    public LoyaltySaleItemGroup(int groupNumber, List<LoyaltySaleItem> orderItems) {
        this.groupNumber = groupNumber;
        this.orderItems = orderItems;
    }
}
