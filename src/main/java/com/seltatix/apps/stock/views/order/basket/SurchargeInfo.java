package com.seltatix.apps.stock.views.order.basket;

import com.seltatix.DrabeLioCoreSDK.Models.Fee;

/**
 * A basket surcharge with the title its info dialog shows above the fee's note.
 */
public class SurchargeInfo {
    private final Fee surcharge;
    private final String title;

    public SurchargeInfo(Fee surcharge, String title) {
        this.surcharge = surcharge;
        this.title = title;
    }

    public Fee getSurcharge() {
        return surcharge;
    }

    public String getTitle() {
        return title;
    }
}
