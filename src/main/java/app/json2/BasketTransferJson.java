package app.json2;

import com.seltatix.DrabeLioCoreSDK.Models.Basket;
import com.seltatix.DrabeLioCoreSDK.Models.BasketTransfer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BasketTransferJson {
    public BasketPayload basket;
    public String[] itemsNotTransferred;

    public BasketTransferJson(JSONObject jo) throws JSONException{

        this.basket = new BasketPayload(jo.getJSONObject("basket"));

        // An absent or JSON null key leaves itemsNotTransferred null, not an empty array.
        if (!jo.isNull("itemsnottransferred")) {
            JSONArray ja = jo.getJSONArray("itemsnottransferred");
            this.itemsNotTransferred = new String[ja.length()];
            for (int i = 0; i < ja.length(); i++)
                this.itemsNotTransferred[i] = ja.getString(i);
        }

    }

    public BasketTransfer toBasketTransfer(Basket existingBasket) {
        BasketTransfer bt = new BasketTransfer();
        // The parsed payload is combined with the caller's existing basket through withFlags. The
        // same array reference is assigned to the result.
        bt.basket = this.basket.withFlags(existingBasket);
        bt.itemsNotTransferred = this.itemsNotTransferred;
        return bt;
    }
}
