package com.seltatix.apps.stock.views.more;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.seltatix.apps.stock.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** J39: the older information screens open with the text they are given. */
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
}
