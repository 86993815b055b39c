/*
 * Shows a title and an HTML body handed over by the launching screen: onCreate binds textView
 * first, then fills the toolbar title and the text from the intent extras.
 */
package com.seltatix.apps.stock.views.more;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seltatix.apps.stock.R;
import ui.dialog.BaseActivity;
import ui.helpers.TextLinkStyler;
import ui.helpers.ActivityNavigator;

public class FullScreenTextActivity extends BaseActivity {

    @BindView(R.id.textView)
    TextView textView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_fullscreen);
        ButterKnife.bind(this);
        populateFromIntent();
    }

    private void populateFromIntent() {
        Bundle intentExtras = ActivityNavigator.getIntentExtras(this);
        // With no extras the screen keeps the layout's own text, and a missing "title" or "text"
        // key yields null for that value.
        if (intentExtras != null) {
            String title = intentExtras.getString("title");
            String text = intentExtras.getString("text");
            setToolbarTitle(title);
            TextLinkStyler.setHtmlText(textView, text);
        }
    }
}
