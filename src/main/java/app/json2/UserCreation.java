package app.json2;

import com.seltatix.DrabeLioCoreSDK.Models.User;
import com.seltatix.DrabeLioCoreSDK.Models.UserToken;

import org.json.JSONObject;

public class UserCreation {
    public String firstName;
    public String lastName;
    public String emailAddress;
    public String contactNumber;
    public String authToken;
    public String reference;
    public String basketId;


    public UserCreation(JSONObject jo) {
        try {
            this.firstName = jo.getString("firstname");
            this.lastName = jo.getString("lastname");
            this.emailAddress = jo.getString("emailaddress");
            this.authToken = jo.getString("authtoken");
            this.contactNumber = jo.getString("contactnumber");
            this.reference = jo.getString("reference");
            this.basketId = jo.getString("basketid");
        } catch (Throwable x) {
            throw sneakyThrow(x);
        }
    }

    /**
     * The User receives the name, email and contact number, plus one UserToken built from a fixed
     * label and authToken. reference and basketId stay on this object only.
     */
    public User toUser() {
        User u = new User();
        u.setEmailAddress(this.emailAddress);
        u.setFirstName(this.firstName);
        u.setLastName(this.lastName);
        u.addUserToken(new UserToken("olo", this.authToken));
        u.setContactNumber(this.contactNumber);
        return u;
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
