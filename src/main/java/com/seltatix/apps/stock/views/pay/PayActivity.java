/*
 * Shows the stored value card balance with animated dollar and cent text, an auto-reload switch,
 * and entries for adding value, merging cards and card settings. loadCard fetches the card on a
 * background task and posts refreshCard to the main thread, which redraws the balance and sets the
 * switch without triggering its listener. The card is loaded from cache on create, from the
 * original source on each resume and pull-to-refresh, and from cache again when a cards update is
 * broadcast. Screens opened from here show a blurred overlay that onResume removes on return.
 */
package com.seltatix.apps.stock.views.pay;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.analytics2.AnalyticsTracker;
import app.data.StoreValueCardManager;
import app.di.AttrIds;
import app.di.ColorIds;
import app.di.DrawableIds;
import app.di.StringIds;
import jp.wasabeef.blurry.Blurry;
import app.location.BroadcastUtils;
import app.location.DateFormats;
import app.model.types.AppEvent;
import app.model.types.DataSource;
import app.ui.binding.HomeScreenBinding2;
import app.util3.AppHelper;
import app.util3.NetworkUtils;

import com.seltatix.DrabeLioCoreSDK.Models.AutoReload;
import com.seltatix.DrabeLioCoreSDK.Models.StoreValueCard;
import com.seltatix.DrabeLioCoreSDK.Utils.BackgroundTaskUtils;
import com.seltatix.apps.stock.DrabeLioApplication;
import com.seltatix.apps.stock.views.checkin.AutoReloadPreferenceActivity;
import com.seltatix.apps.stock.views.pay.merge.CardSettingActivity;
import com.seltatix.apps.stock.views.pay.merge.MergeCardActivity;

import ui.dialog.BaseActivity2;
import ui.dialog.LoadingDialog;
import ui.helpers.ActivityNavigator;

public class PayActivity extends BaseActivity2 implements CompoundButton.OnCheckedChangeListener {

    /**
     * Request code used when another screen starts this one with startWithAddCard.
     */
    public static int autoReloadRequestCode = 9076;
    /**
     * Extra key read in onResume to open the merge screen once, and also passed on to the merge
     * screen.
     */
    public static String addCardExtra = "isAddCard";
    private HomeScreenBinding2 binding;

    /**
     * Last dollar and cent strings shown, kept so updateBalanceText only animates when the text
     * actually changes.
     */
    String dollarsText, centsText;

    StoreValueCard storeValueCard;

    /**
     * Ensures the add-card extra opens the merge screen only on the first resume, not each time
     * the user returns.
     */
    private boolean firstResume = true;

