/*
 * Shows the delivery addresses from UserSessionManager in a vertical list with pull-to-refresh,
 * and deletes an address when its row is tapped. onCreate binds the views, starts loadAddresses,
 * and then builds the adapter over the shared addresses list. Loads and deletes change that list
 * in place and then call notifyDataSetChanged. Fetching and deleting run through
 * BackgroundTaskUtils, and their Subscriptions are kept so a new request, or onDestroy, can
 * unsubscribe the previous one. A long press or the edit menu item opens a contextual action mode,
 * which keeps the adapter in selection mode until the mode is destroyed.
 */
package com.seltatix.apps.stock.views.profile;

import android.os.Bundle;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seltatix.DrabeLioCoreSDK.Models.DeliveryAddress;
import com.seltatix.DrabeLioCoreSDK.Utils.BackgroundTaskUtils;
import app.data.UserSessionManager;
import com.seltatix.apps.stock.DrabeLioApplication;
import com.seltatix.apps.stock.R;
import app.util3.AppHelper;
import ui.dialog.BaseActivity;
import ui.dialog.LoadingDialog;
import ui.helpers.DimensionUtils;
import ui.helpers.SpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

import timber.log.Timber;

public class ManageAddressesActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, ActionMode.Callback, AddressAdapter.AddressItemListener
{
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    protected AddressAdapter adapter;
    /**
     * Owned by this activity and handed to the adapter as its data, so updates must replace the
     * contents rather than the list reference.
     */
    List<DeliveryAddress> addresses;

    Subscription loadDisposable;
    Subscription deleteDisposable;

    private ActionMode actionMode;

    /**
     * Created here so setupRecyclerView can pass this same instance to the adapter.
     */
    public ManageAddressesActivity()
    {
        addresses = new ArrayList<>();
    }

    private void loadAddresses()
    {
        swipeRefreshLayout.setRefreshing(true);
        // Unsubscribes any earlier load so that only the latest request is pending.
        disposeLoad();

        loadDisposable = BackgroundTaskUtils.execute(new BackgroundTaskUtils.Task()
        {
            @Override
            public void run() throws Exception
            {
                final List<DeliveryAddress> tempAddresses;
                try
                {
                    tempAddresses = UserSessionManager.getInstance().getDeliveryAddresses();
                }
                catch (Exception e)
                {
                    // On failure only the refresh spinner is stopped; the current list stays as it
                    // was.
                    Timber.d(e);
                    BackgroundTaskUtils.notifyOnMainThread(new BackgroundTaskUtils.Callback()
                    {
                        @Override
                        public void onResult(Exception error)
                        {
                            // Results may arrive after the user has left the screen; isFinishing
                            // keeps them from touching the views then.
                            if (isFinishing()) return;

                            swipeRefreshLayout.setRefreshing(false);
                        }
                    });
                    return;
                }

                BackgroundTaskUtils.notifyOnMainThread(new BackgroundTaskUtils.Callback()
                {
                    @Override
                    public void onResult(Exception error)
                    {
                        if (isFinishing()) return;

                        swipeRefreshLayout.setRefreshing(false);

                        // The adapter check covers a result that arrives before setupRecyclerView
                        // has run, since onCreate starts the load first. A null result keeps the
                        // old entries but still redraws the list.
                        if (error == null
                                && adapter != null)
                        {
                            if(tempAddresses != null)
                            {
                                addresses.clear();
                                addresses.addAll(tempAddresses);
                            }

                            adapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        });
    }

    private void setupRefresh()
    {
        swipeRefreshLayout.setOnRefreshListener(this);

        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(DrabeLioApplication.getInstance(), R.color.colorPrimary));
    }

    private void disposeDelete()
    {
        // Only a subscription that is still active is unsubscribed; a null or finished one is left
        // alone.
        if (deleteDisposable != null
                && !deleteDisposable.isUnsubscribed())
            deleteDisposable.unsubscribe();
    }

    private void disposeLoad()
    {
        if (loadDisposable != null
                && !loadDisposable.isUnsubscribed())
            loadDisposable.unsubscribe();
    }

    public void deleteAddress(final int position)
    {
        // Positions past the end are ignored: with 3 addresses, position 3 returns before any
        // dialog is shown.
        if (position >= addresses.size()) return;

        LoadingDialog.show(this);

        // A delete still in flight is unsubscribed before the next one starts.
        disposeDelete();

        // The address object is captured rather than the index, so the removal targets the right
        // entry even if the list changes before the callback runs.
        final DeliveryAddress address = addresses.get(position);

        deleteDisposable = BackgroundTaskUtils.execute(new BackgroundTaskUtils.Task()
        {
            @Override
            public void run() throws Exception
            {
                UserSessionManager.getInstance().deleteDeliveryAddress(address);
            }
        }, new BackgroundTaskUtils.Callback()
        {
            @Override
            public void onResult(Exception error)
            {
                LoadingDialog.hide();

                // Errors are only logged; the list is redrawn either way. The entry is removed
                // only if the server delete did not throw, so a failed delete leaves the list
                // unchanged.
                if (error != null)
                    Timber.d(error);
                else
                    addresses.remove(address);

                adapter.notifyDataSetChanged();
            }
        });
    }

    protected void setupRecyclerView()
    {
        adapter = new AddressAdapter(this, this, addresses);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        recyclerView.setAdapter(adapter);

        recyclerView.addItemDecoration(new SpacingItemDecoration(DimensionUtils.dpToPx(8), DimensionUtils.dpToPx(0)));

        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemLongClick(View view, int position)
    {
        // The guard keeps repeated long presses from starting a second action mode while one is
        // open; the position argument is not used.
        if (actionMode == null)
        {
            actionMode = startActionMode(this);
        }
    }

    @Override
    public void onItemClick(View view, int position)
    {
        // A plain tap deletes the row at that position right away.
        deleteAddress(position);
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item)
    {
        // The delete item only closes the mode; true marks it as handled, and any other item
        // returns false.
        if (item.getItemId() == R.id.delete)
        {
            mode.finish();

            return true;
        }

        return false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.menu_edit, menu);

        AppHelper.tintMenuIcons(menu, R.color.colorAction);

        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_manage_addresses);

        // Views must be bound before loadAddresses and the setup methods touch swipeRefreshLayout
        // and recyclerView.
        ButterKnife.bind(this);

        setToolbarTitle(getString(R.string.manageAddresses));

        loadAddresses();

        setupRecyclerView();

        setupRefresh();
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu)
    {
        AppHelper.tintMenuIcons(menu, R.color.colorAction);

        mode.setTitle(getString(R.string.deliveryAddressActionMode));

        // Selection mode stays on until onDestroyActionMode turns it off.
        adapter.setSelectionMode(true);

        return true;
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();

        // Releases both background subscriptions once the activity is gone.
        disposeDelete();
        disposeLoad();
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu)
    {
        // Returning false tells the framework the menu did not need updating.
        return false;
    }

    @Override
    public void onRefresh()
    {
        // loadAddresses also sets refreshing and cancels any load already running, so repeated
        // pulls leave a single request.
        swipeRefreshLayout.setRefreshing(true);

        loadAddresses();
    }

    @Override
    public void onDestroyActionMode(ActionMode mode)
    {
        // Clearing actionMode lets a later long press or edit tap open a new mode.
        if (actionMode != null)
        {
            actionMode = null;
        }

        adapter.setSelectionMode(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == R.id.edit)
        {
            if (actionMode == null)
            {
                actionMode = startActionMode(this);
            }

            return true;
        }
        else
            return super.onOptionsItemSelected(item);
    }
}
