/*
 * Shows the legal information screen, whose terms of use and privacy policy links each hand off to
 * HelpLauncher. Clicks reach these handlers through LegalInfoActivity_ViewBinding, which attaches
 * a listener to termsOfUse and privacyPolicy and calls the matching method.
 */
package com.seltatix.apps.stock.views.more;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.utils.HelpLauncher;
import ui.dialog.BaseActivity;
import com.seltatix.nomnomuisdk.views.DrabeLioTextView;

public class LegalInfoActivity extends BaseActivity {

    @BindView(R.id.termsOfUse)
    DrabeLioTextView termsOfUse;

    @BindView(R.id.privacyPolicy)
    DrabeLioTextView privacyPolicy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_legal_info);
        ButterKnife.bind(this);
        setToolbarTitle(getString(R.string.legalInfoTitle));

    }

    @OnClick
    public void onTermsOfUseClicked() {
        HelpLauncher.openTermsOfUse(this);
    }

    @OnClick
    public void onPrivacyPolicyClicked() {
        HelpLauncher.openPrivacyPolicy(this);
    }
}
