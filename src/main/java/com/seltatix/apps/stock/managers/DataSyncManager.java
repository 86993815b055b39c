/*
 * Tracks which data categories are loaded, stale or being fetched, and starts background downloads
 * for them. Callers use invalidate to mark types stale, or refreshAll to fetch again. refreshAll
 * calls every fetchX method; each asks tryBeginFetch whether it may run, starts its download
 * through BackgroundTaskUtils and reports the outcome to onFetchFinished. The three static lists
 * are the shared state, and within this class they change only inside synchronized static methods
 * that share the class lock. Every finished fetch, whether it succeeded or failed, broadcasts
 * AppEvent.DataDownloaded, and a successful one also stores its time in the lastTimeUpdates
 * preferences.
 */
package com.seltatix.apps.stock.managers;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.seltatix.DrabeLioCoreSDK.Models.User;
import com.seltatix.DrabeLioCoreSDK.Utils.BackgroundTaskUtils;
import com.seltatix.DrabeLioCoreSDK.Utils.UserDefaultsHelper;
import com.seltatix.apps.stock.DrabeLioApplication;

import app.location.BroadcastUtils;
import app.model.types.AppEvent;
import app.model.types.DataSource;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.data.CheckoutManager;
import app.data.OrderHistoryManager;
import app.data.RecentOrdersManager;
import app.data.StoreManager;
import app.data.StoreLocator;
import app.data.StoreValueCardManager;
import app.data.UserSessionManager;

import org.json.JSONException;

/**
 * Holds only static members and is abstract, so it cannot be instantiated directly and is used
 * through its static methods.
 */
public abstract class DataSyncManager {
    /**
     * One constant per category tracked in the three lists; each carries the key under which
     * saveUpdateTime stores its last successful fetch time.
     */
    public enum DataType {
        UserData("UserData"),
        AccountStatus("AccountStatus"),
        AccountHistory("AccountHistory"),
        CheckInHistory("CheckInHistory"),
        Notifications("Notifications"),
        GiftCards("GiftCards"),
        RecentOrders("RecentOrders"),
        FavoriteOrders("FavoriteOrders"),
        RichMessages("RichMessages"),
        /**
         * Here the stored key differs from the constant name, so the timestamp for this type is
         * kept under FavStores.
         */
        FavoriteStores("FavStores"),
        CreditCards("CreditCards");

        /**
         * Used as the SharedPreferences key in saveUpdateTime.
         */
        public String pref_key;

        DataType(String key) {
            pref_key = key;
        }
    }

    /**
     * Plain ArrayLists guarded by the class lock; types are looked up by membership only, so entry
     * order carries no meaning.
     */
    static List loadedTypes = new ArrayList();
    /**
     * Types that need fetching; a type enters through invalidate or a failed fetch, and leaves on
     * success or when refreshAll is forced.
     */
    static List staleTypes = new ArrayList();
    /**
     * Types whose fetch has started and not yet finished; tryBeginFetch refuses a type while it is
     * listed here, which prevents duplicate concurrent downloads.
     */
    static List inFlightTypes = new ArrayList();

    /**
     * Every fetchX method follows one pattern: claim the type with tryBeginFetch, run the manager
     * call on a background task, then hand the outcome to onFetchFinished. If tryBeginFetch
     * returns false, nothing runs and no broadcast is sent for that type.
     */
    private static void fetchAccountHistory(boolean force) {
        if (tryBeginFetch(force, DataType.AccountHistory))
            BackgroundTaskUtils.execute(
                    new BackgroundTaskUtils.Task() {
                        @Override
                        public void run() throws JSONException {
                            StoreManager.getInstance().getStoreList(DataSource.OriginalData);
                        }
                    },
                    new BackgroundTaskUtils.Callback() {
                        @Override
                        public void onResult(Exception error) {
                            // The error passed here decides whether onFetchFinished marks the type
                            // loaded or keeps it stale for a later retry.
                            onFetchFinished(DataType.AccountHistory, error);
                        }
                    });
    }

    private static void fetchAccountStatus(boolean force, final User user) {
        if (tryBeginFetch(force, DataType.AccountStatus))
            BackgroundTaskUtils.execute(
                    new BackgroundTaskUtils.Task() {
                        @Override
                        public void run() {
                            StoreManager.getInstance().getStoreDetails(DataSource.OriginalData);
                        }
                    },
                    new BackgroundTaskUtils.Callback() {
                        @Override
                        public void onResult(Exception error) {
                            onFetchFinished(DataType.AccountStatus, error);
                        }
                    });
    }

