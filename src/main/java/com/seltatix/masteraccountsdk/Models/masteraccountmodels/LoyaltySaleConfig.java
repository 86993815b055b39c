/*
 * Wraps a single loyalty sale program in a public field.
 */
package com.seltatix.masteraccountsdk.Models.masteraccountmodels;

public class LoyaltySaleConfig {
    public LoyaltySaleProgram program;
}
