/*
 * Help menu screen with three buttons: contact, FAQs and the feedback form. onCreate sets the
 * layout before binding, because binding looks up the buttons in it and attaches their click
 * listeners. The title reuses the help and FAQ string.
 */
package com.seltatix.apps.stock.views.more.feedback;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.utils.HelpLauncher;
import ui.dialog.BaseActivity;
import ui.helpers.ActivityNavigator;

public class HelpAndFeedbackActivity extends BaseActivity {

    /**
     * All three buttons call here; each opens its screen.
     */
    @OnClick({R.id.sendFeedback, R.id.faqs, R.id.contactCustomer})
    public void onClick(View v) {
        // An id not listed here falls through the switch and does nothing.
        switch (v.getId()) {
            case R.id.contactCustomer:
                HelpLauncher.launchContactCustomer(this);
                break;
            case R.id.faqs:
                HelpLauncher.launchFaqs(this);
                break;
            case R.id.sendFeedback:
                ActivityNavigator.openScreen(this, FeedbackActivity.class);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_feedback);

        ButterKnife.bind(this);

        setToolbarTitle(getString(R.string.helpAndFAQTitle));
    }
}