    private void setupListeners() {
        binding.toggle.setOnCheckedChangeListener(this);

        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Stops the spinner at once, so the reload below runs without the refresh
                // indicator showing.
                binding.refreshLayout.setRefreshing(false);
                loadCard(DataSource.OriginalData);
            }
        });

        binding.retryButton.setOnClickListener(view -> onMergeClick(view));
        binding.primaryButton.setOnClickListener(view -> onAddValueClick(view));
        binding.badge.setOnClickListener(view -> onCardSettingsClick(view));
    }

    /**
     * Both switchers share the same in and out animation objects, each set to run for 1000 ms.
     */
    private void setupAnimations() {
        binding.secondSwitcher.setFactory(() -> createDollarView());
        binding.firstSwitcher.setFactory(() -> createCentsView());

        Animation in = AnimationUtils.loadAnimation(this, AttrIds.balanceIn);
        in.setDuration(1000);
        Animation out = AnimationUtils.loadAnimation(this, AttrIds.balanceOut);
        out.setDuration(1000);
        binding.secondSwitcher.setInAnimation(in);
        binding.secondSwitcher.setOutAnimation(out);

        binding.firstSwitcher.setInAnimation(in);
        binding.firstSwitcher.setOutAnimation(out);
    }

    /**
     * Does nothing until a card has loaded. The title is chosen after the switch is set, so it
     * describes the state just applied.
     */
    private void refreshCard() {
        if (storeValueCard != null) {

            updateBalanceText();
            AutoReload autoReload = storeValueCard.getAutoReload();
            if (autoReload != null) {
                setAutoReloadChecked(autoReload.active);
            } else {
                setAutoReloadChecked(false);
            }
            binding.title.setText(getString(binding.toggle.isChecked() ? StringIds.autoReloadOnText : StringIds.autoReloadOffText));
        }
    }

    public static void startWithAddCard(Activity activity, Boolean shouldAddCard) {
        Bundle extras = new Bundle();
        extras.putBoolean(addCardExtra, shouldAddCard);
        ActivityNavigator.startForResult(activity, PayActivity.class, extras, autoReloadRequestCode);
    }

    /**
     * Turning the switch on does not save anything here. It opens the auto-reload preference
     * screen behind the blur overlay and resets the switch to off, so the switch shows on only
     * after a reload reports the card as active. Turning it off saves at once on a background
     * task.
     */
    private void onAutoReloadToggled() {
        if (storeValueCard == null) {
            return;
        }
        if (!NetworkUtils.isNetworkConnected(this)) {
            AppHelper.showWirelessSettingsDialog(this);
            // Flips the switch back, since the change could not be sent while offline.
            binding.toggle.setChecked(!binding.toggle.isChecked());
            return;
        }
        if (binding.toggle.isChecked()) {
            showLoading();
            AutoReloadPreferenceActivity.launch(this, true);
            setAutoReloadChecked(false);
            return;
        }

        LoadingDialog.show(this);
        BackgroundTaskUtils.execute(new BackgroundTaskUtils.Task() {
            @Override
            public void run() {
                storeValueCard.getAutoReload().active = false;
                // Sends the card with auto-reload now inactive, using the manager's issueCard
                // call.
                StoreValueCardManager.getInstance().issueCard(storeValueCard, null, null, true);
                AnalyticsTracker.getInstance().logAutoReloadDisabled();
            }
        }, new BackgroundTaskUtils.Callback() {
            @Override
            public void onResult(Exception e) {
                LoadingDialog.hide();
                if (e != null) {
                    AppHelper.showError(PayActivity.this, e);
                }
                // Reloads from cache whether or not the call failed, so the switch again reflects
                // the stored state.
                loadCard(DataSource.CachedData);
            }
        });
    }

    /**
     * The blur is posted so it runs after the overlay becomes visible and the content has been
     * laid out.
     */
    private void showLoading() {
        binding.icon.setVisibility(View.VISIBLE);
        binding.icon.post(() -> loadSpinnerImage());
    }

    private void hideLoading() {
        binding.icon.setVisibility(View.GONE);
        binding.icon.setImageDrawable(null);
    }

    private void loadSpinnerImage() {
        // Captures the content layout asynchronously, tints it with the spinner background colour
        // and draws the blurred result into the overlay image.
        Blurry.with(this).async()
                .color(ContextCompat.getColor(this, ColorIds.spinnerBackground))

                .capture(binding.contentLayout).into(binding.icon);
    }

    @Override
    protected boolean hasCustomToolbar() {
        return true;
    }

    private void onMergeClick(View view) {
        openMerge(false);
    }

    private void onAddValueClick(View view) {
        openAddValue();
    }

    private void onCardSettingsClick(View view) {
        openCardSettings();
    }

    private View createDollarView() {
        TextView myText = new TextView(this);
        TextViewCompat.setTextAppearance(myText, ColorIds.accentColor);
        return myText;
    }

    private View createCentsView() {
        TextView myText = new TextView(this);
        TextViewCompat.setTextAppearance(myText, ColorIds.backgroundColor);
        return myText;
    }

    /**
     * refreshCard is posted to the main thread from inside the task, right after the card is
     * fetched, and is skipped once the activity is finishing. The outer callback only stops the
     * refresh indicator.
     */
    private void loadCard(final DataSource source) {
        BackgroundTaskUtils.execute(new BackgroundTaskUtils.Task() {
            @Override
            public void run() throws Exception {
                storeValueCard = AppHelper.fetchStoreValueCard(source);
                BackgroundTaskUtils.notifyOnMainThread(new BackgroundTaskUtils.Callback() {
                    @Override
                    public void onResult(Exception e) {
                        if (isFinishing()) {
                            return;
                        }
                        refreshCard();
                    }
                });
            }
        }, new BackgroundTaskUtils.Callback() {
            @Override
            public void onResult(Exception e) {
                binding.refreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Removes the listener while setting the value so a programmatic change does not run
     * onAutoReloadToggled, then attaches it again.
     */
    private void setAutoReloadChecked(boolean checked) {
        binding.toggle.setOnCheckedChangeListener(null);
        binding.toggle.setChecked(checked);
        binding.toggle.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        onAutoReloadToggled();
    }

    private void registerCardsReceiver() {
        BroadcastUtils.register(DrabeLioApplication.getInstance(), cardsReceiver, AppEvent.CardsUpdated);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BroadcastUtils.unregister(DrabeLioApplication.getInstance(), cardsReceiver);
    }

    /**
     * Splits the balance, rounded to two decimals, into whole dollars and a cent string. For 12.34
     * the dollars are "12", and the fraction, if formatted as "0.34", has its leading "0." removed
     * to give ".34". Clearing the current text first makes each switcher animate in from blank.
     */
    private void updateBalanceText() {
        double balance = DateFormats.roundToDouble(storeValueCard.getBalance(), 2);

        int wholeDollarAmount = (int) balance;

        String newDollarText = String.valueOf(wholeDollarAmount);
        if (!newDollarText.equals(dollarsText)) {
            dollarsText = newDollarText;
            binding.secondSwitcher.setCurrentText("");
            binding.secondSwitcher.setText(newDollarText);
        }

        double centsAmount = balance - wholeDollarAmount;
        String newCentText = "." + DateFormats.formatDecimal(centsAmount, 2).replace("0.", "");
        if (!newCentText.equals(centsText)) {
            centsText = newCentText;
            binding.firstSwitcher.setCurrentText("");
            binding.firstSwitcher.setText(newCentText);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = HomeScreenBinding2.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setToolbarTitle(getString(StringIds.payTitle));
        setToolbarIcon(DrawableIds.payIcon);

        setupAnimations();
        setupListeners();
        registerCardsReceiver();
        // Shows cached data first, and onResume then loads from the original source.
        loadCard(DataSource.CachedData);
        AnalyticsTracker.getInstance().logCardScreen();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Removes any overlay left from opening another screen, since returning here resumes the
        // activity.
        hideLoading();
        loadCard(DataSource.OriginalData);
        if (getIntent().getBooleanExtra(addCardExtra, false) && firstResume) {
            firstResume = false;
            openMerge(true);
        }
    }

    BroadcastReceiver cardsReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            loadCard(DataSource.CachedData);
        }
    };

    public void openAddValue() {
        if (!NetworkUtils.isNetworkConnected(this)) {
            AppHelper.showWirelessSettingsDialog(this);
            return;
        }
        showLoading();
        AnalyticsTracker.getInstance().logAddValueCard();
        // Passes true so the add-value screen reports it was opened from the card screen.
        AddValueActivity.start(this, true);
    }

    /**
     * The addCard flag is passed on to the merge screen under the same extra key this screen
     * reads.
     */
    public void openMerge(Boolean addCard) {
        if (!NetworkUtils.isNetworkConnected(this)) {
            AppHelper.showWirelessSettingsDialog(this);
            return;
        }
        showLoading();
        AnalyticsTracker.getInstance().logTransferValueCard();
        Bundle extras = new Bundle();
        extras.putBoolean(addCardExtra, addCard);
        ActivityNavigator.start(this, MergeCardActivity.class, extras);
    }

    public void openCardSettings() {
        if (!NetworkUtils.isNetworkConnected(this)) {
            AppHelper.showWirelessSettingsDialog(this);
            return;
        }
        ActivityNavigator.start(this, CardSettingActivity.class);
    }
}
