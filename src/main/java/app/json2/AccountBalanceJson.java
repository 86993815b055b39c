/*
 * Reads an account balance object from JSON. The balance, message and success keys are all
 * required, so a missing or mistyped one throws JSONException.
 */
package app.json2;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountBalanceJson {
    public double balance;
    public String message;
    public boolean success;

    public AccountBalanceJson(JSONObject jo) throws JSONException{

            this.balance = jo.getDouble("balance");
            this.message = jo.getString("message");
            this.success = jo.getBoolean("success");
    }
}
