/*
 * Shows the question list for one FAQ topic, taken entirely from the extras of the launching
 * intent. onCreate inflates the layout, binds the list view, reads the extras, then builds the
 * adapter and titles the toolbar with the topic name. Each step needs the one before it: the
 * adapter takes the extras, and the list view must be bound before it is set up.
 */
package com.seltatix.apps.stock.views.more.faqs;

import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seltatix.apps.stock.R;
import ui.dialog.BaseActivity;
import ui.helpers.ListDividerDecoration;
import ui.helpers.ActivityNavigator;
import ui.helpers.SpacingItemDecoration;
import ui.helpers.DimensionUtils;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

public class FaqsSelectQuestionActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    QuestionsAdapter questionsAdapter;
    List<FaqsQuestionAnswer> questions = new ArrayList<>();
    String topicName;

    private void loadArguments() {
        Bundle b = ActivityNavigator.getExtras(this);
        // The "list" extra is a Parceler-wrapped list, and unwrapping it replaces the empty list
        // the field starts with.
        questions = Parcels.unwrap(b.getParcelable("list"));
        topicName = b.getString("topicName");
    }

    private void setupRecyclerView() {
        questionsAdapter = new QuestionsAdapter(this, topicName, questions);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(questionsAdapter);

        // Adds spacing built from 20 dp and 0 dp converted to pixels, then a divider drawn with
        // the list_divider drawable.
        recyclerView.addItemDecoration(new SpacingItemDecoration(DimensionUtils.dpToPx(20), DimensionUtils.dpToPx(0)));
        recyclerView.addItemDecoration(new ListDividerDecoration(ContextCompat.getDrawable(this, R.drawable.list_divider), true));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faqs_topic_list);

        ButterKnife.bind(this);

        loadArguments();
        setupRecyclerView();
        setToolbarTitle(topicName);
    }


    @Override
    public void onRefresh() {

    }
}
