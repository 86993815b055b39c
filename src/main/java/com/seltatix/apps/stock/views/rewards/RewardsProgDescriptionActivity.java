/*
 * Screen listing the loyalty program tiers. onCreate inflates the layout, binds the container with
 * ButterKnife, sets the title and calls populateTiers. populateTiers reads tiers from the loyalty
 * manager's cached data and inflates one row per tier into the container, in list order. Each row
 * shows the tier's description and a title; every tier after the first also states its minimum
 * points.
 */
package com.seltatix.apps.stock.views.rewards;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seltatix.DrabeLioCoreSDK.Models.LoyaltyTier;
import app.model.types.DataSource;
import com.seltatix.DrabeLioCoreSDK.managers.LoyaltyManager;
import com.seltatix.apps.stock.R;
import ui.dialog.BaseActivity;
import ui.helpers.ActivityNavigator;

import java.util.List;

import timber.log.Timber;

public class RewardsProgDescriptionActivity extends BaseActivity {
    @BindView(R.id.tierDescriptionContainer)
    LinearLayout tierDescriptionContainer;

    private void populateTiers() {
        try {
            // Reads the cached copy, not a fresh load; a null list throws at size() and the catch
            // below logs it, leaving the container empty.
            List<LoyaltyTier> tiers = LoyaltyManager.getInstance().getLoyaltyTiers(DataSource.CachedData);
            int count = tiers.size();
            for (int i = 0; i < count; i++) {
                // The container is passed as parent only for layout params; false keeps the row
                // detached until addView below.
                View row = LayoutInflater.from(this).inflate(R.layout.row_reward_program_description, this.tierDescriptionContainer, false);
                LoyaltyTier tier = tiers.get(i);
                TextView tierLabelTextView = (TextView) row.findViewById(R.id.tierLabel);
                TextView tierTitleTextView = (TextView) row.findViewById(R.id.tierTitle);
                // The first tier is the entry tier and shows no point requirement
                if (i == 0) {
                    tierTitleTextView.setText(tier.getName());
                } else {
                    // Example: a second tier named Gold with 500 minimum points fills the format
                    // string with Gold and 500.
                    tierTitleTextView.setText(String.format(getString(R.string.rewardTierReached), tier.getName(), Integer.valueOf(tier.getMinimumPoints())));
                }
                tierLabelTextView.setText(tier.getDescription());
                this.tierDescriptionContainer.addView(row);
            }
        } catch (Exception e) {
            // Any failure is only logged at debug level; rows added before it stay in the
            // container.
            Timber.d(e);
        }
    }

    public static void launch(Activity context) {
        // Ignored for a null or finishing activity.
        if (context != null && !context.isFinishing()) {
            ActivityNavigator.startActivity(context, RewardsProgDescriptionActivity.class);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rewards_prog_description);
        ButterKnife.bind(this);
        setToolbarTitle(getString(R.string.rewardProgressTitle));
        populateTiers();
    }

    @Override
    protected boolean shouldShowUpButton() {
        return true;
    }
}
