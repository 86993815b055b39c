/*
 * Moves the balance of the card named in the arguments into the cached stored-value card,
 * animating while the move runs and switching to a success or error state afterwards. performMerge
 * resets merged, shows the loading animation and runs the move in the background. Its callback
 * sets merged and, if an activity is still attached, shows success or hands over to
 * TransferErrorDialog. Because launch retains the instance, merged survives a recreated view, and
 * onCreateView uses it to restore the loading or success state instead of starting again. The
 * amount moved is recorded in SessionManager.
 */
package com.seltatix.apps.stock.views.pay.merge;

import android.animation.Animator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.seltatix.DrabeLioCoreSDK.Models.StoreValueCard;
import com.seltatix.DrabeLioCoreSDK.Utils.BackgroundTaskUtils;
import app.model.types.DataSource;
import app.data.StoreValueCardManager;
import com.seltatix.apps.stock.R;
import app.util3.AppHelper;
import com.seltatix.apps.stock.views.dashboard.DashboardActivity;
import com.seltatix.apps.stock.views.generic.BaseDialogFragment;
import com.seltatix.apps.stock.managers.SessionManager;
import ui.helpers.ActivityNavigator;
import com.seltatix.nomnomuisdk.views.DrabeLioTextView;

public class MergeCardProgressDialog extends BaseDialogFragment {

    private View rootView;
    // Null while a merge runs. Kept with the retained instance, so a recreated view shows it.
    private Boolean merged;
    @BindView(R.id.description)
    DrabeLioTextView description;
    @BindView(R.id.subTitle) DrabeLioTextView subTitle;
    @BindView(R.id.buttonsLayout) RelativeLayout buttonsLayout;
    @BindView(R.id.doneLayout) View doneLayout;
    @BindView(R.id.lottieImage)
    LottieAnimationView lottieImage;

    @Override
    protected int getDialogWidth() {
        // Takes 90% of the base width and truncates it, so a base of 1001 gives 900.9, which
        // becomes 900.
        return (int) (super.getDialogWidth() * 0.9);
    }

    private String getCardNumber() {
        // Reads from the bundle passed to launch. The key matches the one read by the progress
        // flow for the card to merge.
        return getArguments().getString("cardNumber");
    }

    private String getPinCode() {
        return getArguments().getString("pinCode");
    }

    private void performMerge() {
        // Reset before starting, so a view recreated during this run shows loading even after an
        // earlier failed run.
        merged = null;
        showLoading();
        BackgroundTaskUtils.AsyncBody body = new BackgroundTaskUtils.AsyncBody() {
            @Override
            public void run() throws Exception {
                StoreValueCard cachedCard = AppHelper.getStoreValueCard(DataSource.CachedData);
                // The balance before the move, read from the cached card so that the difference
                // below is the amount moved.
                double beforeBalance = cachedCard.getBalance();

                StoreValueCard cardToMerge = new StoreValueCard();
                cardToMerge.setCardNumber(getCardNumber());
                cardToMerge.setCardPin(getPinCode());

                // If transferBalance throws, the balance steps are skipped and the exception
                // reaches the callback as e.
                StoreValueCard mergedCard = StoreValueCardManager.getInstance().transferBalance(cardToMerge, cachedCard);

                double afterBalance = mergedCard.getBalance();
                // For example, a cached balance of 10.0 and a merged balance of 25.5 record 15.5.
                double amountMerged = (afterBalance - beforeBalance);
                SessionManager.getInstance().setMergedAmount(amountMerged);
            }
        };
        BackgroundTaskUtils.AsyncCallback callback = new BackgroundTaskUtils.AsyncCallback() {
            @Override
            public void onComplete(Exception e) {
                // Set before the attachment check, so a result that arrives while the view is gone
                // can still be restored by onCreateView.
                merged = e == null;
                // With no activity attached, the views are left untouched.
                if (getActivity() == null) return;
                if (e != null) {
                    showTransferError();
                } else {
                    showSuccess();
                }
            }
        };

        BackgroundTaskUtils.runAsync(body, callback);
    }

    public static void launch(FragmentActivity activity, Bundle bundle) {
        MergeCardProgressDialog dialog = new MergeCardProgressDialog();
        dialog.setArguments(bundle);
        // Not cancelable, so a back press or an outside tap cannot close the dialog mid-transfer.
        // Retaining the instance keeps merged and the running callback tied to this instance
        // across configuration changes.
        dialog.setCancelable(false);
        dialog.setRetainInstance(true);
        dialog.show(activity.getSupportFragmentManager(), "MergeCardProgressDialog");
    }

    private void showTransferError() {
        lottieImage.cancelAnimation();
        // The error dialog is requested before this one is dismissed. TransferErrorDialog.launch
        // returns quietly when the activity is null.
        TransferErrorDialog.launch(getActivity());
        dismissAllowingStateLoss();
    }

    private void showSuccess() {
        description.setText(R.string.MergePeetCardProgressHead);
        // The buttons stay hidden. The way onward is doneLayout, which opens the dashboard when an
        // activity is attached.
        buttonsLayout.setVisibility(View.INVISIBLE);
        doneLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    Class dashboard = DashboardActivity.class;
                    ActivityNavigator.startActivity(activity, dashboard);
                }
            }
        });

        // The looping loading animation is cancelled and replaced by a one-shot animation. The
        // subtitle text appears only when that animation ends.
        lottieImage.cancelAnimation();
        lottieImage.setAnimation("card_loaded.json");
        lottieImage.loop(false);
        lottieImage.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                subTitle.setVisibility(View.VISIBLE);
                subTitle.setText(R.string.MergePeetCardSuccessText);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        lottieImage.playAnimation();
    }

    @OnClick
    public void onCancelButtonClicked() {
        MergeCardActivity activity = (MergeCardActivity) getActivity();
        if (activity != null) {
            activity.showBottomSheet();
            dismissAllowingStateLoss();
        }
    }

    private void showLoading() {
        description.setText(R.string.MergePeetCardProgressHead);
        // The subtitle is hidden while loading. showSuccess shows it again after its animation
        // ends.
        subTitle.setVisibility(View.GONE);
        buttonsLayout.setVisibility(View.INVISIBLE);

        lottieImage.cancelAnimation();
        lottieImage.setAnimation("card_loading.json");
        // Loops until showSuccess or showTransferError cancels it.
        lottieImage.loop(true);
        lottieImage.playAnimation();
    }

    @OnClick
    public void onRetryClicked() {
        // Starts a fresh transfer with the same arguments and resets the view to loading.
        performMerge();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.activity_merge_card_progress_dialog, container);
        ButterKnife.bind(this, rootView);
        // The merge starts after binding, so the loading views exist when showLoading runs. It
        // starts only on first creation, not when the view is recreated.
        if (savedInstanceState == null) {
            performMerge();
        } else if (merged == null) {
            showLoading();
        } else if (merged) {
            showSuccess();
        }
        return rootView;
    }
}