    private static void fetchGiftCards(boolean force) {
        if (tryBeginFetch(force, DataType.GiftCards))
            BackgroundTaskUtils.execute(
                    new BackgroundTaskUtils.Task() {
                        @Override
                        public void run() {
                            StoreValueCardManager.getInstance().getCards(DataSource.OriginalData);
                            // Written inside the task after getCards returns, so PrefCardUpdatedAt
                            // is set only when getCards does not throw; onFetchFinished separately
                            // stores the GiftCards time under its own key.
                            UserDefaultsHelper.putLong(
                                    "PrefCardUpdatedAt",
                                    Calendar.getInstance().getTimeInMillis());
                        }
                    },
                    new BackgroundTaskUtils.Callback() {
                        @Override
                        public void onResult(Exception error) {
                            onFetchFinished(DataType.GiftCards, error);
                        }
                    });
    }

    private static void fetchCheckInHistory(boolean force) {
        if (tryBeginFetch(force, DataType.CheckInHistory))
            BackgroundTaskUtils.execute(
                    new BackgroundTaskUtils.Task() {
                        @Override
                        public void run() {
                            StoreManager.getInstance().getNearbyStores(DataSource.OriginalData);
                        }
                    },
                    new BackgroundTaskUtils.Callback() {
                        @Override
                        public void onResult(Exception error) {
                            onFetchFinished(DataType.CheckInHistory, error);
                        }
                    });
    }

    private static void fetchCreditCards(boolean force) {
        if (tryBeginFetch(force, DataType.CreditCards))
            BackgroundTaskUtils.execute(
                    new BackgroundTaskUtils.Task() {
                        @Override
                        public void run() {
                            CheckoutManager.getInstance().getCards(DataSource.OriginalData);
                        }
                    },
                    new BackgroundTaskUtils.Callback() {
                        @Override
                        public void onResult(Exception error) {
                            onFetchFinished(DataType.CreditCards, error);
                        }
                    });
    }

    private static void fetchFavoriteOrders(boolean force, final User user) {
        if (tryBeginFetch(force, DataType.FavoriteOrders))
            BackgroundTaskUtils.execute(
                    new BackgroundTaskUtils.Task() {
                        @Override
                        public void run() {
                            // Without a stored olo token the task returns without any request and
                            // throws nothing.
                            if (!TextUtils.isEmpty(user.getUserToken("olo")))
                                RecentOrdersManager.getInstance().getRecentOrders(DataSource.OriginalData);
                        }
                    },
                    new BackgroundTaskUtils.Callback() {
                        @Override
                        public void onResult(Exception error) {
                            onFetchFinished(DataType.FavoriteOrders, error);
                        }
                    });
    }

    private static void fetchFavoriteStores(boolean force) {
        if (tryBeginFetch(force, DataType.FavoriteStores))
            BackgroundTaskUtils.execute(
                    new BackgroundTaskUtils.Task() {
                        @Override
                        public void run() {
                            StoreLocator.getInstance().getStores(DataSource.OriginalData);
                        }
                    },
                    new BackgroundTaskUtils.Callback() {
                        @Override
                        public void onResult(Exception error) {
                            onFetchFinished(DataType.FavoriteStores, error);
                        }
                    });
    }

    private static void fetchNotifications(boolean force) {
        if (tryBeginFetch(force, DataType.Notifications))
            BackgroundTaskUtils.execute(
                    new BackgroundTaskUtils.Task() {
                        @Override
                        public void run() throws JSONException {
                            OrderHistoryManager.getInstance().getNewsItems(DataSource.OriginalData);
                        }
                    },
                    new BackgroundTaskUtils.Callback() {
                        @Override
                        public void onResult(Exception error) {
                            onFetchFinished(DataType.Notifications, error);
                        }
                    });
    }

    private static void fetchRecentOrders(boolean force, final User user) {
        if (tryBeginFetch(force, DataType.RecentOrders))
            BackgroundTaskUtils.execute(
                    new BackgroundTaskUtils.Task() {
                        @Override
                        public void run() {
                            // Same token check as fetchFavoriteOrders; both types go through
                            // RecentOrdersManager but call different methods.
                            if (!TextUtils.isEmpty(user.getUserToken("olo"))) {
                                RecentOrdersManager.getInstance().getCachedOrders(DataSource.OriginalData);
                            }
                        }
                    },
                    new BackgroundTaskUtils.Callback() {
                        @Override
                        public void onResult(Exception error) {
                            onFetchFinished(DataType.RecentOrders, error);
                        }
                    });
    }

    private static void fetchRichMessages(boolean force) {
        if (tryBeginFetch(force, DataType.RichMessages))
            BackgroundTaskUtils.execute(
                    new BackgroundTaskUtils.Task() {
                        @Override
                        public void run() {
                            OrderHistoryManager.getInstance().fetchAvailableItems(DataSource.OriginalData);
                        }
                    },
                    new BackgroundTaskUtils.Callback() {
                        @Override
                        public void onResult(Exception error) {
                            onFetchFinished(DataType.RichMessages, error);
                        }
                    });
    }

