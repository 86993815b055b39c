package com.seltatix.apps.stock.views.more;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.RatingBar;
import android.widget.TextView;

import com.seltatix.apps.stock.AppTestRunner;
import com.seltatix.apps.stock.AppTests;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.views.more.faqs.FaqsSelectTopicActivity;
import com.seltatix.apps.stock.views.more.feedback.FeedbackActivity;
import com.seltatix.apps.stock.views.more.feedback.HelpAndFeedbackActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.StandIns;

/**
 * J39: the older information screens open with the text they are given and lead to each other; the
 * feedback sent reaches the member's account and is thanked for.
 */
@RunWith(AppTestRunner.class)
public class InfoScreensTest {

    @Test
    public void fullScreenTextShowsTitleAndHtmlText() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FullScreenTextActivity.class)
                .putExtra("title", "Terms")
                .putExtra("text", "<b>Read</b> these terms.");
        FullScreenTextActivity activity = Robolectric.buildActivity(FullScreenTextActivity.class, intent).setup().get();
        // The bold tags are gone from the shown text, so the extra is rendered as HTML rather than
        // shown raw.
        assertEquals("Read these terms.", ((TextView) activity.findViewById(R.id.textView)).getText().toString());
        assertEquals("Terms", activity.getSupportActionBar().getTitle());
    }

    @Test
    public void helpRowsOpenFaqsContactUsAndFeedbackWhichIsSent() throws Exception {
        // Only this test needs the servers, so they are started here rather than for the whole
        // class.
        StandIns.start();
        String email = "fay" + System.nanoTime() + "@example.com";
        // createAccount returns the member id that is later used to read back that member's
        // feedback.
        String member = StandIns.masterAccount.createAccount(email, "s3cret!1", "Fay", "Lo", 0.0);
        AppTests.signIn(email, "s3cret!1");
        HelpAndFeedbackActivity activity = Robolectric.buildActivity(HelpAndFeedbackActivity.class).setup().get();

        activity.findViewById(R.id.faqs).performClick();
        assertEquals(FaqsSelectTopicActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // ButterKnife lets the next click through once the main looper has run.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.contactCustomer).performClick();
        Intent toContact = shadowOf(activity).getNextStartedActivity();
        assertEquals(ContactUsActivity.class.getName(), toContact.getComponent().getClassName());
        ContactUsActivity contact = Robolectric.buildActivity(ContactUsActivity.class, toContact).setup().get();
        TextView faqLink = contact.findViewById(R.id.faqText);
        ((Spanned) faqLink.getText()).getSpans(0, faqLink.length(), ClickableSpan.class)[0].onClick(faqLink);
        assertEquals(FaqsSelectTopicActivity.class.getName(),
                shadowOf(contact).getNextStartedActivity().getComponent().getClassName());

        // Idling again before the feedback row, for the same reason as before the contact row.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.sendFeedback).performClick();
        Intent toFeedback = shadowOf(activity).getNextStartedActivity();
        assertEquals(FeedbackActivity.class.getName(), toFeedback.getComponent().getClassName());
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, toFeedback).setup().get();
        ((RatingBar) feedback.findViewById(R.id.feedbackSeekBar)).setProgress(4);
        ((TextView) feedback.findViewById(R.id.feedbackMessage)).setText("Quick pickup.");
        feedback.findViewById(R.id.sendFeedback).performClick();
        // waitFor polls until some alert dialog has been shown.
        AppTests.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals(feedback.getString(R.string.feedbackDialogTitle),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        // The member's stored feedback is a one-element JSON array holding the rating set through
        // setProgress(4) and the typed message.
        assertEquals("[{\"rating\":4,\"message\":\"Quick pickup.\"}]", StandIns.masterAccount.feedback(member).toString());
    }
}
