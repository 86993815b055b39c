package app.json2;

import com.seltatix.DrabeLioCoreSDK.Models.OrderChoice;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One choice of an ordered product; name, quantity and chainchoiceid are all required, and a
 * missing key throws JSONException.
 */
public class OrderChoiceJson {
    public String name;
    public int quantity;
    public long chainChoiceId;

    public OrderChoiceJson(JSONObject jo) throws JSONException{

            this.name = jo.getString("name");
            this.quantity = jo.getInt("quantity");
            this.chainChoiceId = jo.getLong("chainchoiceid");


    }

    public OrderChoice toOrderChoice() {
        return new OrderChoice(this.name, this.quantity, this.chainChoiceId);
    }

}
