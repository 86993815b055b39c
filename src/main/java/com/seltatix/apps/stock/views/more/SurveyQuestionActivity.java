/*
 * Presents one survey question, passed in the extras as a Parcels-wrapped "surveyQuestion". The
 * user ticks up to the question's size in answers, which are then saved on the current user.
 * onCreate marks the question as asked for this user, or finishes when the question or user is
 * missing. setupSurvey then preloads saved answers, renders one row per option and enables submit.
 * Row taps toggle entries in selectedAnswers, the shared state read by rendering and submission.
 * Submit stores the joined answers under the question's upf and updates the user in the
 * background. On success it plays the tick animation, then goes back.
 */
package com.seltatix.apps.stock.views.more;

import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seltatix.DrabeLioCoreSDK.Models.SurveyQuestion;
import com.seltatix.DrabeLioCoreSDK.Models.User;
import com.seltatix.DrabeLioCoreSDK.Utils.BackgroundTaskUtils;
import com.seltatix.DrabeLioCoreSDK.Utils.UserDefaultsHelper;
import com.seltatix.DrabeLioCoreSDK.Utils.AppUtils;
import app.data.UserSessionManager;
import com.seltatix.apps.stock.R;
import app.util3.AppHelper;
import ui.dialog.BaseActivity;
import ui.dialog.LoadingDialog;
import ui.helpers.DialogUtils;
import ui.helpers.ActivityNavigator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.parceler.Parcels;

public class SurveyQuestionActivity extends BaseActivity {
    @BindView(R.id.hint)
    TextView hint;
    @BindView(R.id.answerOptionsContainer)
    LinearLayout answerOptionsContainer;
    @BindView(R.id.submitButton)
    Button submitButton;
    @BindView(R.id.checkView)
    TickMarkView checkView;

    /**
     * Ticked answers in tap order; loadSavedAnswers replaces the whole list, and
     * renderAnswerOptions and submitPressed read it.
     */
    List<String> selectedAnswers = new ArrayList<>();

