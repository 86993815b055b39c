/*
 * Shows a help screen of text entries, with a back button and a link in the last entry that opens
 * the app's help through HelpLauncher. onCreate sets the layout, binds the views and then fills
 * them, so the link and content setup run only after every field is bound.
 */
package com.seltatix.apps.stock.views.pay;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.utils.HelpLauncher;
import ui.dialog.BaseActivity;
import ui.helpers.TextLinkStyler;
import com.seltatix.nomnomuisdk.views.DrabeLioTextView;

public class PeetCardHelpActivity extends BaseActivity {

    /**
     * Field names follow the binding, not the ids; for example, scanGo is read from R.id.scanG.
     */
    @BindView(R.id.checkin)
    DrabeLioTextView checkin;
    @BindView(R.id.redeemRewards)
    DrabeLioTextView redeemRewards;
    @BindView(R.id.scanG)
    DrabeLioTextView scanGo;
    @BindView(R.id.addVal)
    DrabeLioTextView addVal;
    @BindView(R.id.transferHell)
    DrabeLioTextView transferHell;
    @BindView(R.id.setupAutoReload)
    DrabeLioTextView setupAutoReload;
    @BindView(R.id.payYouLike)
    DrabeLioTextView payYouLike;
    @BindView(R.id.viewHistory)
    DrabeLioTextView viewHistory;
    @BindView(R.id.changeImage)
    DrabeLioTextView changeImage;
    @BindView(R.id.moreQuestion)
    DrabeLioTextView moreQuestion;
    @BindView(R.id.moreDetail)
    DrabeLioTextView moreDetail;

    /**
     * Bound to the layout's back button; it behaves like the system back press.
     */
    @OnClick(R.id.backBtn)
    void backBtn() {
        onBackPressed();
    }

    private void setupMoreDetailLink() {
        // Clicking the styled span opens help with this activity as the context.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                HelpLauncher.openHelp(PeetCardHelpActivity.this);
            }
        };

        TextLinkStyler.setClickableText(moreDetail, getString(R.string.moreHelp), clickableSpan);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_peet_card_help);

        // Must come before the two setup calls, which read bound fields such as moreDetail.
        ButterKnife.bind(this);
        setupMoreDetailLink();
        setupContent();
    }

    @Override
    protected boolean hasCustomBackButton() {
        return true;
    }
}