    private static void fetchUserData(boolean force, final User user) {
        if (tryBeginFetch(force, DataType.UserData))
            BackgroundTaskUtils.execute(
                    new BackgroundTaskUtils.Task() {
                        @Override
                        public void run() throws JSONException {
                            // Uses the user captured in refreshAll, so the details fetched belong
                            // to the user who was current at refresh time.
                            UserSessionManager.getInstance().fetchUserDetails(user, DataSource.OriginalData);
                        }
                    },
                    new BackgroundTaskUtils.Callback() {
                        @Override
                        public void onResult(Exception error) {
                            onFetchFinished(DataType.UserData, error);
                        }
                    });
    }

    /**
     * Marks each given type stale and not loaded, then runs a non-forced refreshAll, so only stale
     * types without a running fetch start downloading. Example: invalidate(GiftCards) while
     * GiftCards is loaded removes it from loadedTypes and adds it once to staleTypes;
     * fetchGiftCards then claims it and starts the download.
     */
    public static synchronized void invalidate(DataType... dataTypes) {
        for (int i = 0; i < dataTypes.length; i++) {
            DataType type = dataTypes[i];

            loadedTypes.remove(type);
            // The contains check keeps each type at most once in staleTypes, even when it is
            // invalidated repeatedly.
            if (!staleTypes.contains(type)) staleTypes.add(type);
            // Dropping the in-flight mark lets a new fetch start at once, even if an earlier fetch
            // for the same type is still running.
            inFlightTypes.remove(type);
        }
        // Runs under the class lock already held here, and the nested synchronized calls re-enter
        // the same monitor. When no user is logged in, the types stay stale until a later refresh.
        refreshAll(false);
    }

    // A fetch may start when forced or stale, and only if none is already running for the type.
    private static synchronized boolean tryBeginFetch(boolean forceReload, DataType type) {
        boolean allow = (forceReload || staleTypes.contains(type)) && !inFlightTypes.contains(type);

        if (allow) {
            inFlightTypes.add(type);
        }
        return allow;
    }

    /**
     * Called from the background callback. It clears the in-flight mark first, so a later
     * tryBeginFetch can claim the type again.
     */
    private static synchronized void onFetchFinished(DataType type, Exception error) {
        inFlightTypes.remove(type);

        // On success the type leaves staleTypes, its time is saved under pref_key, and it joins
        // loadedTypes.
        if (error == null) {
            staleTypes.remove(type);
            saveUpdateTime(type.pref_key);
            loadedTypes.add(type);
        } else {
            // On failure, removing and then re-adding keeps exactly one stale entry, so the next
            // non-forced refresh retries the type.
            staleTypes.remove(type);

            staleTypes.add(type);
        }
        // Sent for both outcomes, after the lists are updated, so a receiver sees the new state.
        BroadcastUtils.sendEvent(DrabeLioApplication.getInstance(), AppEvent.DataDownloaded);
    }

    /**
     * Stores the current wall-clock time in milliseconds under pref_key in the private
     * lastTimeUpdates preferences file.
     */
    public static void saveUpdateTime(String pref_key) {
        SharedPreferences sp =
                DrabeLioApplication.getInstance().getSharedPreferences("lastTimeUpdates", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putLong(pref_key, System.currentTimeMillis());

        // commit writes synchronously and blocks the caller; from onFetchFinished that happens
        // while the class lock is held.
        editor.commit();
    }

    /**
     * Starts fetches for all eleven types in a fixed order. With forceReload false, only stale
     * types that are not in flight start. With true, the lists are cleared and every type starts.
     */
    public static synchronized void refreshAll(boolean forceReload) {
        // Does nothing for a logged-out user: no list is cleared and no fetch starts.
        if (!UserSessionManager.getInstance().isLoggedIn()) return;

        if (forceReload) {
            // Clearing all three lists, together with forceReload being passed on to
            // tryBeginFetch, lets every type through.
            loadedTypes.clear();
            staleTypes.clear();
            inFlightTypes.clear();
        }

        // Read once and shared by the fetches that need it, so they all use the same user object.
        final User user = UserSessionManager.getInstance().getCurrentUser();

        fetchUserData(forceReload, user);

        fetchAccountStatus(forceReload, user);

        fetchAccountHistory(forceReload);

        fetchNotifications(forceReload);

        fetchCheckInHistory(forceReload);

        fetchGiftCards(forceReload);

        fetchCreditCards(forceReload);

        fetchRecentOrders(forceReload, user);

        fetchFavoriteOrders(forceReload, user);

        fetchRichMessages(forceReload);

        fetchFavoriteStores(forceReload);
    }
}
