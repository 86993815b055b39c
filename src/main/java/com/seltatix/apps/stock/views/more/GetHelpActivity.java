/*
 * Shows one FAQ entry, a question with its answer, titled by its topic name. loadFaq reads all
 * three from the intent extras: the entry is a Parceler-wrapped FaqsQuestionAnswer under
 * "faqsModel", and the title is a string under "topicName".
 */
package com.seltatix.apps.stock.views.more;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seltatix.apps.stock.R;
import ui.dialog.BaseActivity;
import com.seltatix.apps.stock.views.more.faqs.FaqsQuestionAnswer;
import ui.helpers.ActivityNavigator;
import com.seltatix.nomnomuisdk.views.DrabeLioTextView;

import org.parceler.Parcels;

public class GetHelpActivity extends BaseActivity {

    @BindView(R.id.question)
    DrabeLioTextView question;

    @BindView(R.id.answer)
    DrabeLioTextView answer;


    String topicName;
    FaqsQuestionAnswer questionAnswer;

    @Override
    protected boolean shouldShowBack() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faqs);
        ButterKnife.bind(this);
        loadFaq();
        // Runs after loadFaq because topicName is only set there.
        setToolbarTitle(topicName);
    }


    private void loadFaq() {
        Bundle intentExtras = ActivityNavigator.getIntentExtras(this);
        questionAnswer = Parcels.unwrap(intentExtras.getParcelable("faqsModel"));
        topicName = intentExtras.getString("topicName");
        question.setText(questionAnswer.getQuestion());
        answer.setText(questionAnswer.getAnswer());

    }
}
