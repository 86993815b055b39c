/*
 * Reads Firebase Remote Config values and turns three JSON entries into model objects with Gson.
 * If parsing fails, or if Gson returns null, the reader falls back to the model's no-argument
 * default. The remaining entry is returned as a raw string. Every read uses whatever values the
 * Remote Config instance holds at that moment; this class triggers no fetch.
 */
package app.util3

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.JsonSyntaxException
import com.seltatix.apps.stock.utils.DashboardReorderState
import com.seltatix.apps.stock.utils.GeolocationPromoModel
import com.seltatix.apps.stock.utils.HomeHeaderModel
import com.google.gson.Gson

class RemoteConfigReader(
    private val gson: Gson
) {
    /**
     * A getter, so each read goes through FirebaseRemoteConfig.getInstance() instead of keeping a
     * reference.
     */
    private val remoteConfig: FirebaseRemoteConfig
        get() = FirebaseRemoteConfig.getInstance()

    fun getDashboardReorderState(): DashboardReorderState {
        val remoteJson = remoteConfig.getString("dashboard_reorder_banner")
        // For some input, such as empty text, Gson returns null instead of throwing. The throw
        // turns that case into a failure so that getOrDefault supplies the default. runCatching
        // also catches any other exception during parsing.
        return runCatching {
            gson.fromJson(remoteJson, DashboardReorderState::class.java)
                ?: throw JsonSyntaxException("Returned null for empty json")
        }
            .getOrDefault(DashboardReorderState())
    }

    fun getGeolocationPromo(): GeolocationPromoModel {
        val remoteJson = remoteConfig.getString("geolocation_promo_tile")
        return runCatching {
            gson.fromJson(remoteJson, GeolocationPromoModel::class.java)
                ?: throw JsonSyntaxException("Returned null for empty json")
        }
            .getOrDefault(GeolocationPromoModel())
    }

    fun getHomeHeader(): HomeHeaderModel {
        val remoteJson = remoteConfig.getString("home_header")
        return runCatching {
            gson.fromJson(remoteJson, HomeHeaderModel::class.java)
                ?: throw JsonSyntaxException("Returned null for empty json")
        }
            .getOrDefault(HomeHeaderModel())
    }

    /**
     * Returned without parsing or a fallback, so callers get exactly the string Remote Config
     * holds.
     */
    fun getHealthySfCharge(): String = remoteConfig.getString("healthy_sf_charge")

    companion object
}
