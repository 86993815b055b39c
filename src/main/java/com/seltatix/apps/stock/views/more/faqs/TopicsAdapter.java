/*
 * Lists FAQ topic names in the map's insertion order and, on a tap, starts
 * FaqsSelectQuestionActivity with that topic's question list wrapped by Parceler under "list" and
 * the name under "topicName". Names are copied from the map's keys once at construction, so topics
 * added to the map later don't appear and the item count stays fixed.
 */
package com.seltatix.apps.stock.views.more.faqs;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.apps.stock.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.parceler.Parcels;

import ui.helpers.ActivityNavigator;

/**
 * One row per FAQ topic, in the map's order. A tap opens the topic's questions.
 */
public class TopicsAdapter extends RecyclerView.Adapter<TopicsAdapter.TopicHolder> {
    private final Activity activity;
    private final LinkedHashMap<String, List<FaqsQuestionAnswer>> topics;
    private final List<String> names;

    public TopicsAdapter(Activity activity, LinkedHashMap<String, List<FaqsQuestionAnswer>> topics) {
        this.activity = activity;
        this.topics = topics;
        // The snapshot maps each row position to a key, since the map itself has no access by
        // position.
        this.names = new ArrayList<>(topics.keySet());
    }

    @Override
    public TopicHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TopicHolder((TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_faq_row, parent, false));
    }

    @Override
    public void onBindViewHolder(TopicHolder holder, int position) {
        String name = names.get(position);
        holder.title.setText(name);
        holder.title.setOnClickListener(v -> {
            Bundle extras = new Bundle();
            // The list is looked up by name at tap time, so it carries the map's current value for
            // that topic.
            extras.putParcelable("list", Parcels.wrap(topics.get(name)));
            extras.putString("topicName", name);
            ActivityNavigator.start(activity, FaqsSelectQuestionActivity.class, extras);
        });
    }

    @Override
    public int getItemCount() {
        return names.size();
    }

    static class TopicHolder extends RecyclerView.ViewHolder {
        final TextView title;

        TopicHolder(TextView itemView) {
            super(itemView);
            title = itemView;
        }
    }
}
