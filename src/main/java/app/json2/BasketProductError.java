package app.json2;

import org.json.JSONObject;

/**
 * One product the ordering API refused in a batch: its position in the request and why.
 */
public class BasketProductError {

    public int num;
    public String message;

    public BasketProductError(JSONObject obj) {
        this.num = obj.optInt("num");
        this.message = obj.optString("message", null);
    }
}
