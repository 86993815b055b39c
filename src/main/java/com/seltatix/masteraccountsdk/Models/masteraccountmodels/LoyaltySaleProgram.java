/*
 * A sale program: its label, its type and its item configurations, all in public fields.
 */
package com.seltatix.masteraccountsdk.Models.masteraccountmodels;

import java.util.List;

public class LoyaltySaleProgram {
    public String label;
    public String programType;
    public List<LoyaltyItemConfig> itemConfigs;
}
