/*
 * A payment request that adds billing fields, scheme id, amount, country and card type to the JSON
 * object built by its parent class.
 */
package com.seltatix.masteraccountsdk.Models.masteraccountmodels;

import android.text.TextUtils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.json2.BillingField;
import app.json2.PaymentRequest;

public class MasterAccountBasketSubmitPost extends PaymentRequest {
    public String cardtype;
    public String country;
    public List<BillingField> billingFields;
    public String billingSchemeId;
    public double amount;

    @Override
    public JSONObject toJSON() throws JSONException {
        JSONObject dict = super.toJSON();
        // "billingfields" is written only when the list has entries, each converted by its own
        // toJSON and placed at the same index.
        if (billingFields != null && billingFields.size() > 0) {
            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < billingFields.size(); i++) {
                jsonArray.put(i, billingFields.get(i).toJSON());
            }
            dict.put("billingfields", jsonArray);
        }

        // Scheme id and card type are skipped when null or empty. Amount and country are put
        // unconditionally.
        if(!TextUtils.isEmpty(billingSchemeId))
        {
            dict.put("billingschemeid", billingSchemeId);
        }

        dict.put("amount", amount);

        dict.put("country", country);

        if(cardtype != null && !cardtype.isEmpty()) {
            dict.put("cardtype", cardtype);
        }

        return dict;
    }
}
