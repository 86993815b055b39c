/*
 * Tests of SurveyQuestionActivity. In the first test, a question wrapped with Parceler is passed
 * in the intent to a signed-in member's screen; it allows one of two answers, so a second tap must
 * show a dialog and leave only the first answer ticked. Without that extra, the activity finishes
 * at once. After each test the session is logged out and the Realm store deleted.
 */
package com.seltatix.apps.stock.views.more;

import com.seltatix.apps.stock.AppTests;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.seltatix.DrabeLioCoreSDK.Models.SurveyQuestion;
import com.seltatix.apps.stock.AppTestRunner;
import com.seltatix.apps.stock.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.data.UserSessionManager;
import io.realm.Realm;
import standin.StandIns;

/** J40: a survey question shows its answers to the signed-in member and takes no more of them than it allows. */
@RunWith(AppTestRunner.class)
public class SurveyQuestionTest {

    @After
    public void dropStore() {
        // Logging out before deleting the store leaves the next test starting signed out.
        UserSessionManager.getInstance().logout();
        Realm.deleteRealm(Realm.getDefaultConfiguration());
    }

    @Test
    public void onlyTheAllowedNumberOfAnswersIsTaken() throws Exception {
        StandIns.start();
        String email = "sue" + System.nanoTime() + "@example.com";
        StandIns.masterAccount.createAccount(email, "s3cret!1", "Sue", "Vey", 0.0);
        // Signed out first, as the app signs in (see DeleteAccountTest).
        AppTests.signIn(email, "s3cret!1");
        SurveyQuestion question = new SurveyQuestion();
        question.setUpf("drink");
        question.setQuestion("Favourite drink?");
        question.setHint("Pick one");
        // setSize(1) sets the one-answer limit that the test checks.
        question.setSize(1);
        question.setAnswerOptions(new String[]{"Coffee", "Tea"});
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SurveyQuestionActivity.class)
                .putExtra("surveyQuestion", Parcels.wrap(question));
        SurveyQuestionActivity survey = Robolectric.buildActivity(SurveyQuestionActivity.class, intent).setup().get();
        ViewGroup rows = survey.findViewById(R.id.answerOptionsContainer);
        // The screen builds one row per answer option.
        assertEquals(2, rows.getChildCount());

        rows.getChildAt(0).performClick();
        rows.getChildAt(1).performClick();
        // The second tap goes past the limit of one, so a dialog shows, the first tick stays and
        // the second row remains unticked.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(R.id.tickImageView).getVisibility());
        assertEquals(View.INVISIBLE, rows.getChildAt(1).findViewById(R.id.tickImageView).getVisibility());
    }

    @Test
    public void withoutAQuestionTheScreenCloses() {
        // Built with no intent extras, so there is no surveyQuestion to show.
        SurveyQuestionActivity survey = Robolectric.buildActivity(SurveyQuestionActivity.class).setup().get();
        assertTrue(survey.isFinishing());
    }
}
