package app.json2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A message tied to one product id; both keys are required, so a missing one throws JSONException.
 */
public class ProductNotice {
    public long productId;
    public String message;

    public ProductNotice(JSONObject jo) throws JSONException {
        this.productId = jo.getLong("productid");
        this.message = jo.getString("message");
    }
}
