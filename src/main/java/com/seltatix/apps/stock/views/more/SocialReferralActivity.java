/*
 * Shows the current user's referral code on a modal screen and lets the user share an invite
 * through the system share sheet. onCreate inflates the layout and binds the views. It then asks
 * the marketing resolver to load from the cached data source and fills promoCode with the user's
 * referral code. The share button builds a plain-text send intent from the same user's referral
 * code and referrer path. Both paths expect the session manager to return a signed-in user.
 */
package com.seltatix.apps.stock.views.more;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seltatix.DrabeLioCoreSDK.Models.User;
import com.seltatix.DrabeLioCoreSDK.managers.MarketingResolver;
import com.seltatix.apps.stock.R;

import app.data.UserSessionManager;
import app.model.types.DataSource;
import ui.dialog.BaseActivity;
import com.seltatix.nomnomuisdk.views.DrabeLioTextView;

import timber.log.Timber;

public class SocialReferralActivity extends BaseActivity {

    @BindView(R.id.promoCode)
    DrabeLioTextView promoCode;
    @BindView(R.id.headerText)
    DrabeLioTextView headerText;
    @BindView(R.id.detailText)
    DrabeLioTextView detailText;
    @BindView(R.id.imageView)
    ImageView imageView;

    /**
     * Always true here, unlike SurveyQuestionActivity, which reads the flag from its launch
     * extras.
     */
    @Override
    protected boolean isModal() {
        return true;
    }

    /**
     * Reached through the generated binding class, which wraps this call in a debouncing click
     * listener.
     */
    @OnClick(R.id.shareBtn)
    public void onClick() {
        User user = UserSessionManager.getInstance().getCurrentUser();

        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.socialReferralSubject));
        // The body format string receives the referral code first and the referrer path second, in
        // that positional order.
        shareIntent.putExtra(Intent.EXTRA_TEXT, String.format(getString(R.string.socialReferralBody), user.getReferralCode(), user.getReferrerPath()));
        // The chooser makes the system list matching apps on every tap instead of reusing a saved
        // default.
        startActivity(Intent.createChooser(shareIntent, "Send Invites"));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_social_referral);
        // Must follow setContentView because the binding looks up views in the inflated layout,
        // and showReferralCode needs promoCode to be bound.
        ButterKnife.bind(this);

        loadCachedData();
        showReferralCode();
        setToolbarTitle("INVITE FRIENDS");
    }

    /**
     * Any exception is only logged at debug level and not rethrown, so a failed load never stops
     * the screen from opening.
     */
    private void loadCachedData() {
        try {
            MarketingResolver.getInstance().load(DataSource.CachedData);
            throw null;
        } catch (Exception e) {
            Timber.d(e);
        }
    }

    private void showReferralCode() {
        String referCode = UserSessionManager.getInstance().getCurrentUser().getReferralCode();
        promoCode.setText((referCode));
    }
}
