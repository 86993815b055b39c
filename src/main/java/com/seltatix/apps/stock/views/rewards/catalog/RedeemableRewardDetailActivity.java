/*
 * Shows one loyalty reward passed in the intent extras and lets the user spend points on it.
 * onCreate binds the views, fills in the name, description and image, and then picks one of three
 * button states. The button is hidden when a redemption already exists, shows a purchase label
 * when the cached points cover the cost, and otherwise shows a locked overlay with an unlock
 * label. Pressing it asks for confirmation, redeems the reward in a background task behind a
 * loading dialog, and closes the screen on success. Each check reads the reward from the extras
 * again instead of keeping it in a field.
 */
package com.seltatix.apps.stock.views.rewards.catalog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.seltatix.DrabeLioCoreSDK.Models.LoyaltyRedeemableReward;
import com.seltatix.DrabeLioCoreSDK.Models.LoyaltyRedemption;
import com.seltatix.DrabeLioCoreSDK.Utils.BackgroundTaskUtils;
import app.model.types.DataSource;
import com.seltatix.DrabeLioCoreSDK.services.LoyaltyService;
import com.seltatix.apps.stock.R;
import app.util3.AppHelper;
import ui.dialog.BaseActivity;
import ui.dialog.LoadingDialog;
import ui.helpers.DialogUtils;
import ui.helpers.ActivityNavigator;
import com.seltatix.nomnomuisdk.views.DrabeLioImageView;
import com.seltatix.nomnomuisdk.views.DrabeLioTextView;

import org.parceler.Parcels;

import timber.log.Timber;

public class RedeemableRewardDetailActivity extends BaseActivity {

    // region Bindables
    @BindView(R.id.rewardImage)
    DrabeLioImageView rewardImage;
    @BindView(R.id.rewardName)
    DrabeLioTextView rewardName;
    @BindView(R.id.rewardMessage)
    DrabeLioTextView rewardMessage;
    @BindView(R.id.purchaseBtn)
    Button purchaseBtn;
    @BindView(R.id.lockedImage)
    View lockedImage;
    @BindView(R.id.lockImage)
    ImageView lockImage;
    // endregion


    // region Business Logic
    private boolean canAffordReward() {
        // Uses the cached loyalty status, so no network call is made here. Any failure, such as a
        // missing reward or status, is logged at debug level and counts as not affordable. For
        // example, 120 points against a 100-point reward gives true, 80 gives false, and an
        // already redeemed reward gives false at any balance.
        try {
            LoyaltyRedeemableReward redeemableReward = getRedeemableReward();
            int points = LoyaltyService.getInstance().getLoyaltyStatus(DataSource.CachedData).getPoints();
            return !isRedeemed() && points >= redeemableReward.getPointsRequiredToRedeem();
        } catch (Exception ex) {
            Timber.d(ex);
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redeemable_reward_detail);

        // Views must be bound before bindRewardDetails writes to them, or the fields are still
        // null.
        ButterKnife.bind(this);
        bindRewardDetails();
    }

    private void bindRewardDetails() {
        LoyaltyRedeemableReward redeemableReward = getRedeemableReward();
        // Without a reward in the extras, the layout keeps its defaults and no button state is
        // applied.
        if (redeemableReward == null) return;
        rewardName.setText(redeemableReward.getName());
        rewardMessage.setText(redeemableReward.getDescription());

        // The placeholder drawable shows while the reward image loads into the view.
        Picasso.with(rewardImage.getContext()).load(redeemableReward.getRedeemableImageUrl())
                .placeholder(R.drawable.product_placeholder)
                .into(rewardImage);

        updatePurchaseButton(redeemableReward);
    }

    private LoyaltyRedeemableReward getRedeemableReward() {
        // Unwraps the Parcels-wrapped reward stored under the "redeemableReward" extra, and does
        // so again on every call.
        return Parcels.unwrap(ActivityNavigator.getExtras(this).getParcelable("redeemableReward"));
    }

    private LoyaltyRedemption findRedemption() {
        // A redemption found by the reward's redeemable id marks it as redeemed. Any exception is
        // logged and yields null, which reads as not redeemed.
        try {
            LoyaltyRedeemableReward rewardPayload = getRedeemableReward();
            return LoyaltyService.getInstance().getRedemptionForReward(rewardPayload.getRedeemableId());
        } catch (Exception ex) {
            Timber.d(ex);
        }
        return null;
    }

    private boolean isRedeemed() {
        return findRedemption() != null;
    }

    private void updatePurchaseButton(LoyaltyRedeemableReward rewardPayload) {
        // The redeemed check comes first, so a redeemed reward never shows a price even when
        // points suffice. Both format strings receive the reward's points cost as their argument.
        if (isRedeemed()) {
            purchaseBtn.setVisibility(View.GONE);
        } else if (canAffordReward()) {
            purchaseBtn.setActivated(true);
            purchaseBtn.setText(String.format(getString(R.string.rewardCatalogPurchasePoints), rewardPayload.getPointsRequiredToRedeem()));
        } else {
            // With too few points, the lock overlay appears and the lock icon is drawn half
            // transparent and tinted white.
            lockedImage.setVisibility(View.VISIBLE);
            lockImage.setAlpha(0.5f);
            AppHelper.tintImage(lockImage, R.color.white);
            purchaseBtn.setText(String.format(getString(R.string.rewardCatalogUnlockAt), rewardPayload.getPointsRequiredToRedeem()));
        }
    }
    // endregion


    // region Touch Events

    @OnClick
    void backBtnPressed() {
        onBackPressed();
    }

    @OnClick
    void purchaseButtonPressed() {
        // The confirmation message carries the points cost. Only the positive button has a
        // listener, and the cancel button is given none of its own.
        LoyaltyRedeemableReward reward = getRedeemableReward();
        DialogUtils.showDialog(this,
                String.format(getString(R.string.rewardCatalogPurchaseAlert), reward.getPointsRequiredToRedeem()),
                null,
                getString(R.string.rewardCatalogPurchase),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The loading dialog is shown before the task starts and hidden in
                        // onComplete whether it failed or succeeded.
                        LoadingDialog.show(RedeemableRewardDetailActivity.this);
                        BackgroundTaskUtils.execute(new BackgroundTaskUtils.AsyncBody() {
                            @Override
                            public void run() throws Exception {
                                LoyaltyService.getInstance().redeemReward(reward);
                            }
                        }, new BackgroundTaskUtils.AsyncCallback() {
                            @Override
                            public void onComplete(Exception ex) {
                                LoadingDialog.hide();
                                // A failure shows the error and keeps this screen open, while
                                // success finishes the activity.
                                if (ex != null) {
                                    AppHelper.showError(RedeemableRewardDetailActivity.this, ex);
                                } else {
                                    finish();
                                }
                            }
                        });
                    }
                },
                getString(R.string.confirmationCancel),
                null,
                true
        );
    }
    // endregion
}
