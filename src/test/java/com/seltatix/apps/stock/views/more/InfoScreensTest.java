package com.seltatix.apps.stock.views.more;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.views.more.faqs.FaqsSelectTopicActivity;
import com.seltatix.apps.stock.views.more.feedback.HelpAndFeedbackActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** J39: the older information screens open with the text they are given and lead to each other. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InfoScreensTest {

    @Test
    public void fullScreenTextShowsTitleAndHtmlText() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FullScreenTextActivity.class)
                .putExtra("title", "Terms")
                .putExtra("text", "<b>Read</b> these terms.");
        FullScreenTextActivity activity = Robolectric.buildActivity(FullScreenTextActivity.class, intent).setup().get();
        assertEquals("Read these terms.", ((TextView) activity.findViewById(R.id.textView)).getText().toString());
        assertEquals("Terms", activity.getSupportActionBar().getTitle());
    }

    @Test
    public void helpRowsOpenFaqsAndContactUs() {
        HelpAndFeedbackActivity activity = Robolectric.buildActivity(HelpAndFeedbackActivity.class).setup().get();

        activity.findViewById(R.id.faqs).performClick();
        assertEquals(FaqsSelectTopicActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // ButterKnife lets the next click through once the main looper has run.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.contactCustomer).performClick();
        assertEquals(ContactUsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