    private void renderAnswerOptions(SurveyQuestion question) {
        answerOptionsContainer.removeAllViews();
        // Each row captures its own answer and tick view, so a tap toggles only that row. A row
        // starts ticked when its answer is already selected, which is why saved answers must load
        // before rendering.
        for (final String answer : question.getAnswerOptions()) {
            // Passing false defers attaching, so the row is configured first and added once at the
            // end of the loop body.
            final View view = LayoutInflater.from(this).inflate(R.layout.row_survey_answer, answerOptionsContainer, false);
            TextView answerText = view.findViewById(R.id.answerOption);
            final ImageView tickImageView = view.findViewById(R.id.tickImageView);
            if (selectedAnswers.contains(answer)) {
                tickImageView.setVisibility(View.VISIBLE);
            } else {
                tickImageView.setVisibility(View.INVISIBLE);
            }
            answerText.setText(answer);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggleAnswer(tickImageView, answer);
                }
            });
            answerOptionsContainer.addView(view);
        }
    }

    private void setSubmitEnabled(boolean enabled) {
        submitButton.setActivated(enabled);
        submitButton.setClickable(enabled);
        submitButton.setEnabled(enabled);
    }

    /**
     * Unwraps the extras again on every call and returns null when the extra is absent.
     */
    private SurveyQuestion getSurveyQuestion() {
        Parcelable p = ActivityNavigator.getExtras(this).getParcelable("surveyQuestion");
        if (p != null) {
            return (SurveyQuestion) Parcels.unwrap(p);
        }
        return null;
    }

    private void toggleAnswer(ImageView tickImageView, String answer) {
        if (selectedAnswers.contains(answer)) {
            selectedAnswers.remove(answer);
            tickImageView.setVisibility(View.INVISIBLE);
        } else {
            SurveyQuestion currentQuestion = getSurveyQuestion();
            // With size 2 and two answers ticked, a third tap shows the message and leaves the
            // selection unchanged; deselecting is never limited.
            if (selectedAnswers.size() >= currentQuestion.getSize()) {
                DialogUtils.showMessage(this, String.format(getString(R.string.surveyTooManyOptions), currentQuestion.getSize()));
                return;
            }
            selectedAnswers.add(answer);
            tickImageView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected boolean isModal() {
        // A missing extra gives false, so the screen is non-modal unless the caller asks
        // otherwise.
        return ActivityNavigator.getExtras(this).getBoolean("isModal");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_survey_questions);
        markSurveyAsked();
        ButterKnife.bind(this);
        // markSurveyAsked finishes the screen when there is no question or no member.
        if (isFinishing())
            return;
        setupSurvey();

    }

    private void markSurveyAsked() {
        SurveyQuestion question = getSurveyQuestion();
        User user = UserSessionManager.getInstance().getCurrentUser();
        if (user != null && question != null) {
            // The flag is per question and per user: upf q1 and user id 42 give the key
            // q1_asked_42.
            String askedKey = question.getUpf() + "_asked_" + user.getUserId();
            UserDefaultsHelper.putBoolean(askedKey, true);
        } else {
            finish();
        }

    }

    private void loadSavedAnswers(SurveyQuestion question) {
        User user = UserSessionManager.getInstance().getCurrentUser();
        if (user == null)
            return;
        Map<String, String> surveyAnswers = user.getSurveyAnswers();
        if (surveyAnswers != null) {
            String value = surveyAnswers.get(question.getUpf());
            if (value != null) {
                // String.split treats the separator as a regular expression and drops trailing
                // empty strings. The loop below removes any remaining empty entries, such as a
                // leading one when the value starts with the separator.
                selectedAnswers = new ArrayList<>(Arrays.asList(value.split(AppUtils.SEPARATOR)));
                if (selectedAnswers != null) {
                    for (Iterator<String> iter = selectedAnswers.iterator(); iter.hasNext(); ) {
                        String s = iter.next();
                        if (s == null || s.isEmpty()) {
                            iter.remove();
                        }
                    }
                }
            }
        }

    }

    private void setupSurvey() {
        SurveyQuestion question = getSurveyQuestion();
        loadSavedAnswers(question);
        setToolbarTitle(question.getQuestion());
        hint.setText(question.getHint());
        renderAnswerOptions(question);
        // Submit stays enabled even with nothing ticked; the mandatory check happens only when it
        // is pressed.
        setSubmitEnabled(true);
    }

    @OnClick(R.id.submitButton)
    void submitPressed() {
        final SurveyQuestion question = getSurveyQuestion();
        // An empty selection passes only for non-mandatory questions, which then store an empty
        // string for that upf.
        if (selectedAnswers.isEmpty() && question.isMandatory()) {
            DialogUtils.showMessage(this, getString(R.string.surveyNeedAnOption));
            return;
        }
        final User user = UserSessionManager.getInstance().getCurrentUser();
        if (user == null) {
            return;
        }
        Map<String, String> surveyAnswers = user.getSurveyAnswers();
        // A user with no map gets a fresh one, so the answer is stored either way.
        if (surveyAnswers == null) {
            surveyAnswers = new HashMap<>();
        }
        // Answers are stored as one pipe-joined string; for example, [A, B] becomes A|B.
        surveyAnswers.put(question.getUpf(), TextUtils.join("|", selectedAnswers));
        // The map is set on the user before the background update, and nothing reverts it if the
        // update reports an error.
        user.setSurveyAnswers(surveyAnswers);

        LoadingDialog.show(this);
        BackgroundTaskUtils.execute(new BackgroundTaskUtils.AsyncBody() {
            @Override
            public void run() throws Exception {
                UserSessionManager.getInstance().updateUser(user);
            }
        }, new BackgroundTaskUtils.AsyncCallback() {
            @Override
            public void onComplete(Exception e) {
                LoadingDialog.dismiss();
                if (e != null) {
                    AppHelper.showError(SurveyQuestionActivity.this, e);
                } else {
                    checkView.playAnimation();
                    // Going back waits for the tick animation's full duration, so the animation
                    // completes on screen first.
                    checkView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            onBackPressed();
                        }
                    }, checkView.getTotalDuration());
                }
            }
        });
    }
}
