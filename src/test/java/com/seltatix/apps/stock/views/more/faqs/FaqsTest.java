package com.seltatix.apps.stock.views.more.faqs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.views.more.GetHelpActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J39: the FAQ topics lead to their questions and each question to its answer. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FaqsTest {

    /**
     * Runs the main looper and sleeps 20 ms per round until the list has an adapter and at least
     * one laid-out child, or until 10 seconds pass. It returns the list either way, so a timeout
     * shows up in the caller's assertions.
     */
    private static RecyclerView waitForRows(android.app.Activity activity) throws InterruptedException {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        long deadline = System.currentTimeMillis() + 10000;
        while ((list.getAdapter() == null || list.getChildCount() == 0) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return list;
    }

    @Test
    public void topicLeadsToQuestionLeadsToAnswer() throws Exception {
        FaqsSelectTopicActivity topics = Robolectric.buildActivity(FaqsSelectTopicActivity.class).setup().get();
        RecyclerView topicList = waitForRows(topics);
        // The topic list holds three topics, and the first row reads "Ordering".
        assertEquals(3, topicList.getAdapter().getItemCount());
        // Each row is itself a TextView, so the child is cast directly.
        TextView firstTopic = (TextView) topicList.getChildAt(0);
        assertEquals("Ordering", firstTopic.getText().toString());
        firstTopic.performClick();
        Intent toQuestions = shadowOf(topics).getNextStartedActivity();
        assertEquals(FaqsSelectQuestionActivity.class.getName(), toQuestions.getComponent().getClassName());

        FaqsSelectQuestionActivity questions = Robolectric.buildActivity(FaqsSelectQuestionActivity.class, toQuestions).setup().get();
        RecyclerView questionList = waitForRows(questions);
        // The chosen topic has two questions.
        assertEquals(2, questionList.getAdapter().getItemCount());
        TextView firstQuestion = (TextView) questionList.getChildAt(0);
        firstQuestion.performClick();
        Intent toAnswer = shadowOf(questions).getNextStartedActivity();
        assertEquals(GetHelpActivity.class.getName(), toAnswer.getComponent().getClassName());

        GetHelpActivity answer = Robolectric.buildActivity(GetHelpActivity.class, toAnswer).setup().get();
        // The answer screen repeats the tapped question, and its answer text starts with "Pick a
        // store".
        assertEquals(firstQuestion.getText().toString(), ((TextView) answer.findViewById(R.id.question)).getText().toString());
        assertTrue(((TextView) answer.findViewById(R.id.answer)).getText().toString().startsWith("Pick a store"));
    }
}
