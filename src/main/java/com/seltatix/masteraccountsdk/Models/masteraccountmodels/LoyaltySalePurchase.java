/*
 * A loyalty sale order: program type, payment method, total price, printed card number and grouped
 * items. All fields are public and are set through one constructor. The constructor keeps the
 * references it receives, so the payment method and the groups list are shared with the caller.
 */
package com.seltatix.masteraccountsdk.Models.masteraccountmodels;

import java.util.List;

public class LoyaltySalePurchase {
    public String programType;
    public LoyaltySalePaymentMethod paymentMethod;
    public double totalPrice;
    public String printedCardNumber;
    public List<LoyaltySaleItemGroup> orderItemGroups;

    public LoyaltySalePurchase(String programType, LoyaltySalePaymentMethod paymentMethod, double totalPrice, String printedCardNumber, List<LoyaltySaleItemGroup> orderItemGroups) {
        this.programType = programType;
        this.paymentMethod = paymentMethod;
        this.totalPrice = totalPrice;
        this.printedCardNumber = printedCardNumber;
        this.orderItemGroups = orderItemGroups;
    }
}
