package com.seltatix.apps.stock.views.more.feedback;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.utils.HelpLauncher;
import ui.dialog.BaseActivity;

public class HelpAndFeedbackActivity extends BaseActivity {

    /**
     * All three buttons call here, but only contactCustomer and faqs have a case, so any other id
     * passes through the switch with no action.
     */
    @OnClick({R.id.sendFeedback, R.id.faqs, R.id.contactCustomer})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.contactCustomer:
                HelpLauncher.launchContactCustomer(this);
                break;
            case R.id.faqs:
                HelpLauncher.launchFaqs(this);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_feedback);

        // Binding after setContentView attaches the three click listeners.
        ButterKnife.bind(this);

        setToolbarTitle(getString(R.string.helpAndFAQTitle));
    }
}
