/*
 * Screen for one loyalty reward. launch wraps the reward with Parceler under the "loyaltyReward"
 * key and starts this activity. onCreate binds the views with ButterKnife, unwraps that extra and
 * calls populateViews. populateViews sets the toolbar title by campaign type and loads the
 * background image. It picks the date line and its color from the reward's availability, then
 * renders a QR code that combines the user's code with the reward id.
 */
package com.seltatix.apps.stock.views.rewards;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.seltatix.DrabeLioCoreSDK.Models.LoyaltyReward;
import com.seltatix.DrabeLioCoreSDK.Models.User;
import app.data.UserSessionManager;
import app.location.DateFormats;
import com.seltatix.apps.stock.DrabeLioApplication;
import com.seltatix.apps.stock.R;
import app.util3.AppHelper;
import ui.dialog.BaseActivity;
import ui.helpers.ActivityNavigator;
import com.seltatix.nomnomuisdk.views.DrabeLioTextView;

import org.parceler.Parcels;

import java.util.Calendar;
import java.util.Date;

public class RewardDetailActivity extends BaseActivity implements View.OnClickListener {
    // One week, in seconds
    private static long expiringSoonThreshold = 60 * 60 * 24 * 7;
    @BindView(R.id.bckImage)
    ImageView backgroundImage;
    @BindView(R.id.rewardDate)
    TextView date;
    /**
     * URL last loaded into the background image; populateViews skips Picasso when it is unchanged.
     */
    private String loadedImageUrl;
    @BindView(R.id.qrCode)
    ImageView qrCode;
    private LoyaltyReward reward;
    @BindView(R.id.rewardMessage)
    TextView rewardMessage;
    @BindView(R.id.rewardName)
    DrabeLioTextView rewardName;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Does nothing for a null reward or a null or finishing activity, so callers need not check.
     */
    public static void launch(Activity activity, LoyaltyReward reward2) {
        if (reward2 != null && activity != null && !activity.isFinishing()) {
            Bundle bundle = new Bundle();
            // This key must match the one onCreate reads back.
            bundle.putParcelable("loyaltyReward", Parcels.wrap(reward2));
            ActivityNavigator.startActivityWithExtras(activity, RewardDetailActivity.class, bundle);
        }
    }

    public void populateViews() {
        // The QR view stays hidden until the text fields are set; it is shown again near the end
        // of this method.
        this.qrCode.setVisibility(View.GONE);
        setToolbarTitle(this.reward.getCampaignType() == LoyaltyReward.CampaignType.Loyalty ? getString(R.string.rewardCampaignType) : getString(R.string.offerCampaignType));
        String currentImageUrl = this.reward.getImageUrl();
        // A null URL skips the load entirely, leaving whatever the layout shows.
        if (currentImageUrl != null && (this.loadedImageUrl == null || !this.loadedImageUrl.equals(currentImageUrl))) {
            Picasso.with(DrabeLioApplication.getInstance()).load(currentImageUrl).placeholder(R.drawable.product_placeholder).error(R.drawable.product_placeholder).into(this.backgroundImage);
            this.loadedImageUrl = currentImageUrl;
        }
        Date expiresOn = this.reward.getExpiresOn();
        Date availableFrom = this.reward.getAvailableFrom();
        // Three cases: a future reward shows its start date in the primary color; a reward not
        // available now, or with no expiry, gets an empty line; otherwise the valid-through date
        // is shown.
        if (this.reward.isFuture()) {
            String offerDateString = DateFormats.format(availableFrom, DateFormats.DatePattern.MonthAndDayAndYear);
            this.date.setText(String.format(getString(R.string.rewardAvailableFrom), offerDateString));
            this.date.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
        } else if (!this.reward.isAvailableNow() || expiresOn == null) {
            this.date.setText("");
        } else {
            String offerDateString2 = DateFormats.format(expiresOn, DateFormats.DatePattern.MonthAndDayAndYear);
            this.date.setText(String.format(getString(R.string.rewardValidThrough), offerDateString2));
            // Highlight rewards that expire within the threshold
            if (expiresOn.getTime() - Calendar.getInstance().getTime().getTime() < expiringSoonThreshold * 1000) {
                // Reached when less than a week remains, counted in ms from now: expiry in 3 days
                // gives 259200000 < 604800000. An expiry already past gives a negative gap and
                // also lands here.
                this.date.setTextColor(ContextCompat.getColor(this, R.color.colorError));
            }
        }
        this.rewardName.setText(this.reward.getName());
        this.rewardMessage.setText(this.reward.getDescription());
        this.qrCode.setVisibility(View.VISIBLE);
        User user = UserSessionManager.getInstance().getCurrentUser();
        // With no current user the code part stays empty, so the payload becomes two bars followed
        // by the reward id, e.g. "||42".
        String userQRcode = "";
        if (user != null) {
            userQRcode = user.getQrCode();
        }
        // QR payload: |<user QR code>|<reward id>
        AppHelper.renderQrCode(this.qrCode, "|" + userQRcode + "|" + this.reward.getRewardId());
    }

    @Override
    public void onClick(View view) {
        // Any click routed to this listener acts like the back button.
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward_detail);
        ButterKnife.bind(this);
        // A generic title is set first; populateViews then replaces it with the campaign-type
        // title.
        setToolbarTitle(getString(R.string.rewardTitle));
        // getExtras() is used directly, so the activity must be started with extras, as launch
        // does.
        this.reward = (LoyaltyReward) Parcels.unwrap(getIntent().getExtras().getParcelable("loyaltyReward"));
        if (this.reward == null) {
            finish();
        }
        populateViews();
    }

    @Override
    protected boolean shouldShowUpButton() {
        return true;
    }
}
