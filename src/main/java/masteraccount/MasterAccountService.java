package masteraccount;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.seltatix.DrabeLioCoreSDK.Models.StoreValueCard;
import com.seltatix.masteraccountsdk.Models.masteraccountmodels.MasterAccountListObject;
import com.seltatix.masteraccountsdk.Models.masteraccountmodels.MasterStoreValueCard;

import org.json.JSONException;
import org.json.JSONObject;

import app.auth.MasterAccountClient;
import app.auth.MasterAccountEndpoint;
import app.json.DateJson;

/**
 * Stored-value (gift) cards of the signed-in user on the master-account API: list, reload,
 * update and balance transfer.
 */
public abstract class MasterAccountService {

    public static MasterAccountListObject<MasterStoreValueCard> fetchStoreValueCards() {
        JSONObject json = MasterAccountClient.getInstance().get(MasterAccountEndpoint.my_account_storedvaluecards);
        return new Gson().fromJson(json.toString(),
                new TypeToken<MasterAccountListObject<MasterStoreValueCard>>() {
                }.getType());
    }

    /**
     * Adds value to the card from the payment card named in body.
     */
    public static MasterStoreValueCard reloadStoreValueCard(JSONObject body, String cardId) {
        JSONObject json = MasterAccountClient.getInstance().post(MasterAccountEndpoint.my_account_storedvaluecard_expand, body.toString(), cardId);
        return (MasterStoreValueCard) DateJson.fromJson(json, MasterStoreValueCard.class);
    }

    public static MasterStoreValueCard updateStoreValueCard(MasterStoreValueCard card) {
        JSONObject json = MasterAccountClient.getInstance().put(MasterAccountEndpoint.my_account_storedvaluecard_expand, DateJson.toJson(card), card.getUuid());
        return (MasterStoreValueCard) DateJson.fromJson(json, MasterStoreValueCard.class);
    }

    /**
     * Moves the whole balance of fromCard onto toCard. fromCard is the card being merged, as
     * MergeCardProgressDialog builds it: only its number and PIN are known (it has no id yet), so
     * it is named by its number and proves itself with its PIN.
     */
    public static void transferCardBalance(StoreValueCard fromCard, StoreValueCard toCard) throws JSONException {
        JSONObject body = new JSONObject();
        body.put("transferTo", toCard.getCardId());
        body.put("pin", fromCard.getCardPin());
        MasterAccountClient.getInstance().patch(MasterAccountEndpoint.transfer_balance, body.toString(), fromCard.getCardNumber());
    }
}
