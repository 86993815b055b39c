/*
 * Shows one loyalty reward or offer, passed in as a parcel under "loyaltyReward", and lets the
 * user add it to the basket or take it out. onCreate unwraps the reward, then bindReward fills the
 * title, image, date line and text, and updateActionButtons shows Apply or Remove from the current
 * basket. Both buttons go through applyOrRemoveReward. That method runs the basket change on a
 * background task behind a loading dialog and closes the screen on success.
 */
package com.seltatix.apps.stock.views.order.basket;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.seltatix.DrabeLioCoreSDK.Models.Basket;
import com.seltatix.DrabeLioCoreSDK.Models.LoyaltyReward;
import com.seltatix.DrabeLioCoreSDK.Utils.BackgroundTaskUtils;
import app.location.DateFormats;
import app.data.BasketManager;
import com.seltatix.apps.stock.DrabeLioApplication;
import com.seltatix.apps.stock.R;
import app.util3.AppHelper;
import ui.dialog.BaseActivity;
import ui.dialog.LoadingDialog;
import com.seltatix.apps.stock.managers.SessionManager;

import java.util.Calendar;
import java.util.Date;

import org.parceler.Parcels;

public class BasketRewardDetailActivity extends BaseActivity {
    @BindView(R.id.qrCode) ImageView qrCode;
    @BindView(R.id.bckImage) ImageView backgroundImage;
    @BindView(R.id.rewardDate)
    TextView date;
    @BindView(R.id.applyButton)
    Button applyButton;
    @BindView(R.id.removeButton)
    Button removeButton;
    @BindView(R.id.rewardName)
    TextView rewardName;
    @BindView(R.id.rewardMessage)
    TextView rewardMessage;
    /**
     * bindReward multiplies this by 1000 before comparing it against millisecond differences.
     */
    private static long weekInSeconds = 604800;

    /**
     * Set once in onCreate. Every other method reads it and assumes it is non-null.
     */
    private LoyaltyReward reward;

    /**
     * The action is chosen from the basket's state when the task runs, not from which button was
     * tapped, so both buttons end up here.
     */
    private void applyOrRemoveReward() {
        LoadingDialog.show(this);
        final BasketRewardDetailActivity self = this;

        BackgroundTaskUtils.Task body = new BackgroundTaskUtils.Task() {
            @Override
            public void run() throws Exception {
                Basket basket = BasketManager.getInstance().getBasket();
                // Removal passes the first entry of appliedRewards rather than this reward object.
                // Applying also stores the reward name in the session.
                if (basket != null && basket.hasApplied(reward)) {
                    BasketManager.getInstance().removeReward(basket.appliedRewards.get(0));
                } else {
                    BasketManager.getInstance().applyReward(reward);
                    SessionManager.getInstance().saveRewardName(reward.getName());
                }
            }
        };

        BackgroundTaskUtils.Callback callback = new BackgroundTaskUtils.Callback() {
            @Override
            public void onResult(Exception e) {
                // The dialog is hidden before either outcome. On success, going back closes the
                // screen instead of refreshing the buttons in place.
                LoadingDialog.hide();
                if (e != null) {
                    AppHelper.showError(self, e);
                } else {
                    onBackPressed();
                }
            }
        };

        BackgroundTaskUtils.execute(body, callback);
    }

    @Override
    protected boolean useBackNavigation() {
        return true;
    }

    private void updateActionButtons() {
        Basket basket = BasketManager.getInstance().getBasket();
        // Apply is shown when there is no basket or the basket lacks this reward. Otherwise
        // Remove is shown. INVISIBLE keeps the hidden button's layout space.
        if (basket == null || basket.hasApplied(reward) == false) {
            applyButton.setVisibility(View.VISIBLE);
            removeButton.setVisibility(View.INVISIBLE);
        } else {
            removeButton.setVisibility(View.VISIBLE);
            applyButton.setVisibility(View.INVISIBLE);
        }
    }

    @OnClick(R.id.applyButton)
    public void onAddClick(View view) {
        applyOrRemoveReward();
    }

    @OnClick(R.id.removeButton)
    public void onRemoveClick(View view) {
        applyOrRemoveReward();
    }

    /**
     * Reads reward, so it must run after onCreate has unwrapped it.
     */
    public void bindReward() {
        // The QR code image is always hidden here.
        qrCode.setVisibility(View.GONE);

        // Loyalty campaigns get the reward title and any other type gets the offer title. This
        // replaces the title set in onCreate.
        final int titleTextId =  reward.getCampaignType() == LoyaltyReward.CampaignType.Loyalty ?
                R.string.rewardCampaignType : R.string.offerCampaignType;
        final String title = getString(titleTextId);
        setTitleText(title);
        String imageUrl = reward.getImageUrl();
        // With no image URL, the background keeps its layout image and Picasso is not called.
        if (imageUrl != null) {
            Picasso.with(DrabeLioApplication.getInstance())
                    .load(imageUrl)
                    .placeholder(R.drawable.product_placeholder)
                    .error(R.drawable.product_placeholder)
                    .into(backgroundImage);
        }

        Date expiration = reward.getExpiresOn();
        Date start = reward.getAvailableFrom();

        final Date now = Calendar.getInstance().getTime();

        // The date line has three cases. A future reward shows its start date and disables Apply.
        // A reward available now with an expiry shows the expiry date. Anything else clears the
        // text.
        if (reward.isFuture()) {
            String dateString = DateFormats.formatDate(start, DateFormats.DatePattern.MonthAndDayAndYear);
            date.setText(String.format(getString(R.string.rewardAvailableFrom), dateString));
            date.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
            applyButton.setActivated(false);
            applyButton.setEnabled(false);
        } else if (reward.isAvailableNow() && expiration != null) {
            String dateString = DateFormats.formatDate(expiration, DateFormats.DatePattern.MonthAndDayAndYear);
            date.setText(String.format(getString(R.string.rewardValidThrough), dateString));
            // Date times are in milliseconds, the constant is in seconds
            if (expiration.getTime() - now.getTime() < weekInSeconds * 1000L) {
                // Example: an expiry 3 days away gives 259,200,000 ms, which is under 604,800,000,
                // so the date turns the error color. An expiry 10 days away stays in the primary
                // color.
                date.setTextColor(ContextCompat.getColor(this, R.color.colorError));
            } else {
                date.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
            }
        } else {
            date.setText("");
        }

        rewardName.setText(reward.getName());
        rewardMessage.setText(reward.getDescription());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward_detail);
        ButterKnife.bind(this);

        final String title = getString(R.string.rewardTitle);
        setTitleText(title);

        Bundle extras = getIntent().getExtras();
        // getExtras is used without a check, so the starting intent must carry extras. A null
        // unwrap result finishes the activity before any binding.
        Parcelable parcel = extras.getParcelable("loyaltyReward");
        reward = Parcels.unwrap(parcel);
        if (reward == null) {  finish(); return; }

        bindReward();
        // This runs after bindReward, which may already have disabled Apply for a future reward.
        // Setting visibility here does not enable it again.
        updateActionButtons();
    }
}
