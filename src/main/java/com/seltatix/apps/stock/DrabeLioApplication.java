/*
 * Application subclass that starts the app's services when the process starts. onCreate sets the
 * static instance, installs the Crashlytics logging tree, replaces two default typefaces, and
 * prepares the static XorCipher and BlobHolder that later steps read. It then sets up RealmSetup,
 * Radar, remote config, broadcast receivers, Apptentive, Maps and a process lifecycle observer.
 * initRemoteConfig calls applyRemoteConfig once right away and again after the fetch task
 * completes. Each call builds pinned OkHttp clients, configures MasterAccountClient and
 * OloApiClient, initializes the manager singletons and starts mParticle. Static flags expose the
 * active, config-loaded and forced-update state to other classes.
 */
package com.seltatix.apps.stock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import apptentive.com.android.feedback.Apptentive;
import apptentive.com.android.feedback.ApptentiveConfiguration;

import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapsSdkInitializedCallback;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.mparticle.MParticle;
import timber.log.Timber;
import com.mparticle.MParticleOptions;
import com.mparticle.identity.BaseIdentityTask;
import com.mparticle.identity.IdentityApiRequest;
import com.mparticle.identity.IdentityApiResult;
import com.mparticle.identity.IdentityHttpResponse;
import com.seltatix.DrabeLioCoreSDK.Utils.AppLifecycleTracker;
import com.seltatix.DrabeLioCoreSDK.Utils.DeviceIdProvider;
import com.seltatix.DrabeLioCoreSDK.Utils.RetryInterceptor;
import com.seltatix.DrabeLioCoreSDK.Utils.UserDefaultsHelper;
import com.seltatix.apps.stock.views.auth.AuthenticationActivity;

import app.model.types.AppEvent;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.data.BasketManager;
import app.data.CheckoutManager;
import app.data.MenuManager;
import app.data.OrderHistoryManager;
import app.data.OrderStateManager;
import app.data.RecentOrdersManager;
import app.data.StoreLocator;
import app.data.StoreManager;
import app.data.StoreValueCardManager;
import app.data.UserSessionManager;

import app.data.repositories.CreditCardService;
import app.data.repositories.LoyaltyRepository;
import app.data.repositories.MasterAccountAuthService;
import app.data.repositories.NewsRepository;
import app.data.repositories.StoreValueCardRepository;

import app.di.StringIds;
import app.di.ViewIds;

import config.FetchConfigSettings;

import loyalty.LoyaltyBasketService;
import loyalty.OrderRepository;
import loyalty.SavedProductRepository;
import loyalty.StoreDataUpdater;
import loyalty.StoreRepository;
import loyalty.UserRepository;

import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import app.rewards.ActiveOrdersClient;
import app.rewards.RewardCatalog;
import app.rewards.StoreStatusHub;
import app.rewards.WalletActions;

import app.util3.AppConstants;
import app.util3.AppHelper;
import app.util3.BlobHolder;
import app.util3.DeviceIdInterceptor;
import app.util3.NetworkUtils;
import app.util3.UserAgentInterceptor;
import app.util3.Version;
import app.util3.XorCipher;

import app.api.ApiRequestClient;
import app.api.OloApiClient;

import app.auth.MasterAccountClient;

import app.location.BroadcastUtils;
import app.location.RealmSetup;

import app.navigation2.MParticleHelper;
import app.navigation2.RadarTracker;

import app.analytics2.AnalyticsTracker;

import app.payments.AmountValidator;

import app.tracking.Analytics;

public class DrabeLioApplication extends DrabeLioBaseApplication implements OnMapsSdkInitializedCallback {

    /**
     * Set in onCreate through getAppConfig. initRemoteConfig, applyRemoteConfig and initServices
     * read this field directly, not through the getter, so they rely on onCreate having set it
     * first.
     */
    private static BlobHolder appConfig;

    RewardCatalog rewardCatalog;

    StoreStatusHub storeStatusHub;

    ActiveOrdersClient activeOrdersClient;

    WalletActions walletActions;

