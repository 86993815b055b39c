/*
 * Stored-value card operations: changing a card's design, reloading it with a payment token and
 * amount, moving balance between two cards, and listing cards from a DataSource. Each change
 * returns a StoreValueCard.
 */
package drabelio.service;

import com.seltatix.DrabeLioCoreSDK.Errors.DrabeLioException;
import com.seltatix.DrabeLioCoreSDK.Models.StoreValueCard;
import com.seltatix.DrabeLioCoreSDK.Models.StoreValueCardDesign;

import app.model.types.DataSource;

import java.util.List;

import org.json.JSONException;

public interface StoreValueCardService extends BaseService {
    StoreValueCard updateCardDesign(StoreValueCard card, StoreValueCardDesign design, String text, boolean remove);

    /**
     * Declares plain Exception, so callers must catch or rethrow the broadest checked type.
     */
    StoreValueCard reloadCard(StoreValueCard card, String paymentToken, double amount, String paymentType) throws Exception;

    /**
     * Declares DrabeLioException and JSONException, which apply to both cards.
     */
    StoreValueCard transferBalance(StoreValueCard fromCard, StoreValueCard toCard) throws DrabeLioException, JSONException;

    List getStoreValueCards(DataSource ds);
}
