/*
 * One sale line: a quantity of an item, identified by its number and code, stored as given to the
 * constructor.
 */
package com.seltatix.masteraccountsdk.Models.masteraccountmodels;

public class LoyaltySaleItem {
    public int quantity;
    public int itemNumber;
    public String code;

    public LoyaltySaleItem(int quantity, int itemNumber, String code) {
        this.quantity = quantity;
        this.itemNumber = itemNumber;
        this.code = code;
    }
}
