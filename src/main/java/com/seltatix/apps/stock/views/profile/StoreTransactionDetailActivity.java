/*
 * Shows the store tied to a loyalty transaction passed in the extras under "transaction". onCreate
 * selects cached data, binds storeDetail and calls loadTransactionDetail. That method titles the
 * screen with the formatted transaction date, looks up the store by number, and binds it into a
 * StoreDetailPresenter twice: first with StoreHomeFragment's shared last location, then again
 * after a background fetch of the current location. A failed store lookup or presenter setup is
 * logged and closes the screen.
 */
package com.seltatix.apps.stock.views.profile;

import android.os.Bundle;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seltatix.DrabeLioCoreSDK.Models.LoyaltyTransaction;
import com.seltatix.DrabeLioCoreSDK.Models.Store;
import com.seltatix.DrabeLioCoreSDK.Utils.BackgroundTaskUtils;
import app.model.types.DataSource;
import app.location.LocationHelper;
import app.data.StoreLocator;
import com.seltatix.apps.stock.R;
import app.util3.AppConstants;
import ui.dialog.BaseActivity;
import com.seltatix.apps.stock.views.store.StoreHomeFragment;
import com.seltatix.apps.stock.views.store.viewholders.StoreDetailPresenter;
import ui.helpers.ActivityNavigator;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.parceler.Parcels;

import timber.log.Timber;

public class StoreTransactionDetailActivity extends BaseActivity
{
    /**
     * Set in onCreate before loadTransactionDetail, which passes it to the store lookup.
     */
    private DataSource cachedData;

    @BindView(R.id.storeDetail)
    RelativeLayout storeDetail;

    private LoyaltyTransaction getTransaction()
    {
        return (LoyaltyTransaction) Parcels.unwrap(ActivityNavigator.getExtras(this).getParcelable("transaction"));
    }

    private void loadTransactionDetail()
    {
        final LoyaltyTransaction transaction = getTransaction();

        // Without a transaction nothing is bound and the toolbar title is left unchanged.
        if (transaction != null)
        {
            Date date = transaction.getDate();

            setToolbarTitle(new SimpleDateFormat(getString(R.string.formatTransactionDate)).format(date));

            try
            {
                final Store store = StoreLocator.getInstance().getStoreByNumber(transaction.getStoreNumber(), cachedData);

                final StoreDetailPresenter presenter = new StoreDetailPresenter(null, this, storeDetail, AppConstants.HistoryFilter.Transaction);

                // Show the store with the last known location, then again once the current one is fetched
                presenter.bind(store, StoreHomeFragment.currentLocation);

                BackgroundTaskUtils.executeWithCallback(new BackgroundTaskUtils.AsyncBody()
                {
                    @Override
                    public void run() throws Exception
                    {
                        // The fetched location is written into StoreHomeFragment's static field,
                        // so it is shared through that field.
                        StoreHomeFragment.currentLocation = LocationHelper.getCurrentLocation(StoreTransactionDetailActivity.this);
                    }
                }, new BackgroundTaskUtils.AsyncCallback()
                {
                    @Override
                    public void onComplete(Exception error)
                    {
                        // If fetching the location fails, the first binding stays on screen.
                        if (error == null)
                        {
                            presenter.bind(store, StoreHomeFragment.currentLocation);
                        }
                    }
                });
            }
            catch (Exception exception)
            {
                Timber.d(exception);
                finish();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_store_transaction);

        cachedData = DataSource.CachedData;

        ButterKnife.bind(this);

        loadTransactionDetail();
    }
}
