/*
 * Loads the FAQ topics as JSON in a background task, parses them, and lists them by name. onCreate
 * binds the views, sets the title and starts the load. The background task stores the raw JSON in
 * a field, and the callback then parses it. The callback fills an ordered map from topic name to
 * its questions and only then builds the adapter over that map.
 */
package com.seltatix.apps.stock.views.more.faqs;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.seltatix.DrabeLioCoreSDK.Utils.BackgroundTaskUtils;
import com.seltatix.DrabeLioCoreSDK.Utils.GsonProvider;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.managers.FaqsDataManager;
import ui.dialog.BaseActivity;

import java.util.LinkedHashMap;
import java.util.List;

import timber.log.Timber;

public class FaqsSelectTopicActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    TopicsAdapter topicsAdapter;
    String topicsJson;
    /**
     * Insertion order follows the JSON. A repeated name keeps its first position but takes the
     * later topic's questions, so topics A, B, A give two entries, A then B, with A holding the
     * second list.
     */
    LinkedHashMap<String, List<FaqsQuestionAnswer>> topicsByName = new LinkedHashMap<>();

    private void populateTopics(List<FaqsTopics> topics) {
        for(FaqsTopics topic: topics){
            topicsByName.put(topic.getName(),topic.getQuestions());
        }
    }

    private void loadTopics(){
        // The spinner is a view: it is started here on the main thread, not in the background task.
        swipeRefreshLayout.setRefreshing(true);
        BackgroundTaskUtils.execute(new BackgroundTaskUtils.Task() {
            @Override
            public void run() throws Exception {
                topicsJson = FaqsDataManager.getFaqsJson(FaqsSelectTopicActivity.this);
            }
        }, new BackgroundTaskUtils.Callback() {
            @Override
            public void onResult(Exception e) {
                // On a load error nothing is parsed or shown; the spinner is stopped.
                if(e == null) {
                    try {
                        // The TypeToken keeps the generic List<FaqsTopics> type so Gson builds
                        // FaqsTopics elements. Any parse exception is caught below and only logged
                        // at debug level, and so is a null result, which fails in populateTopics.
                        List<FaqsTopics> topics = GsonProvider.getGson().fromJson(topicsJson, new TypeToken<List<FaqsTopics>>() {}.getType());
                        FaqsSelectTopicActivity.this.swipeRefreshLayout.setRefreshing(false);
                        populateTopics(topics);
                        showTopics();
                    } catch (Exception e1) {
                        Timber.d(e1);
                    }
                } else {
                    FaqsSelectTopicActivity.this.swipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    private void showTopics() {
        topicsAdapter = new TopicsAdapter(this, topicsByName);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(topicsAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faqs_topic_list);

        ButterKnife.bind(this);

        setToolbarTitle(getString(R.string.helpAndFAQTitle));
        loadTopics();
    }

    @Override
    public void onRefresh() {

    }
}
