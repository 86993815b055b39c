/*
 * Lists a topic's questions as single TextView rows inflated from item_faq_row, and on a tap
 * starts GetHelpActivity with the tapped question wrapped by Parceler under "faqsModel" and the
 * topic name under "topicName". The list is held by reference, so rows reflect outside changes to
 * it only after this adapter is notified.
 */
package com.seltatix.apps.stock.views.more.faqs;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.views.more.GetHelpActivity;

import java.util.List;

import org.parceler.Parcels;

import ui.helpers.ActivityNavigator;

/**
 * One row per question of a topic. A tap opens the answer.
 */
public class QuestionsAdapter extends RecyclerView.Adapter<QuestionsAdapter.QuestionHolder> {
    private final Activity activity;
    private final String topicName;
    private final List<FaqsQuestionAnswer> questions;

    public QuestionsAdapter(Activity activity, String topicName, List<FaqsQuestionAnswer> questions) {
        this.activity = activity;
        this.topicName = topicName;
        this.questions = questions;
    }

    @Override
    public QuestionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row layout's root must itself be a TextView, or this cast fails.
        return new QuestionHolder((TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_faq_row, parent, false));
    }

    @Override
    public void onBindViewHolder(QuestionHolder holder, int position) {
        FaqsQuestionAnswer questionAnswer = questions.get(position);
        holder.title.setText(questionAnswer.getQuestion());
        // The listener captures this position's item, so when a recycled row is bound again its
        // listener is replaced with one for the new question.
        holder.title.setOnClickListener(v -> {
            Bundle extras = new Bundle();
            extras.putParcelable("faqsModel", Parcels.wrap(questionAnswer));
            extras.putString("topicName", topicName);
            ActivityNavigator.start(activity, GetHelpActivity.class, extras);
        });
    }

    @Override
    public int getItemCount() {
        return questions.size();
    }

    static class QuestionHolder extends RecyclerView.ViewHolder {
        final TextView title;

        QuestionHolder(TextView itemView) {
            super(itemView);
            title = itemView;
        }
    }
}
