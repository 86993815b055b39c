/*
 * Static calls for the signed-in user's saved cards and for tips, each made through the shared
 * MasterAccountClient instance. fetchCards and addCard turn the JSON response into master-account
 * models, authorize hands back the raw response, and updateCard and deleteCard return nothing.
 */
package app.api;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.seltatix.masteraccountsdk.Models.masteraccountmodels.MasterAccountCreditCard;
import com.seltatix.masteraccountsdk.Models.masteraccountmodels.MasterAccountListObject;

import org.json.JSONObject;

import app.auth.MasterAccountClient;
import app.auth.MasterAccountEndpoint;
import app.json.DateJson;

/**
 * The signed-in user's saved credit cards on the master-account API, and tip authorisation.
 */
public abstract class CreditCardApi {

    public static MasterAccountListObject<MasterAccountCreditCard> fetchCards() {
        // Gson needs the anonymous TypeToken subclass because a plain class literal would lose the
        // generic card type and leave the list elements untyped.
        JSONObject json = MasterAccountClient.getInstance().get(MasterAccountEndpoint.my_account_creditcards);
        return new Gson().fromJson(json.toString(),
                new TypeToken<MasterAccountListObject<MasterAccountCreditCard>>() {
                }.getType());
    }

    public static MasterAccountCreditCard addCard(JSONObject card) {
        JSONObject json = MasterAccountClient.getInstance().post(MasterAccountEndpoint.my_account_creditcards, card.toString());
        // Here the response is parsed by DateJson rather than Gson, and its result is cast to the
        // card class.
        return (MasterAccountCreditCard) DateJson.fromJson(json, MasterAccountCreditCard.class);
    }

    public static void updateCard(JSONObject card, String cardNumber) {
        // The card number is passed after the body, as the extra value the card-number endpoint
        // takes.
        MasterAccountClient.getInstance().put(MasterAccountEndpoint.my_account_creditcards_num, card.toString(), cardNumber);
    }

    public static void deleteCard(String cardNumber) {
        // No body is sent for a delete; only the card number follows.
        MasterAccountClient.getInstance().delete(MasterAccountEndpoint.my_account_creditcards_num, null, cardNumber);
    }

    /**
     * Charges a tip for a placed order to a saved card.
     */
    public static JSONObject authorize(JSONObject tip) {
        return MasterAccountClient.getInstance().post(MasterAccountEndpoint.credit_card_submit_tip, tip.toString());
    }
}
