/*
 * Holds a payment method type string, with POINTS as the one predefined value.
 */
package com.seltatix.masteraccountsdk.Models.masteraccountmodels;

public class LoyaltySalePaymentMethod {
    public static final String POINTS = "POINTS";

    public LoyaltySalePaymentMethod(String paymentMethodType) {
        this.paymentMethodType = paymentMethodType;
    }

    public String paymentMethodType;
}
