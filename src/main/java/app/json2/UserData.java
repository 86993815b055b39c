/*
 * Reads a user's name, email and auth token from JSON and converts them into the User model with
 * one UserToken.
 */
package app.json2;

import com.seltatix.DrabeLioCoreSDK.Models.User;
import com.seltatix.DrabeLioCoreSDK.Models.UserToken;

import org.json.JSONException;
import org.json.JSONObject;

public class UserData {
    public String firstName;
    public String lastName;
    public String emailAddress;
    public String authToken;

    public UserData(JSONObject jsonObject) throws JSONException {
        // Accepts either the user object itself or a wrapper that holds it under "user". optString
        // then gives "" for any missing field, so {"user":{"firstname":"A"}} yields firstName "A"
        // and the other fields empty.
        if (jsonObject.has("user")) {
            jsonObject = jsonObject.getJSONObject("user");
        }

        firstName = jsonObject.optString("firstname");
        lastName = jsonObject.optString("lastname");
        emailAddress = jsonObject.optString("emailaddress");
        authToken = jsonObject.optString("authtoken");
    }

    public User toUser() {
        User user = new User();
        user.setEmailAddress(this.emailAddress);
        user.setFirstName(this.firstName);
        user.setLastName(this.lastName);
        user.addUserToken(new UserToken("olo", authToken));
        return user;
    }
}
