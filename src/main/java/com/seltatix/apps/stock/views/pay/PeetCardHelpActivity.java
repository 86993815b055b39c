package com.seltatix.apps.stock.views.pay;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.utils.HelpLauncher;
import com.seltatix.apps.stock.views.generic.BaseActivity;
import com.seltatix.nomnomuisdk.util.SpanUtils;
import com.seltatix.nomnomuisdk.views.DrabeLioTextView;

public class PeetCardHelpActivity extends BaseActivity {

    @BindView
    DrabeLioTextView checkin;
    @BindView
    DrabeLioTextView redeemRewards;
    @BindView
    DrabeLioTextView scanGo;
    @BindView
    DrabeLioTextView addVal;
    @BindView
    DrabeLioTextView transferHell;
    @BindView
    DrabeLioTextView setupAutoReload;
    @BindView
    DrabeLioTextView payYouLike;
    @BindView
    DrabeLioTextView viewHistory;
    @BindView
    DrabeLioTextView changeImage;
    @BindView
    DrabeLioTextView moreQuestion;
    @BindView
    DrabeLioTextView moreDetail;

    /**
     * Wired to the backBtn view in the binding class, so tapping it acts like the system back key.
     */
    @OnClick
    void backBtn() {
        onBackPressed();
    }

    /**
     * Makes moreDetail show the moreHelp string with a span that opens help from this activity.
     */
    private void setupMoreDetailLink() {
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                HelpLauncher.openHelp(PeetCardHelpActivity.this);
            }
        };

        SpanUtils.setClickableText(moreDetail, getString(R.string.moreHelp), clickableSpan);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_peet_card_help);

        // Binding must come before setupMoreDetailLink, which uses moreDetail.
        ButterKnife.bind(this);
        setupMoreDetailLink();
        setupScreen();
    }

    /**
     * Returns true; the screen's own backBtn view handles back by calling onBackPressed.
     */
    @Override
    protected boolean hasCustomBackButton() {
        return true;
    }
}
