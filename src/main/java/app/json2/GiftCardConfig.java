package app.json2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GiftCardConfig {
    public long id;
    public String name;
    public String type;
    public boolean supportsFullAddressCollection;
    public AccountJson[] accounts;

    public GiftCardConfig(JSONObject jo) throws JSONException{

            this.id = jo.getLong("id");
            this.name = jo.getString("name");
            this.type = jo.getString("type");
            // When the key is absent, supportsFullAddressCollection keeps its default of false.
            if(jo.has("supportsfulladdresscollection")){
                this.supportsFullAddressCollection = jo.getBoolean("supportsfulladdresscollection");
            }
            // Absent or JSON null accounts leave the array null. Any failure inside AccountJson
            // propagates out of this constructor.
            if (!jo.isNull("accounts")) {
                JSONArray ja = jo.getJSONArray("accounts");
                this.accounts = new AccountJson[ja.length()];
                for (int i = 0; i < ja.length(); i++)
                    this.accounts[i] = new AccountJson(ja.getJSONObject(i));
            }


    }
}
