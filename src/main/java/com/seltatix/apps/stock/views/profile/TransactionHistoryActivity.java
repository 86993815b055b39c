/*
 * Shows the loyalty transaction history in a vertical list with pull-to-refresh. Opening the
 * screen and each swipe load from `OriginalData`, and an `AccountHistoryUpdated` broadcast reloads
 * from `CachedData`. A background task loads the list, falls back to `OriginalData` when the
 * result is empty, keeps only titled entries, sorts them newest first, gives them to the adapter
 * and then notifies it on the main thread. The receiver is registered in `setupRefresh` and
 * unregistered in `onDestroy`, and the adapter must exist before the first refresh.
 */
package com.seltatix.apps.stock.views.profile;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.seltatix.DrabeLioCoreSDK.Models.LoyaltyTransaction;
import com.seltatix.DrabeLioCoreSDK.Utils.BackgroundTaskUtils;
import com.seltatix.apps.stock.DrabeLioApplication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONException;

import app.analytics2.AnalyticsTracker;
import app.data.StoreManager;
import app.di.ColorIds;
import app.di.StringIds;
import app.location.BroadcastUtils;
import app.model.types.AppEvent;
import app.model.types.DataSource;
import app.ui.binding.RefreshListBinding;
import app.util3.AppHelper;

import ui.dialog.BaseActivity;
import ui.dialog.LoadingDialog;

import app.loyalty.TransactionHistoryAdapter;

public class TransactionHistoryActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
  /**
   * The starting list given to the adapter. Later loads reach the adapter through `setHistory`.
   */
  private final List<LoyaltyTransaction> transactions = new ArrayList<>();
  private TransactionHistoryAdapter adapter;
  private RefreshListBinding binding;

  /**
   * Cached reloads come only from this broadcast. Swipe and first load use `OriginalData`.
   */
  BroadcastReceiver cachedDataReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      refreshTransactions(DataSource.CachedData);
    }
  };

  private List<LoyaltyTransaction> loadTransactions(DataSource source) throws JSONException {
    return StoreManager.getInstance().getStoreList(source);
  }


  /**
   * Shows the loading dialog, and the result callback dismisses it after the load ends.
   */
  private void refreshTransactions(final DataSource source) {
    LoadingDialog.show(this);
    BackgroundTaskUtils.execute(new BackgroundTaskUtils.Task() {
      @Override
      public void run() throws JSONException {
        List<LoyaltyTransaction> transactions = loadTransactions(source);
        // An empty result from any other source is retried once from `OriginalData`.
        if (transactions.isEmpty() && source != DataSource.OriginalData) {
          transactions = loadTransactions(DataSource.OriginalData);
        }

        // Keep only transactions that have a title
        List<LoyaltyTransaction> result = rx.Observable.from(transactions)
            .filter(new rx.functions.Func1<Object, Boolean>() {
              @Override
              public Boolean call(Object o) {
                return hasEventTitle((LoyaltyTransaction) o);
              }

              public Boolean hasEventTitle(LoyaltyTransaction trans) {
                return !TextUtils.isEmpty(trans.getEventTitle());
              }
            })
            .toList()
            .toBlocking().firstOrDefault(new ArrayList<LoyaltyTransaction>());

        sortByDate(result);

        // The adapter's data is replaced on the background thread, and only the change
        // notification is posted to the main thread.
        adapter.setHistory(result);
        BackgroundTaskUtils.runOnMainThread(new BackgroundTaskUtils.Callback() {
          @Override
          public void onResult(Exception ex) {
            adapter.notifyDataSetChanged();
          }
        });

      }
    }, new BackgroundTaskUtils.Callback() {
      @Override
      public void onResult(Exception ex) {
        // When the activity is finishing, the dialog, the spinner and any error are left
        // untouched.
        if (isFinishing()) {
          return;
        }
        LoadingDialog.dismiss();
        // The swipe spinner is stopped after both success and failure.
        binding.swipeRefresh.setRefreshing(false);
        if (ex != null) {
          AppHelper.showError(TransactionHistoryActivity.this, ex);
        }
      }
    });
  }

  private void setupRefresh() {
    binding.swipeRefresh.setOnRefreshListener(this);
    binding.swipeRefresh.setColorSchemeColors(ContextCompat.getColor(DrabeLioApplication.getInstance(), ColorIds.swipeRefreshColor));
    binding.swipeRefresh.setEnabled(true);

    BroadcastUtils.registerReceiver(this, cachedDataReceiver, AppEvent.AccountHistoryUpdated);
  }

  private void setupRecyclerView() {
    binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    adapter = new TransactionHistoryAdapter(this, transactions);
    binding.recyclerView.setAdapter(adapter);
  }

  /**
   * Newest first. Transactions without a date come last.
   */
  private void sortByDate(List<LoyaltyTransaction> list) {
    Collections.sort(list, new Comparator<LoyaltyTransaction>() {
      public int compareByDate(LoyaltyTransaction o1, LoyaltyTransaction o2) {
        if (o1.getDate() != null && o2.getDate() != null) {
          return o2.getDate().compareTo(o1.getDate());
        }
        return (o1.getDate() == null ? 1 : 0) - (o2.getDate() == null ? 1 : 0);
      }

      @Override
      public int compare(LoyaltyTransaction o1, LoyaltyTransaction o2) {
        return compareByDate(o1, o2);
      }
    });
  }

  @Override
  public void onRefresh() {
    refreshTransactions(DataSource.OriginalData);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = RefreshListBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());

    setToolbarTitle(getString(StringIds.transactionHistoryTitle));
    // Must come before `refreshTransactions`, because the load writes into `adapter`.
    setupRecyclerView();
    setupRefresh();
    refreshTransactions(DataSource.OriginalData);

    AnalyticsTracker.getInstance().logAccountActivity();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    BroadcastUtils.unregisterReceiver(this, cachedDataReceiver);
  }
}
