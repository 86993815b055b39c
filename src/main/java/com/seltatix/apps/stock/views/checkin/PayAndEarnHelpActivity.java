/*
 * Shows a static pay-and-earn help screen: onCreate inflates the help layout and titles the
 * toolbar with the check-in string, with the up button enabled.
 */
package com.seltatix.apps.stock.views.checkin;

import android.os.Bundle;

import com.seltatix.apps.stock.R;
import ui.dialog.BaseActivity;

public class PayAndEarnHelpActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_and_earn_help);
        setToolbarTitle(getString(R.string.checkInTitle));
    }

    @Override
    protected boolean shouldShowUpButton() {
        return true;
    }
}
