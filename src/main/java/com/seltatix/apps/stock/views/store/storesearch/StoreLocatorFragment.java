/*
 * Shows a store search screen inside a parent StoreHomeFragment, with a text field holding the
 * incoming query, a list of recently searched stores, a filter button and a cancel action.
 * onCreateView binds the views, registers for store-update broadcasts, sets up the field and
 * starts a background load. Each broadcast reruns that load, which refills the shared stores list
 * on the main thread and installs a new adapter. Submitting from the keyboard or cancelling hands
 * control back to the parent fragment. onDestroy cancels the pending load and unregisters the
 * receiver.
 */
package com.seltatix.apps.stock.views.store.storesearch;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seltatix.DrabeLioCoreSDK.Models.Store;
import com.seltatix.DrabeLioCoreSDK.Utils.BackgroundTaskUtils;
import app.location.BroadcastUtils;
import app.model.types.AppEvent;
import com.seltatix.apps.stock.DrabeLioApplication;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.managers.SessionManager;
import app.util3.AppHelper;
import com.seltatix.apps.stock.views.store.BaseStoreFragment;
import app.navigation.StoreNavigationSource;
import com.seltatix.apps.stock.views.store.StoreFilterDialog;
import com.seltatix.apps.stock.views.store.StoreHomeFragment;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