    /**
     * Checks connectivity itself instead of reading the intent, then sends
     * NetworkConnectionRestored or NetworkConnectionLost through BroadcastUtils.
     */
    private final BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (NetworkUtils.isNetworkConnected(DrabeLioApplication.this)) {
                BroadcastUtils.sendEvent(context, AppEvent.NetworkConnectionRestored);
            } else {
                BroadcastUtils.sendEvent(context, AppEvent.NetworkConnectionLost);
            }
        }
    };

    /**
     * Listens for AppEvent.AuthFailure on the local broadcast manager. It first unregisters every
     * BroadcastUtils receiver and only then forces the logout.
     */
    BroadcastReceiver authFailureReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            BroadcastUtils.unregisterAll(DrabeLioApplication.this);
            DrabeLioApplication.this.forceLogout();
        }
    };

    private static boolean configLoaded;

    /**
     * Assigned in onCreate. applyRemoteConfig, initRemoteConfig, initServices and initLocalization
     * read the field directly, so they must run after that assignment.
     */
    private static XorCipher secureStringDecoder;

    private static boolean active;

    private static boolean forceUpdateRequired;

    static DrabeLioApplication instance;

    /**
     * A null error is ignored; otherwise the error's text is logged without a Throwable.
     */
    private static void logIdentityError(IdentityHttpResponse error) {
        if (error != null) Timber.e(error.toString());
    }

    private static void logIdentitySuccess(IdentityApiResult result) {
        Timber.i("mParticle start");
    }

    /**
     * The session is always cleared. If the current activity is already AuthenticationActivity,
     * nothing else happens. Otherwise it logs out through AppHelper, refreshes the reward catalog
     * and opens AuthenticationActivity with the is_force_logout extra set to true.
     */
    private void forceLogout() {
        UserSessionManager.getInstance().clearSession();
        AppLifecycleTracker appLifecycleTracker = AppLifecycleTracker.getInstance();
        if (appLifecycleTracker != null) {
            AppCompatActivity currentActivity = appLifecycleTracker.getCurrentActivity();
            if (currentActivity != null && (currentActivity instanceof AuthenticationActivity)) {
                return;
            }
        }
        AppHelper.logOut();
        this.rewardCatalog.refresh();
        Intent intent = new Intent(this, AuthenticationActivity.class);
        intent.putExtra("is_force_logout", true);
        intent.setFlags(268468224);
        startActivity(intent);
    }

    private void registerAuthFailureReceiver() {
        LocalBroadcastManager.getInstance(this).registerReceiver(this.authFailureReceiver, new IntentFilter(AppEvent.AuthFailure.label));
    }

    private void registerConnectivityReceiver() {
        registerReceiver(this.connectivityReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
    }

    // Replaces one of Typeface's static default fonts through reflection.
    protected static void overrideFont(String field, Typeface type) {
        // Any reflection failure, such as the field being absent, is logged and the platform
        // default is kept.
        try {
            Field fontField = Typeface.class.getDeclaredField(field);
            fontField.setAccessible(true);
            fontField.set(null, type);
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    public static void resetConfigLoaded() {
        configLoaded = false;
    }

    private void overrideDefaultFonts() {
        overrideFont("MONOSPACE", ResourcesCompat.getFont(this, ViewIds.monospaceFont));
        overrideFont("SERIF", ResourcesCompat.getFont(this, ViewIds.serifFont));
    }

    private void migrateFtuPreferences() {
        // One-way migration: when the old PrefPushFTUShown flag is true, PrefPushShouldShowFTU is
        // set to false; it is never set back to true here.
        if (UserDefaultsHelper.getBoolean("PrefPushFTUShown", false)) {
            UserDefaultsHelper.putBoolean("PrefPushShouldShowFTU", false);
        }
    }

    private void applyRemoteConfig(FirebaseRemoteConfig remoteConfig, boolean isFetched) {
        // Activates whatever values have been fetched before the clients are built, so the pins
        // and keys read below come from the current configuration or its defaults.
        remoteConfig.activate();
        OkHttpClient client = buildPinnedClient(remoteConfig);
        try {
            // Compares the built-in "25.1.0" with the remote-config forced-update version and
            // stores the result in forceUpdateRequired. If parsing or comparing throws, the flag
            // keeps its previous value, which is false on the first pass.
            forceUpdateRequired = new Version("25.1.0").compareVersions(new Version(remoteConfig.getString(getString(StringIds.forcedUpdateVersionKey)))) < 0;
        } catch (Exception e) {
            Timber.e(e, "failed to compare current version with remote config forced update version");
        }
        MasterAccountClient.userAgent = "com.paytronix.client.android.app.examplebrandapp";
        MasterAccountClient.lastError = secureStringDecoder.xorCrypt(appConfig.getBlobE());
        // MasterAccountClient uses the pinned client with 60-second timeouts, plus a
        // RetryInterceptor with an argument of 2.
        MasterAccountClient.getInstance().configureClient(client, new RetryInterceptor(2));
        MasterAccountClient.getInstance().configure(this, getString(StringIds.masterAccountHost), getString(StringIds.masterAccountPath), false, secureStringDecoder.xorCrypt(appConfig.getBlobA()), secureStringDecoder.xorCrypt(appConfig.getBlobB()), getString(StringIds.masterAccountScope), remoteConfig.getString(getString(StringIds.masterAccountConfigKey)), getString(StringIds.masterAccountChannel), secureStringDecoder.xorCrypt(appConfig.getBlobC()), secureStringDecoder.xorCrypt(appConfig.getBlobD()));
        String baseUrl = getResources().getString(StringIds.oloBaseUrl);
        String apiKey = secureStringDecoder.xorCrypt(appConfig.getBlobF());
        // OloApiClient uses the separate default client, which has 20-second timeouts.
        OloApiClient.getInstance().configureClient(buildDefaultClient(remoteConfig), null);
        OloApiClient.getInstance().initialize(this, baseUrl, apiKey, false);
        // Must follow both configure calls, because initServices passes the MasterAccountClient
        // and OloApiClient instances to ApiRequestClient.
        initServices(this);
        AppLifecycleTracker.install(this);
        // AmountValidator is set up only on the pass that follows a completed fetch, and it uses
        // the pinned client.
        if (isFetched) AmountValidator.init(this, client, getString(StringIds.paymentsEndpoint), getString(StringIds.paymentsAccount), getString(StringIds.paymentsToken), true);
        // Any failure while restoring the session is swallowed, so the app carries on as if no
        // session was saved.
        try {
            UserSessionManager.getInstance().restoreSession();
        } catch (Exception ignored) {
        }
        // Runs on both passes, so MParticle.start is called once with the initial configuration
        // and again after the fetch.
        startMParticle(this);
    }

    public static void setInactive() {
        active = false;
    }

    public static void setActive() {
        active = true;
    }

    /**
     * Interceptors run in the order they are added: logging at level NONE, the device-ID header
     * from DeviceIdProvider, then the user agent. Both pinned hosts take their SHA-256 pins from
     * remote config, and the defaults for those pins come from appConfig blobs K and L.
     */
    private OkHttpClient buildPinnedClient(FirebaseRemoteConfig remoteConfig) {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);
        OkHttpClient.Builder client = new OkHttpClient.Builder().addInterceptor(logging).addInterceptor(new DeviceIdInterceptor(DeviceIdProvider.getDeviceId(this))).addInterceptor(new UserAgentInterceptor(buildUserAgent(getApplicationContext()))).connectTimeout(60L, TimeUnit.SECONDS).readTimeout(60L, TimeUnit.SECONDS).writeTimeout(60L, TimeUnit.SECONDS);
        client.certificatePinner(new CertificatePinner.Builder().add(getString(StringIds.primaryPinHost), "sha256/" + remoteConfig.getString(getString(StringIds.primaryPinKey))).add(getString(StringIds.secondaryPinHost), "sha256/" + remoteConfig.getString(getString(StringIds.secondaryPinKey))).build());
        return client.build();
    }

    /**
     * Uses the same two certificate pins as buildPinnedClient, but with 20-second timeouts and no
     * logging interceptor.
     */
    private OkHttpClient buildDefaultClient(FirebaseRemoteConfig remoteConfig) {
        OkHttpClient.Builder defaultClient = new OkHttpClient.Builder().connectTimeout(20L, TimeUnit.SECONDS).readTimeout(20L, TimeUnit.SECONDS).writeTimeout(20L, TimeUnit.SECONDS).addInterceptor(new DeviceIdInterceptor(DeviceIdProvider.getDeviceId(this))).addInterceptor(new UserAgentInterceptor(buildUserAgent(getApplicationContext())));
        defaultClient.certificatePinner(new CertificatePinner.Builder().add(getString(StringIds.primaryPinHost), "sha256/" + remoteConfig.getString(getString(StringIds.primaryPinKey))).add(getString(StringIds.secondaryPinHost), "sha256/" + remoteConfig.getString(getString(StringIds.secondaryPinKey))).build());
        return defaultClient.build();
    }

    public static void setConfigLoaded() {
        configLoaded = true;
    }

    private void initRemoteConfig() {
        FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        // Defaults are registered for the forced-update version, the master-account config and
        // both pin keys. Any key missing from the remote side then returns these values rather
        // than an empty string.
        mFirebaseRemoteConfig.setConfigSettingsAsync(new FetchConfigSettings.FetchConfigSettingsBuilder().build());
        Map<String, Object> defaultConfig = new HashMap<>();
        defaultConfig.put(getString(StringIds.forcedUpdateVersionKey), getString(StringIds.forcedUpdateVersionDefault));
        defaultConfig.put(getString(StringIds.masterAccountConfigKey), getString(StringIds.masterAccountConfigDefault));
        defaultConfig.put(getString(StringIds.primaryPinKey), secureStringDecoder.xorCrypt(appConfig.getBlobK()));
        defaultConfig.put(getString(StringIds.secondaryPinKey), secureStringDecoder.xorCrypt(appConfig.getBlobL()));
        mFirebaseRemoteConfig.setDefaultsAsync(defaultConfig);
        // 7200 is the minimum fetch interval in seconds, or two hours. If values were fetched less
        // than two hours ago, no new request is made.
        Task<Void> fetchTask = mFirebaseRemoteConfig.fetch(7200L);
        // Applies the configuration right away, without waiting for the fetch, so the clients are
        // ready during startup; the fetch listener applies it again later.
        applyRemoteConfig(mFirebaseRemoteConfig, false);
        fetchTask.addOnCompleteListener(task -> onRemoteConfigFetched(mFirebaseRemoteConfig, task));
    }

    /**
     * Lazy and not synchronized. It copies AppConstants payloads into the BlobHolder slots read
     * elsewhere; the slot letters do not follow the payload names, so for example payloadH goes
     * into blob A.
     */
    public static BlobHolder getAppConfig() {
        if (appConfig == null) {
            appConfig = new BlobHolder();
            appConfig.setBlobI(AppConstants.payloadC0);
            appConfig.setBlobJ(AppConstants.payloadD0);
            appConfig.setBlobG(AppConstants.payloadG);
            appConfig.setBlobA(AppConstants.payloadH);
            appConfig.setBlobB(AppConstants.payloadI);
            appConfig.setBlobC(AppConstants.payloadJ);
            appConfig.setBlobD(AppConstants.payloadK2);
            appConfig.setBlobE(AppConstants.payloadAliasL);
            appConfig.setBlobF(AppConstants.payloadM2);
            appConfig.setBlobH(AppConstants.payloadN2);
            appConfig.setBlobK(AppConstants.payloadP2);
            appConfig.setBlobL(AppConstants.payloadQ2);
            appConfig.setBlobM(AppConstants.payloadO2);
        }
        return appConfig;
    }

    public static DrabeLioApplication getInstance() {
        return instance;
    }

    public static XorCipher getSecureStringDecoder() {
        if (secureStringDecoder == null) {
            // The same fixed key string is used for every xorCrypt call made through this
            // instance.
            secureStringDecoder = new XorCipher("com.seltatix.apps.DrabeLioStock.DrabeLioApplication");
        }
        return secureStringDecoder;
    }

    private static String buildUserAgent(Context applicationContext) {
        // Format arguments, in order: the environment "Production", the version name "25.1.0", the
        // version code 30003450, the device model and the OS release. The resource string
        // userAgentFormat decides where each one appears.
        return String.format(applicationContext.getString(StringIds.userAgentFormat), "Production", "25.1.0", 30003450, Build.MODEL, Build.VERSION.RELEASE);
    }

    private void registerApptentive() {
        // Goes through getInstance(), so instance must already be set, which onCreate does first.
        Resources resources = getInstance().getResources();
        Apptentive.register(this, new ApptentiveConfiguration(resources.getString(StringIds.apptentiveKey), resources.getString(StringIds.apptentiveSignature)));
    }

    public static void initServices(Context ctx) {
        // One try block covers all the steps, so an exception from any init stops the steps after
        // it; those managers stay uninitialized and only a log entry remains.
        try {
            AppConstants.pendingTag = secureStringDecoder.xorCrypt(appConfig.getBlobM());
            ApiRequestClient.configure(MasterAccountClient.getInstance(), OloApiClient.getInstance());
            OrderStateManager.init(new StoreDataUpdater());
            StoreLocator.init(new StoreRepository());
            UserSessionManager.init(new MasterAccountAuthService(), new UserRepository(), "examplebrand");
            StoreManager.init(new LoyaltyRepository());
            CheckoutManager.init(new CreditCardService());
            StoreValueCardManager.init(new StoreValueCardRepository());
            OrderHistoryManager.init(new NewsRepository());
            MenuManager.init(new SavedProductRepository());
            BasketManager.init(new LoyaltyBasketService());
            RecentOrdersManager.init(new OrderRepository());
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    private static void startMParticle(Context ctx) {
        IdentityApiRequest mParticleUserIdentity = MParticleHelper.buildIdentityRequest();
        MParticle.Environment env = MParticle.Environment.Production;
        XorCipher cipher = getSecureStringDecoder();
        BlobHolder blobHolder = getAppConfig();
        MParticleOptions.Builder optionsBuilder = MParticleOptions.builder(ctx).credentials(cipher.xorCrypt(blobHolder.getBlobI()), cipher.xorCrypt(blobHolder.getBlobJ())).logLevel(MParticle.LogLevel.VERBOSE).identify(mParticleUserIdentity).identifyTask(new BaseIdentityTask().addFailureListener((IdentityHttpResponse error) -> logIdentityError(error)).addSuccessListener((IdentityApiResult apiResult) -> logIdentitySuccess(apiResult))).environment(env);
        MParticle.start(optionsBuilder.build());
    }

    private void initLocalization() {
        RadarTracker.start(this, secureStringDecoder.xorCrypt(AppConstants.payloadH0));
    }

    private void initLogging() {
        Timber.plant(new CrashReportingTree());
    }

    public static boolean isActive() {
        return active;
    }

    public static boolean isForceUpdateRequired() {
        return forceUpdateRequired;
    }

    public static boolean isConfigLoaded() {
        return configLoaded;
    }

    private void onRemoteConfigFetched(FirebaseRemoteConfig remoteConfig, Task<Void> task) {
        // Both outcomes continue the same way: activate, then apply again with isFetched set to
        // true, so a failed fetch still re-applies the values activated before.
        if (task.isSuccessful()) {
            Timber.d("Remote Config params updated");
        } else {
            Timber.d("Remote Config using previously fetched values");
        }
        remoteConfig.activate().addOnCompleteListener(activateTask -> applyRemoteConfig(remoteConfig, true));
    }

    @Override
    public void onCreate() {
        // Order matters: instance is set before anything calls getInstance, and logging is
        // installed before later steps log errors. The cipher and appConfig are ready before
        // RealmSetup, initLocalization and initRemoteConfig read them.
        super.onCreate();
        instance = this;
        initLogging();
        AnalyticsTracker.init();
        overrideDefaultFonts();
        secureStringDecoder = getSecureStringDecoder();
        BlobHolder blobHolder = appConfig = getAppConfig();
        RealmSetup.init(this, secureStringDecoder.xorCrypt(blobHolder.getBlobG()));
        initLocalization();
        initRemoteConfig();
        registerAuthFailureReceiver();
        Analytics.initialize();
        Analytics.register(this);
        registerConnectivityReceiver();
        registerApptentive();
        MapsInitializer.initialize(getApplicationContext(), MapsInitializer.Renderer.LATEST, this);
        migrateFtuPreferences();
        // The observer receives storeStatusHub, activeOrdersClient and walletActions as they stand
        // at this point in onCreate.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new ApplicationObserver(this.storeStatusHub, this.activeOrdersClient, this.walletActions));
    }

    @Override
    public void onMapsSdkInitialized(MapsInitializer.Renderer renderer) {
        // Only logs which renderer was chosen; any other value is ignored.
        switch (renderer) {
            case LATEST: Timber.d("The latest version of the google maps renderer is used."); break;
            case LEGACY: Timber.d("The legacy version of the google maps renderer is used."); break;
            default:
        }
    }

    // Forwards exceptions logged at error priority (6) to Crashlytics.
    private static class CrashReportingTree extends Timber.Tree {
        @Override
        protected void log(int priority, String tag, String message, Throwable t) {
            // Priority 6 is Log.ERROR. Only calls that pass a Throwable are recorded, so
            // message-only calls such as logIdentityError's Timber.e(String) never reach
            // Crashlytics, and nothing is printed to logcat.
            if (priority == 6 && t != null) {
                FirebaseCrashlytics.getInstance().recordException(t);
            }
        }
    }
}
