/*
 * Carries a signed-in user's session fields, built either from JSON or from five values. It writes
 * them back to JSON, or converts them into the User model with an "olo" token and the basket id.
 */
package app.json2;

import com.seltatix.DrabeLioCoreSDK.Models.User;
import com.seltatix.DrabeLioCoreSDK.Models.UserToken;

import org.json.JSONObject;

public class UserSession {


    public String authToken;
    public String firstName;
    public String lastName;
    public String cardSuffix;
    public String emailAddress;
    public String basketId;


    /**
     * All six keys are required here, and a missing one throws JSONException undeclared through
     * sneakyThrow.
     */
    public UserSession(JSONObject jsonObject) {
        try {
            authToken = jsonObject.getString("authtoken");
            firstName = jsonObject.getString("firstname");
            lastName = jsonObject.getString("lastname");
            cardSuffix = jsonObject.getString("cardsuffix");
            emailAddress = jsonObject.getString("emailaddress");
            basketId = jsonObject.getString("basketid");
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * authToken is not written. org.json drops a key whose value is null, so a session made by the
     * five-argument constructor produces JSON with no "basketid".
     */
    public JSONObject toJson() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("firstname", firstName);
            jsonObject.put("lastname", lastName);
            jsonObject.put("cardsuffix", cardSuffix);
            jsonObject.put("emailaddress", emailAddress);
            jsonObject.put("basketid", basketId);
            return jsonObject;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public User toUser() {
        User user = new User();
        user.setEmailAddress(this.emailAddress);
        user.setFirstName(this.firstName);
        user.setLastName(this.lastName);
        user.addUserToken(new UserToken("olo", authToken));
        user.setBasketId(this.basketId);
        return user;
    }

    /**
     * This constructor leaves basketId null, and toUser then passes null to setBasketId.
     */
    public UserSession(String authToken, String firstName, String lastName, String cardSuffix, String emailAddress) {
        this.authToken = authToken;
        this.firstName = firstName;
        this.lastName = lastName;
        this.cardSuffix = cardSuffix;
        this.emailAddress = emailAddress;
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
