/*
 * Manages saved payment cards and order submission against the master-account backend, and keeps a
 * local Realm copy of the card list. Server card calls go through CreditCardApi, and each change
 * then refreshes the local copy, either by refetching or by rewriting the whole stored list
 * through saveCardsLocally, which also broadcasts CreditCardUpdated. The three order methods
 * (guest card, saved card, stored-value card) each confirm that the basket offers the matching
 * billing scheme, fill a MasterAccountBasketSubmitPost, and hand it to submitOrder for the POST.
 * The default card is picked from the list CheckoutManager returns.
 */
package app.data.repositories;

import com.seltatix.DrabeLioCoreSDK.Errors.DrabeLioException;
import com.seltatix.DrabeLioCoreSDK.Models.Basket;
import com.seltatix.DrabeLioCoreSDK.Models.CreditCard;
import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder;
import com.seltatix.DrabeLioCoreSDK.Models.StoreValueCard;
import com.seltatix.DrabeLioCoreSDK.Utils.BackgroundTaskUtils;
import com.seltatix.masteraccountsdk.Models.masteraccountmodels.MasterAccountBasketSubmitPost;
import com.seltatix.masteraccountsdk.Models.masteraccountmodels.MasterAccountCreditCard;

import app.api.CreditCardApi;
import app.auth.MasterAccountClient;
import app.auth.MasterAccountEndpoint;
import app.api.BasketApi;
import app.data.BasketManager;
import app.data.CheckoutManager;
import app.data.RecentOrdersManager;
import app.data.StoreValueCardManager;
import app.data.UserSessionManager;
import app.data.realm.RealmCreditCard;
import app.json2.BillingField;
import app.json2.GiftCardConfig;
import app.json2.RecentOrderJson;
import app.location.BroadcastUtils;
import app.location.RealmSetup;
import app.model.types.AppEvent;
import app.model.types.DataSource;
import app.repository.CreditCardStore;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class CreditCardService extends CreditCardStore {

  /**
   * Converts every stored RealmCreditCard into a plain CreditCard before closing the Realm, so the
   * returned objects stay usable after close; an empty store gives an empty list.
   */
  private List getStoredCards() {
    Realm realm = Realm.getDefaultInstance();
    RealmResults cards = realm.where(RealmCreditCard.class).findAll();
    List<CreditCard> cardList = new ArrayList<>();
    for (RealmCreditCard card : (RealmResults<RealmCreditCard>) cards)
      cardList.add(card.toCreditCard());
    realm.close();
    return cardList;
  }

  /**
   * Rewrites the whole local card set in one transaction, so any stored card missing from the
   * given list disappears.
   */
  private void saveCardsLocally(final List cards) {
    Realm realm = Realm.getDefaultInstance();
    realm.executeTransaction(new Realm.Transaction() {
      @Override
      public void execute(Realm realm) {
        // Delete all locally stored cards
        realm.delete(RealmCreditCard.class);

        // copy the cards to realm objects and save them in realm
        List savedCards = (List) rx.Observable.from(cards)
            .map(new rx.functions.Func1() {
              @Override
              public Object call(Object creditCard) {
                return new RealmCreditCard((CreditCard) creditCard);
              }
            }).toList().toBlocking().first();
        realm.copyToRealmOrUpdate(savedCards);
      }
    });
    realm.close();
    // Sent after executeTransaction has committed and the Realm is closed, so listeners reacting
    // to CreditCardUpdated read the new list.
    BroadcastUtils.sendEvent(RealmSetup.appContext, AppEvent.CreditCardUpdated);
  }

  /**
   * Updates an existing card identified by its number, sending only display name, expiry and
   * default flag, then refetches from the server, which also rewrites the local store.
   */
  @Override
  public void saveCreditCard(CreditCard card) throws JSONException {
    JSONObject post = new JSONObject();
    post.put("displayname", card.getFirstName() + " " + card.getLastName());
    // Year padded to four digits and month to two, e.g. year "2027", month "3" gives "202703";
    // non-numeric strings make Integer.valueOf throw NumberFormatException.
    post.put("expires", String.format("%04d", Integer.valueOf(card.getExpiryyear()))
        + String.format("%02d", Integer.valueOf(card.getExpirymonth())));
    post.put("isDefault", card.isDefault());
    CreditCardApi.updateCard(post, card.getCardnumber());
    getCreditCards(DataSource.OriginalData);
  }

  /**
   * Server delete comes first; the local removal goes through the inherited deleteCardLocally.
   */
  @Override
  public void deleteCreditCard(CreditCard card) {
    CreditCardApi.deleteCard(card.getCardnumber());
    deleteCardLocally(card);
  }

  /**
   * Guest checkout: the full card details, including cvv and zip, travel in the submit post
   * instead of a saved-card reference.
   */
  @Override
  public RecentOrder placeOrderWithCard(Basket basket, CreditCard cartCard, String orderEmailAddress)
      throws DrabeLioException, JSONException {
    // Fails before any request is built when the basket has no credit-card billing scheme.
    if (BasketApi.getBillingScheme(basket.basketId, BasketApi.creditCardType) == null)
      throw new DrabeLioException("Credit card payments not available for this store");
    MasterAccountBasketSubmitPost basketSubmit = new MasterAccountBasketSubmitPost();
    // A "guest" userType makes submitOrder skip the cache refreshes and the local recent-order
    // record.
    basketSubmit.userType = "guest";
    basketSubmit.billingSchemeId = "1";
    basketSubmit.billingMethod = "creditcard";
    basketSubmit.amount = basket.total;
    basketSubmit.cardNumber = cartCard.getCardnumber();
    basketSubmit.cardtype = cartCard.getCardType();
    basketSubmit.expiryYear = cartCard.getExpiryyear();
    basketSubmit.expiryMonth = cartCard.getExpirymonth();
    basketSubmit.cvv = cartCard.getCvv();
    basketSubmit.zip = cartCard.getZip();
    basketSubmit.firstName = cartCard.getFirstName();
    basketSubmit.lastName = cartCard.getLastName();
    basketSubmit.emailAddress = orderEmailAddress;
    basketSubmit.country = "usa";
    return submitOrder(basket, basketSubmit);
  }

  /**
   * The basket's contact number travels in the contactNumber field. Only non-guest orders refresh
   * stored-value cards and recent orders in the background and add the order locally.
   */
  private RecentOrder submitOrder(Basket basket, MasterAccountBasketSubmitPost basketSubmit) throws JSONException {
    if (BasketManager.getInstance().getContactNumber() != null)
      basketSubmit.contactNumber = BasketManager.getInstance().getContactNumber();
    // The basket id is passed as the endpoint argument and the serialized post as the body; the
    // response is parsed into a RecentOrder for every user type.
    JSONObject responseJSON = MasterAccountClient.getInstance().executeEndpoint("POST",
        MasterAccountEndpoint.submit_order, basketSubmit.toJSON().toString(), basket.basketId);

    // Do not track recent orders in guest baskets
    RecentOrder order = new RecentOrderJson(responseJSON).toRecentOrder();
    if (!Objects.equals(basketSubmit.userType, "guest")) {
      // Both refreshes are handed to BackgroundTaskUtils, while addRecentOrder runs on the calling
      // thread before the order is returned.
      BackgroundTaskUtils.execute(new BackgroundTaskUtils.Task() {
        @Override
        public void run() {
          StoreValueCardManager.getInstance().getCards(DataSource.OriginalData);
        }
      });
      BackgroundTaskUtils.execute(new BackgroundTaskUtils.Task() {
        @Override
        public void run() {
          RecentOrdersManager.getInstance().getCachedOrders(DataSource.OriginalData);
        }
      });
      RecentOrdersManager.getInstance().addRecentOrder(order);
    }
    return order;
  }

  /**
   * Adds a new card on the server with full number, cvv and a nested billing address holding only
   * the postal code, then merges the server's copy into the local list.
   */
  @Override
  public CreditCard updateCreditCard(CreditCard card) throws JSONException {
    JSONObject post = new JSONObject();
    post.put("cardtype", card.getCardType());
    post.put("cardnumber", card.getCardnumber());
    post.put("cvv", card.getCvv());
    post.put("displayname", card.getFirstName() + " " + card.getLastName());
    post.put("expires", String.format("%04d", Integer.valueOf(card.getExpiryyear()))
        + String.format("%02d", Integer.valueOf(card.getExpirymonth())));
    JSONObject billingaddress = new JSONObject();
    billingaddress.put("postalcode", card.getZip());
    post.put("billingaddress", billingaddress);
    post.put("isDefault", card.isDefault());

    MasterAccountCreditCard savedCard = CreditCardApi.addCard(post);

    // The local list is read after the server add. Example: stored A (default) and B, new card C
    // returned as default gives A cleared, then A, B, C saved with only C default; a non-default C
    // leaves A's flag as it was.
    List<CreditCard> cards = getStoredCards();

    // if the new saved card is default, make all others as not default
    if (savedCard.getIsdefault()) {
      for (CreditCard card2 : cards)
        if (card2.isDefault())
          card2.setDefault(false);
    }

    CreditCard newCard = savedCard.toCreditCard();
    cards.add(newCard);
    saveCardsLocally(cards);
    return newCard;
  }

  /**
   * CachedData reads only the local store; any other source fetches from the server and overwrites
   * the local store with the result.
   */
  @Override
  public List getCreditCards(DataSource dataSource) {
    if (dataSource == DataSource.CachedData)
      return getStoredCards();
    else {
      List<MasterAccountCreditCard> serverCards = CreditCardApi.fetchCards().getList();
      List<CreditCard> creditCards = new ArrayList<>();
      for (MasterAccountCreditCard card : serverCards)
        creditCards.add(card.toCreditCard());
      saveCardsLocally(creditCards);
      return creditCards;
    }
  }

  /**
   * Signed-in checkout: the saved card is referenced by its number in a "ccId" billing field, and
   * the session token stored under "olo" authenticates the user; no cvv is sent.
   */
  @Override
  public RecentOrder placeOrder(Basket basket, CreditCard creditCard) throws DrabeLioException, JSONException {
    if (BasketApi.getBillingScheme(basket.basketId, BasketApi.creditCardType) == null)
      throw new DrabeLioException("Credit card payments not available for this store");
    MasterAccountBasketSubmitPost basketSubmit = new MasterAccountBasketSubmitPost();
    basketSubmit.userType = "user";
    basketSubmit.authToken = UserSessionManager.getInstance().getToken("olo");
    basketSubmit.billingMethod = "creditcard";
    basketSubmit.billingFields = new ArrayList<>();
    basketSubmit.billingFields.add(new BillingField("ccId", creditCard.getCardnumber()));
    basketSubmit.expiryMonth = creditCard.getExpirymonth();
    basketSubmit.expiryYear = creditCard.getExpiryyear();
    basketSubmit.saveOnFile = "false";
    basketSubmit.amount = basket.total;
    return submitOrder(basket, basketSubmit);
  }

  /**
   * Returns the first card flagged default, else the first card, else null for an empty list.
   * Example: [A, B(default)] gives B; [A, B] with no default gives A.
   */
  @Override
  public CreditCard getDefaultCreditCard(DataSource dataSource) {
    List<CreditCard> cards = CheckoutManager.getInstance().getCards(dataSource);
    CreditCard newCard = (CreditCard) rx.Observable.from(cards).firstOrDefault(null,
        new rx.functions.Func1() {
          @Override
          public Object call(Object creditCard) {
            return ((CreditCard) creditCard).isDefault();
          }
        }).toBlocking().first();
    if (newCard == null && !cards.isEmpty())
      newCard = cards.get(0);
    return newCard;
  }

  /**
   * Stored-value checkout: card number and pin go as billing fields, and the scheme id comes from
   * the basket's gift-card billing scheme rather than a fixed value.
   */
  @Override
  public RecentOrder placeOrderWithStoreValueCard(Basket basket, StoreValueCard card)
      throws DrabeLioException, JSONException {
    GiftCardConfig scheme =
        BasketApi.getBillingScheme(basket.basketId, BasketApi.giftCardType);
    if (scheme == null)
      throw new DrabeLioException("Gift card payment not available for this store");

    MasterAccountBasketSubmitPost basketSubmit = new MasterAccountBasketSubmitPost();
    basketSubmit.userType = "user";
    basketSubmit.authToken = UserSessionManager.getInstance().getToken("olo");
    basketSubmit.billingMethod = "storedvalue";
    basketSubmit.billingFields = new ArrayList<>();
    basketSubmit.billingFields.add(new BillingField("number", card.getCardNumber()));
    basketSubmit.billingFields.add(new BillingField("pin", card.getCardPin()));
    basketSubmit.billingSchemeId = Long.toString(scheme.id);
    basketSubmit.saveOnFile = "false";
    basketSubmit.amount = basket.total;
    return submitOrder(basket, basketSubmit);
  }

  /**
   * orderID is added only for a non-null basketId; the other keys are always put, though org.json
   * drops a key whose value is null.
   */
  @Override
  public void authorizePayment(CreditCard selectedCard, double tipAmount, String basketId, String storeId,
                               String userId, String email) throws JSONException {
    JSONObject jsonObject = new JSONObject();
    if (basketId != null) {
      jsonObject.put("orderID", basketId);
    }
    jsonObject.put("tipAmount", tipAmount);
    jsonObject.put("userID", userId);
    jsonObject.put("email", email);
    jsonObject.put("storeID", storeId);
    jsonObject.put("ccID", selectedCard.getCardnumber());

    CreditCardApi.authorize(jsonObject);
  }

  /**
   * Same service name as MasterAccountAuthService returns.
   */
  @Override
  public String getServiceName() {
    return "masteraccount";
  }
}
