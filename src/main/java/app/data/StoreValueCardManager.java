/*
 * Holds one process-wide card manager, which init creates and getInstance returns. It forwards
 * listing, balance transfer, reload, design issue and re-initialization calls directly to a
 * StoreValueCardService.
 */
package app.data;

import com.seltatix.DrabeLioCoreSDK.Errors.DrabeLioException;
import com.seltatix.DrabeLioCoreSDK.Errors.NotImplementedException;
import com.seltatix.DrabeLioCoreSDK.Models.StoreValueCard;
import com.seltatix.DrabeLioCoreSDK.Models.StoreValueCardDesign;

import app.model.types.DataSource;

import logging.Logger;
import drabelio.service.StoreValueCardService;

import java.util.List;

import org.json.JSONException;

public class StoreValueCardManager {

	private static StoreValueCardManager instance;
	private StoreValueCardService cardService;

	private StoreValueCardManager(StoreValueCardService service) {
		cardService = service;
	}

	/**
	 * A second call logs a warning and keeps the first service.
	 */
	public static void init(StoreValueCardService cardService) {
		if (instance != null) {
			Logger.warn("Instance is already initialized");
			return;
		}
		StoreValueCardManager manager = new StoreValueCardManager(cardService);
		instance = manager;
	}

	/**
	 * Null until init has run.
	 */
	public static StoreValueCardManager getInstance() {
		return instance;
	}

	public List<StoreValueCard> getCards(DataSource dataSource) {
		return cardService.getStoreValueCards(dataSource);
	}


	/**
	 * Returns the service's result for the transfer; its errors pass through unchanged.
	 */
	public StoreValueCard transferBalance(StoreValueCard fromCard, StoreValueCard toCard) throws DrabeLioException, JSONException {
		return cardService.transferBalance(fromCard, toCard);
	}

	public StoreValueCard addValue(StoreValueCard card, String paymentRefId, double amount,String dollarAmount) throws Exception {
		return cardService.reloadCard(card, paymentRefId, amount,dollarAmount);
	}

	/**
	 * Re-initializes the service; UserSessionManager.clearSession calls this and logs any failure.
	 */
	public void refresh() throws NotImplementedException {
		cardService.initialize();
	}

	/**
	 * Forwards to the service's updateCardDesign with the chosen design, alias and balance flag.
	 */
	public StoreValueCard issueCard(StoreValueCard surrogateCard, StoreValueCardDesign selectedCardDesign, String accountAlias, boolean withBalance) {
		return cardService.updateCardDesign(surrogateCard, selectedCardDesign, accountAlias, withBalance);
	}

}
