/*
 * Wraps the location SDK in a singleton that starts it with a provider, switches tracking modes
 * and keeps two flags, radarLoggedIn and radarStarted, in the "radar" shared preferences. start()
 * initializes the SDK, clears the started flag and then calls startForegroundTracking.
 * startForegroundTracking runs only while the user is logged in and tracking has not started. The
 * SDK callback or pauseTracking sets the started flag, which blocks further foreground starts.
 * reportLocation checks the user's geofences, reports geofence state through MParticleHelper and
 * broadcasts "BRGeofenceEntered" the first time a store or lab geofence is seen. onUserLogin sets
 * the login flag; logout clears both flags.
 */
package app.navigation2

import android.content.Context
import android.content.Intent
import android.location.Location
import app.location.BroadcastUtils
import app.location.RealmSetup
import app.location2.LocationProvider
import app.location2.LocationSdk
import app.location2.LocationSdk.LocationSource
import app.location2.LocationSdk.LocationStatus
import app.location2.LocationSdk.TrackingCallback
import app.location2.TrackingMode
import app.location3.Event
import app.location3.Geofence
import app.location3.RadarUser
import logging.Logger
import com.seltatix.apps.stock.DrabeLioApplication

object RadarTracker {
    /**
     * Held in memory only, so it resets when the process restarts; within this object only
     * reportLocation sets it, always to true.
     */
    private var geofenceEntered = false

    @JvmStatic
    fun isGeofenceEntered(): Boolean = geofenceEntered

    @JvmStatic
    fun setGeofenceEntered(value: Boolean) {
        geofenceEntered = value
    }

    // True when logged in to Radar and tracking has not been started yet
    private val isRadarLoggedIn: Boolean
        get() = DrabeLioApplication.getInstance().getSharedPreferences("radar", Context.MODE_PRIVATE)
            .getBoolean("radarLoggedIn", false) && !isRadarStarted

    /**
     * Stays true once tracking has begun, which makes isRadarLoggedIn false. That blocks
     * startForegroundTracking until start() or logout() clears it.
     */
    private val isRadarStarted: Boolean
        get() = DrabeLioApplication.getInstance().getSharedPreferences("radar", Context.MODE_PRIVATE)
            .getBoolean("radarStarted", false)

    @JvmStatic
    fun start(context: Context, radarKey: String) {
        LocationSdk.initialize(
            context, radarKey,
            object : LocationProvider() {
                override fun requestLocation(
                    context: Context,
                    location: Location,
                    isDefault: Boolean,
                    source: LocationSource
                ) {
                    // no-op
                }

                override fun registerListener(context: Context, status: LocationStatus) {
                    // Every status delivered here is logged at error level; no flag or geofence
                    // state changes.
                    Logger.error("RadarSDK Error: " + status)
                }

                override fun addGeofences(
                    context: Context,
                    events: Array<Event>,
                    user: RadarUser?
                ) {
                    // no-op
                }

                override fun reportLocation(
                    context: Context,
                    location: Location,
                    user: RadarUser
                ) {
                    // Picks the first geofence whose type is "store" or "lab", and a null array is
                    // walked as empty; for types ["office", "lab", "store"] the lab entry wins
                    // because the loop breaks at the first match.
                    var storeGeofence: Geofence? = null
                    val geofences = user.geofences
                    for (geofence in geofences ?: arrayOf<Geofence>()) {
                        if (geofence.type == "store" || geofence.type == "lab") {
                            storeGeofence = geofence
                            break
                        }
                    }

                    // Three outcomes: no geofences reports state false; a store or lab match
                    // reports true and may broadcast; geofences present with no match leave both
                    // the reported state and geofenceEntered untouched.
                    if (geofences == null || geofences.isEmpty()) {
                        MParticleHelper.setGeofenceState(false)
                    } else if (storeGeofence != null) {
                        MParticleHelper.setGeofenceState(true)
                        // The guard keeps repeated location reports from broadcasting again while
                        // the flag stays true; the matched geofence's storeId travels as the
                        // intent extra.
                        if (!isGeofenceEntered()) {
                            setGeofenceEntered(true)
                            val pushIntent = Intent()
                            pushIntent.action = "BRGeofenceEntered"
                            pushIntent.putExtra("storeId", storeGeofence.storeId)
                            BroadcastUtils.send(RealmSetup.appContext, pushIntent)
                        }
                    }
                }

                override fun removeGeofence(context: Context, message: String) {
                    Logger.info("RadarSDK: $message")
                }
            }
        );
        // Clearing the flag first lets startForegroundTracking proceed even if an earlier session
        // left radarStarted set, provided radarLoggedIn is true.
        setRadarStarted(false)
        startForegroundTracking()
    }

    private fun setRadarStarted(value: Boolean) {
        DrabeLioApplication.getInstance().getSharedPreferences("radar", Context.MODE_PRIVATE).edit()
            .putBoolean(
                "radarStarted",
                value
            ).apply()
    }

    private fun setRadarLoggedIn(value: Boolean) {
        DrabeLioApplication.getInstance().getSharedPreferences("radar", Context.MODE_PRIVATE).edit()
            .putBoolean(
                "radarLoggedIn",
                value
            ).apply()
    }

    @JvmStatic
    fun onUserLogin(userId: String) {
        LocationSdk.setUserId(userId)
        // Only the flag is written here; no tracking begins until startForegroundTracking passes
        // its check.
        setRadarLoggedIn(true)
    }


    /**
     * Runs when logged in, whether or not tracking has started. It marks tracking as started, so a
     * later startForegroundTracking is skipped until start() or logout().
     */
    @JvmStatic
    fun pauseTracking() {
        if (isRadarLoggedIn || isRadarStarted) {
            LocationSdk.setTrackingMode(TrackingMode.PASSIVE)
            setRadarStarted(true)
        }
    }

    @JvmStatic
    fun startForegroundTracking() {
        // isRadarLoggedIn already includes !isRadarStarted, so this does nothing when logged out
        // or once any earlier run set the started flag.
        if (isRadarLoggedIn) {
            LocationSdk.startForegroundTracking(object : TrackingCallback {
                override fun onLocationUpdate(
                    status: LocationStatus,
                    location: Location?,
                    events: Array<Event>?,
                    user: RadarUser?
                ) {
                    Logger.info("Radar foreground tracking starting")
                    // Runs on every update the callback receives, not just the first; repeat
                    // writes store the same true value.
                    setRadarStarted(true)
                }
            }
            )
        }
    }

    @JvmStatic
    fun logout() {
        LocationSdk.logout()
        Logger.info("Radar tracking stopped")
        // With both flags cleared, startForegroundTracking stays a no-op until onUserLogin sets
        // radarLoggedIn again.
        setRadarLoggedIn(false)
        setRadarStarted(false)
    }
}
