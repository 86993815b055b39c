/*
 * Shows the about screen with a collapsing app bar whose background pattern fades in as the bar
 * collapses. onCreate inflates and binds the layout before setupToolbar, which needs both the
 * pattern view and the toolbar views. setupToolbar sizes the toolbar to span the status bar plus
 * the action bar, then registers an offset listener that drives the pattern's alpha from the
 * scroll position.
 */
package com.seltatix.apps.stock.views.more;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.seltatix.apps.stock.R;
import app.util3.AppHelper;
import ui.dialog.BaseActivity;

public class AboutUsActivity extends BaseActivity {
    private CollapsingToolbarLayout collapsingToolbar;

    @BindView(R.id.pattern)
    ImageView pattern;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        ButterKnife.bind(this);
        setupToolbar();
    }

    private void setupToolbar() {
        collapsingToolbar = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);
        collapsingToolbar.setTitle(getString(R.string.aboutUsTitle));
        // A transparent expanded title hides the title while the bar is open, so it only shows, in
        // white, once the bar has collapsed.
        collapsingToolbar.setExpandedTitleColor(getResources().getColor(R.color.transparent));
        collapsingToolbar.setCollapsedTitleTextColor(Color.WHITE);

        final int statusBarHeight = com.mikepenz.materialize.util.UIUtils.getStatusBarHeight(this);
        final int actionBarHeight = com.mikepenz.materialize.util.UIUtils.getActionBarHeight(this);

        // The toolbar height becomes status bar plus action bar, for example 24 + 56 = 80 px, and
        // the top padding set below moves its content out from under the status bar.
        final CollapsingToolbarLayout.LayoutParams layoutParams = (CollapsingToolbarLayout.LayoutParams) toolbar.getLayoutParams();
        final int height = actionBarHeight + statusBarHeight;
        layoutParams.height = height;
        toolbar.setLayoutParams(layoutParams);
        toolbar.requestLayout();

        toolbar.setPadding(0, statusBarHeight, 0, 0);
        // Keeps the pattern at least as tall as the toolbar, so it still fills the toolbar when
        // the bar is fully collapsed.
        pattern.setMinimumHeight(height);

        AppBarLayout appBarLayout = (AppBarLayout) findViewById(R.id.app_bar_layout);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Maps the absolute scroll offset from the range [thresholdHeight,
                // totalScrollRange] onto an alpha range of 0 to 1. verticalOffset is zero or
                // negative while collapsing, hence Math.abs.
                int thresholdHeight = statusBarHeight + actionBarHeight;
                // With a threshold of 80, the pattern is at alpha 0 at an offset of -80 and
                // reaches 1 when the offset equals minus the total scroll range.
                float totalScrollRange = appBarLayout.getTotalScrollRange();
                float verticalOffsetAbs = Math.abs(verticalOffset);
                float alpha = AppHelper.mapRange(verticalOffsetAbs, thresholdHeight, totalScrollRange, 0f, 1f);
                pattern.setAlpha(alpha);
            }
        });
    }
}
