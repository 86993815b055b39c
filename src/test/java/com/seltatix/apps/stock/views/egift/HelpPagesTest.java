/*
 * Robolectric tests that build three help-style activities under a plain Application and check
 * what each shows once set up. One test opens the pay-and-earn help and compares its title with a
 * string resource. It then opens the eGift screen, whose web view must have loaded the URL from
 * resources while its progress bar is still shown. The other test reads the card help's link text.
 */
package com.seltatix.apps.stock.views.egift;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.views.checkin.PayAndEarnHelpActivity;
import com.seltatix.apps.stock.views.pay.PeetCardHelpActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J31: the card help, pay-and-earn help and eGift screens open with their content. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HelpPagesTest {

    @Test
    public void payAndEarnHelpAndEGiftOpen() {
        PayAndEarnHelpActivity help = Robolectric.buildActivity(PayAndEarnHelpActivity.class).setup().get();
        // The title comes from the support action bar when the activity has one and from the
        // activity otherwise, so the check holds with or without a toolbar.
        assertEquals(help.getString(R.string.checkInTitle), help.getSupportActionBar() == null ? help.getTitle() : help.getSupportActionBar().getTitle());

        EGiftActivity eGift = Robolectric.buildActivity(EGiftActivity.class).setup().get();
        WebView webView = eGift.findViewById(R.id.eGiftPasswordWebView);
        assertEquals(eGift.getString(R.string.eGiftUrl), shadowOf(webView).getLastLoadedUrl());
        // The bar is expected to be visible straight after setup, before any page-finished
        // callback could hide it.
        assertEquals(View.VISIBLE, eGift.findViewById(R.id.eGiftProgressBar).getVisibility());
    }

    @Test
    public void cardHelpShowsItsLink() {
        PeetCardHelpActivity help = Robolectric.buildActivity(PeetCardHelpActivity.class).setup().get();
        assertEquals(help.getString(R.string.moreHelp), ((TextView) help.findViewById(R.id.moreDetail)).getText().toString());
    }
}
