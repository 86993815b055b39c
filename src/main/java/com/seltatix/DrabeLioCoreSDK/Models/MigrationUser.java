/*
 * Carries a user's profile fields, marketing subscription flags and related users, built either
 * empty for the parcel reader or from a JSON profile object. The JSON constructor reads snake_case
 * keys into the public camelCase fields and hands the user_relations array to Gson. Any
 * JSONException is logged through Timber and not rethrown, so a failure leaves the fields read so
 * far set and the rest at their defaults.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.seltatix.DrabeLioCoreSDK.Utils.GsonProvider;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcel;
import timber.log.Timber;

@Parcel
public class MigrationUser {

    public String email;
    public String lastName;
    public String firstName;
    public String zipCode;
    public String birthday;
    public String phone;
    public String address;
    public String anniversary;
    public boolean emailSubscription;
    public boolean pushNotificationSubscription;
    public List<UserRelation> userRelations;
    public String favouriteLocation;

    public MigrationUser() {

    }

    /**
     * email, first_name, last_name and zip_code are read with getString, which throws when the key
     * is absent; that jumps to the catch and skips every later field, while the optional keys are
     * checked with isNull first.
     */
    public MigrationUser(JSONObject jsonUserProfile) {
        try {
            this.email = jsonUserProfile.getString("email");
            this.firstName = jsonUserProfile.getString("first_name");
            this.lastName = jsonUserProfile.getString("last_name");
            this.zipCode = jsonUserProfile.getString("zip_code");

            if (!jsonUserProfile.isNull("phone"))
                this.phone = jsonUserProfile.getString("phone");

            if (!jsonUserProfile.isNull("address"))
                this.address = jsonUserProfile.getString("address");

            if (!jsonUserProfile.isNull("birthday"))
                this.birthday = jsonUserProfile.getString("birthday");

            if (!jsonUserProfile.isNull("anniversary"))
                this.anniversary = jsonUserProfile.getString("anniversary");

            // Push notification
            if (!jsonUserProfile.isNull("marketing_pn_subscription")) {
                // Accepts a JSON boolean or a number: getBoolean fails on a number such as 2, and
                // the fallback maps 0 to false and anything else to true, so 2 becomes true; if
                // getInt also fails, the outer catch ends the constructor.
                try {
                    this.pushNotificationSubscription = jsonUserProfile.getBoolean("marketing_pn_subscription");
                } catch (Exception exception) {
                    this.pushNotificationSubscription = (jsonUserProfile.getInt("marketing_pn_subscription") == 0) ? false : true;
                }
            }

            // Email
            if (!jsonUserProfile.isNull("marketing_email_subscription")) {
                // Same boolean-or-number handling as the push flag.
                try {
                    this.emailSubscription = jsonUserProfile.getBoolean("marketing_email_subscription");
                } catch (Exception exception) {
                    this.emailSubscription = (jsonUserProfile.getInt("marketing_email_subscription") == 0) ? false : true;
                }
            }

            // User Relations
            if (!jsonUserProfile.isNull("user_relations")) {
                // The array is turned back into JSON text so the shared Gson instance can map it;
                // the anonymous TypeToken keeps the element type ArrayList<UserRelation> that
                // erasure would otherwise lose.
                JSONArray userRelationsJson = jsonUserProfile.getJSONArray("user_relations");
                Gson gson = GsonProvider.getGson();
                Type foundListType = new TypeToken<ArrayList<UserRelation>>() {
                }.getType();
                this.userRelations = gson.fromJson(userRelationsJson.toString(), foundListType);
            }

            // The field stays null when the key is missing or holds JSON null.
            if(jsonUserProfile.has("favourite_location_ids") && !jsonUserProfile.isNull("favourite_location_ids")){
                this.favouriteLocation = jsonUserProfile.getString("favourite_location_ids");
            }


        } catch (JSONException e) {
            Timber.e(e);
        }
    }
}