public class StoreLocatorFragment extends BaseStoreFragment implements StoreFilterDialog.StoreFilterListener {
    @BindView(R.id.searchField)
    EditText searchField;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.filterButton)
    ImageView filterButton;
    @BindView(R.id.recentlySearched)
    TextView recentlySearched;
    @BindView(R.id.emptySearchView)
    RelativeLayout emptySearchView;
    /**
     * Current filter choice. It is seeded from isFilterEnabled() in onCreateView, passed to
     * StoreFilterDialog and replaced by onFilterChanged.
     */
    boolean filterEnabled;
    StoreListAdapter adapter;
    /**
     * One list instance is shared with every adapter built in loadStores; it is cleared and
     * refilled in place, never replaced.
     */
    List<Store> stores = new ArrayList<>();
    /**
     * Handle of the latest background load, kept so onDestroy can unsubscribe it; each loadStores
     * call overwrites it.
     */
    Subscription loadSubscription;
    /**
     * Reloads the recent stores whenever AppEvent.StoresUpdated is broadcast; it is registered in
     * onCreateView and unregistered in onDestroy.
     */
    BroadcastReceiver storesReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            loadStores();
        }
    };


    /**
     * Builds the fragment with its arguments. flowSource is stored by enum name under
     * "fromScreen", and searchedString is what setupSearchField later puts in the field.
     */
    public static StoreLocatorFragment newInstance(String searchedString, boolean isSelectingStore, boolean isMobileAppSupported, StoreNavigationSource flowSource) {
        StoreLocatorFragment bundle = new StoreLocatorFragment();
        Bundle args = new Bundle();
        args.putBoolean("IsSelectingStoreKey", isSelectingStore);
        args.putBoolean("StoreHomePresenter.isMobileAppSupported", isMobileAppSupported);
        args.putString("fromScreen", flowSource.name());
        args.putString("searchedString", searchedString);
        bundle.setArguments(args);
        return bundle;
    }

    private void loadStores() {
        // The store fetch runs off the main thread, and the result is handed back to the main
        // thread because applying it touches the list and views.
        loadSubscription = BackgroundTaskUtils.runInBackground(new BackgroundTaskUtils.AsyncBody() {
            // Holds the fetched stores between the background body and the main-thread callback.
            // It shadows the fragment's own stores field, hence the qualified
            // StoreLocatorFragment.this.stores below.
            List<Store> stores;
            @Override
            public void run() throws Exception {
                stores = AppHelper.getRecentlySearchedStores();

                BackgroundTaskUtils.runOnMainThread(new BackgroundTaskUtils.AsyncCallback() {
                    @Override
                    public void onComplete(Exception e) {
                        StoreLocatorFragment.this.stores.clear();
                        StoreLocatorFragment.this.stores.addAll(stores);
                        // The shared list is refilled before this check, but views and adapter are
                        // only touched while the fragment still has an activity.
                        if (getActivity() == null) return;
                        adapter = new StoreListAdapter(StoreLocatorFragment.this, getActivity(), StoreLocatorFragment.this.stores, getFromScreen());
                        listView.setAdapter(adapter);
                        // An empty result leaves list and header visibility as it was; only a
                        // non-empty result shows them.
                        if (!StoreLocatorFragment.this.stores.isEmpty()){
                            listView.setVisibility(View.VISIBLE);
                            recentlySearched.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        });
    }

    private void registerStoresReceiver() {
        BroadcastUtils.registerForEvent(DrabeLioApplication.getInstance(), storesReceiver, AppEvent.StoresUpdated);
    }

    /**
     * The parent gets the steps in order: keyboard hidden, locator closed, then the query run.
     * With no parent the search is dropped.
     */
    private void submitSearch(String searchText) {
        StoreHomeFragment storeHomeFragment = ((StoreHomeFragment) getParentFragment());
        if (storeHomeFragment != null) {
            storeHomeFragment.hideKeyboard();
            storeHomeFragment.closeStoreLocator();
            storeHomeFragment.searchStoresByQuery(searchText);
        }
    }

    private void setupSearchField() {
        searchField.requestFocus();
        Bundle arguments = getArguments();
        if (null != arguments) {
            String searchText = arguments.getString("searchedString");
            searchField.setText(searchText);
            // Places the cursor after the prefilled text; "park", for example, puts it at index 4.
            searchField.setSelection(searchText.length());
        }
        AppHelper.showKeyboard(getActivity(), searchField);
        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        searchField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the keyboard's search action submits. Returning false for other actions
                // lets the default handling run.
                if(actionId == EditorInfo.IME_ACTION_SEARCH){
                    submitSearch(searchField.getText().toString());
                    return true;
                }
                return false;
            }
        });
        if (shouldHideFilter()) {
            filterButton.setVisibility(View.GONE);
        }
    }

    private void updateEmptyState() {
        // Swaps between the results list with its header and the empty-state view, judged by the
        // adapter's items rather than the stores field.
        if (adapter.items.isEmpty()) {
            listView.setVisibility(View.GONE);
            recentlySearched.setVisibility(View.GONE);
            emptySearchView.setVisibility(View.VISIBLE);
        } else {
            listView.setVisibility(View.VISIBLE);
            recentlySearched.setVisibility(View.VISIBLE);
            emptySearchView.setVisibility(View.GONE);
        }
    }
    /**
     * Does nothing before loadStores has created an adapter.
     */
    public void refreshList() {
        if (adapter == null) return;
        adapter.notifyDataSetChanged();
        updateEmptyState();
    }

    /**
     * Bound to R.id.cancelButton by the generated binding. Records the cancel in SessionManager,
     * lets the parent react, then triggers the activity's back handling.
     */
    @OnClick
    public void cancelButton() {
        SessionManager.getInstance().onStoreLocatorCancelled();
        StoreHomeFragment storeHomeFragment = ((StoreHomeFragment) getParentFragment());
        if (storeHomeFragment != null) {
            storeHomeFragment.cancelButton();
        }
        ComponentActivity activity = getActivity();
        if (null != activity) {
            activity.onBackPressed();
        }
    }

    /**
     * Opens the filter dialog with the current choice and this fragment as listener, so the result
     * returns through onFilterChanged.
     */
    @OnClick
    public void filterButton() {
        StoreFilterDialog.show(getChildFragmentManager(), this, filterEnabled);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_store_locator, container, false);
        // Views must be bound before setupSearchField and loadStores, which both use them.
        ButterKnife.bind(this, view);
        registerStoresReceiver();
        filterEnabled = isFilterEnabled();
        setupSearchField();
        loadStores();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != loadSubscription) loadSubscription.unsubscribe();
        BroadcastUtils.unregister(DrabeLioApplication.getInstance(), storesReceiver);
    }

    /**
     * Callback from StoreFilterDialog; stores the choice and redraws the list.
     */
    @Override
    public void onFilterChanged(boolean filterEnabled) {
        this.filterEnabled = filterEnabled;
        refreshList();
    }

    /**
     * Only empties the text; no search is run.
     */
    @OnClick
    public void searchClear() {
        searchField.setText("");
    }
}
