package app.json2;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountJson {
    public long accountId;
    public String accountType;
    public String cardType;
    public String cardSuffix;
    public String description;
    public String expiration;
    public AccountBalanceJson balance;

    public AccountJson(JSONObject jo) throws JSONException{

            this.accountId = jo.getLong("accountid");
            this.accountType = jo.getString("accounttype");
            this.cardType = jo.getString("cardtype");
            this.cardSuffix = jo.getString("cardsuffix");
            this.description = jo.getString("description");
            this.expiration = jo.getString("expiration");
            // isNull is true both for an absent key and for a JSON null, so in either case balance
            // stays null instead of throwing.
            if (!jo.isNull("balance"))
                this.balance = new AccountBalanceJson(jo.getJSONObject("balance"));

    }

}
