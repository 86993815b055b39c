/*
 * Authenticates and manages users against the master-account backend through the
 * MasterAccountClient singleton. Login posts a password-grant form, installs the returned
 * MasterToken in the client, then loads the profile. The access and refresh tokens are stored on
 * the User under getServiceName() and getRefreshTokenKey(). getCurrentUser copies those tokens
 * from the session user back into the client, and profile calls made after that carry them.
 * Methods that rebuild a User from a server response copy both tokens over from the input user,
 * since the profile response carries none, and several repository operations only return null or
 * do nothing.
 */
package app.data.repositories;

import android.text.TextUtils;

import com.seltatix.DrabeLioCoreSDK.Errors.DrabeLioException;
import com.seltatix.DrabeLioCoreSDK.Errors.UserNotAuthenticated;
import com.seltatix.DrabeLioCoreSDK.Models.DeliveryAddress;
import com.seltatix.DrabeLioCoreSDK.Models.MigrationUser;
import com.seltatix.DrabeLioCoreSDK.Models.RecentOrderStatus;
import com.seltatix.DrabeLioCoreSDK.Models.User;
import com.seltatix.DrabeLioCoreSDK.Models.UserToken;
import com.seltatix.masteraccountsdk.Models.masteraccountmodels.LoyaltyStatus;
import com.seltatix.masteraccountsdk.Models.masteraccountmodels.MasterAccountUser;
import com.seltatix.masteraccountsdk.Models.masteraccountmodels.MasterToken;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import app.auth.MasterAccountEndpoint;
import app.auth.MasterAccountClient;
import app.data.UserSessionManager;
import app.json.DateJson;
import logging.Logger;
import app.model.types.DataSource;
import okhttp3.FormBody;
import app.repository.UserRepository;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;


public class MasterAccountAuthService extends UserRepository {

  /**
   * Uses whatever token the client currently holds, so callers set it first (login, the Facebook
   * branch of resetPassword, getCurrentUser).
   */
  private MasterAccountUser getMasterAccountUser()
  {
    JSONObject profile = MasterAccountClient.getInstance().get(MasterAccountEndpoint.my_account, null);

    return (MasterAccountUser) DateJson.fromJson(profile, MasterAccountUser.class);
  }

  /**
   * Links the given registration id to the user's loyalty card number through a single-entry
   * externalAccounts array with operation "add".
   */
  private void addExternalAccount(String gcmRegId, String loyaltyAccountNumber) throws JSONException {
    JSONObject json = new JSONObject();
    json.put("printedCardNumber", loyaltyAccountNumber);
    json.put("operation", "add");
    json.put("merchantId", 482);
    JSONObject externalAccount = new JSONObject();
    externalAccount.put("integration", MasterAccountClient.lastError);
    externalAccount.put("accountCode", gcmRegId);
    externalAccount.put("appIdentifier", MasterAccountClient.userAgent);
    json.put("externalAccounts", new JSONArray().put(externalAccount));

    MasterAccountClient.getInstance().post(MasterAccountEndpoint.edit_external_account, json.toString());
  }

  /**
   * Returns null, not an empty list.
   */
  @Override
  public List getSavedAddresses(DataSource source) {
    return null;
  }

  /**
   * Map key for the refresh token among a User's tokens; the access token sits under
   * getServiceName().
   */
  public String getRefreshTokenKey() {
    return "refresh";
  }

  /**
   * Always fetches the profile from the server, whatever dataSource is, and carries both tokens
   * over from currentUser.
   */
  @Override
  public User refreshUser(User currentUser, DataSource dataSource) {
    MasterAccountUser masterAccountUser = getMasterAccountUser();
    User user = masterAccountUser.toUser();
    user.addUserToken(new UserToken(getServiceName(), currentUser.getUserToken(getServiceName())));
    user.addUserToken(new UserToken(getRefreshTokenKey(), currentUser.getUserToken(getRefreshTokenKey())));
    return user;
  }

  @Override
  public String getServiceName() {
    return "masteraccount";
  }

  /**
   * Makes no token request: it registers socialToken as an external account of the session user
   * and returns that same user object.
   */
  @Override
  public User loginWithSocial(String socialToken) throws JSONException {
    User currentUser = UserSessionManager.getInstance().getCurrentUser();
    addExternalAccount(socialToken, currentUser.getLoyaltyAccountNumber());
    return currentUser;
  }

  /**
   * Any failure, whether a request, a missing "recentActiveOrders" key or a parse error, is logged
   * and yields an empty list; entries already parsed are discarded.
   */
  @Override
  public List getActiveOrders() {
    try {
      JSONArray list = MasterAccountClient.getInstance().get(MasterAccountEndpoint.user_active_orders)
          .getJSONArray("recentActiveOrders");
      List<RecentOrderStatus> ret = new ArrayList<>();
      for (int i = 0; i < list.length(); i++)
        ret.add((RecentOrderStatus) DateJson.fromJson(list.getJSONObject(i), RecentOrderStatus.class));
      return ret;
    } catch (Exception ex) {
      Logger.logException(ex);
    }
    return new ArrayList<>();
  }

  /**
   * Creates no account here; it only logs in with the given credentials and no push token.
   */
  @Override
  public User registerUser(String email, String password) throws JSONException {
    return loginWithCredentials(email, password, null);
  }

  /**
   * Sends the user as JSON with PUT, rebuilds the User from the response and keeps the caller's
   * tokens.
   */
  @Override
  public User updateUserProfile(User user) {
    MasterAccountUser masterAccountUser = new MasterAccountUser(user);
    String updateUserPost = DateJson.toJson(masterAccountUser);
    JSONObject updated = MasterAccountClient.getInstance().put(MasterAccountEndpoint.update_user, updateUserPost, null);

    masterAccountUser = (MasterAccountUser) DateJson.fromJson(updated, MasterAccountUser.class);
    User newUser = masterAccountUser.toUser();
    newUser.addUserToken(new UserToken(getServiceName(), user.getUserToken(getServiceName())));
    newUser.addUserToken(new UserToken(getRefreshTokenKey(), user.getUserToken(getRefreshTokenKey())));

    return newUser;
  }

  /**
   * With expiresIn 0 and type "Bearer", the session tokens are installed in the client; with no
   * session user the client token is left unchanged.
   */
  @Override
  public User getCurrentUser() throws UserNotAuthenticated {

    User currentUser = super.getCurrentUser();
    if (currentUser != null) {
      String authToken = currentUser.getUserToken(getServiceName());
      String refreshToken = currentUser.getUserToken(getRefreshTokenKey());
      MasterToken masterToken = new MasterToken();
      masterToken.setAccessToken(authToken);
      masterToken.setRefreshToken(refreshToken);
      masterToken.setTokenType("Bearer");
      masterToken.setExpiresIn(0);
      MasterAccountClient.getInstance().setToken(masterToken);
    }

    return currentUser;
  }

  /**
   * Clears the client token, posts the user with loyalty enabled to the complete_profile endpoint,
   * and returns the parsed result with the input user's tokens.
   */
  @Override
  public User deleteUser(User user) {
    MasterAccountUser masterAccountUser = new MasterAccountUser(user);
    LoyaltyStatus loyalty = new LoyaltyStatus();
    loyalty.setEnabled(true);
    masterAccountUser.setLoyaltyStatus(loyalty);
    MasterAccountClient.getInstance().setToken(null);
    JSONObject resultJSON = MasterAccountClient.getInstance().post(MasterAccountEndpoint.complete_profile, DateJson.toJson(masterAccountUser), new Object[]{null});
    masterAccountUser = (MasterAccountUser) DateJson.fromJson(resultJSON, MasterAccountUser.class);
    User newUser = masterAccountUser.toUser();
    newUser.addUserToken(new UserToken(getServiceName(), user.getUserToken(getServiceName())));
    newUser.addUserToken(new UserToken(getRefreshTokenKey(), user.getUserToken(getRefreshTokenKey())));
    return newUser;
  }

  @Override
  public MigrationUser migrateUser(String email) {
    return null;
  }

  /**
   * The token must be set in the client before getMasterAccountUser, because the profile request
   * uses it; a null or empty push token skips external-account registration.
   */
  @Override
  public User loginWithCredentials(String username, String password, String pushNotificationToken) throws JSONException {
    MasterAccountClient client = MasterAccountClient.getInstance();
    FormBody formpost = new FormBody.Builder()
        .add("grant_type", "password")
        .add("client_id", client.getClientId())
        .add("client_secret", client.getClientSecret())
        .add("scope", client.getScope())
        .add("username", username)
        .add("password", password)
        .build();
    JSONObject loginResponse = client.postBody(client.getTokenPath(), formpost, MasterAccountClient.formContentType, false);
    MasterToken token = (MasterToken) DateJson.fromJson(loginResponse, MasterToken.class);
    // set it as token
    client.setToken(token);
    MasterAccountUser masterAccountUser = getMasterAccountUser();
    User currentUser = masterAccountUser.toUser();
    if (!TextUtils.isEmpty(pushNotificationToken))
      addExternalAccount(pushNotificationToken, currentUser.getLoyaltyAccountNumber());
    currentUser.addUserToken(new UserToken(getServiceName(), token.getAccessToken()));
    currentUser.addUserToken(new UserToken(getRefreshTokenKey(), token.getRefreshToken()));
    return currentUser;
  }

  /**
   * A null PUT response is treated as failure; on success the profile is reloaded through
   * refreshUser, keeping the session user's tokens.
   */
  @Override
  public User changePassword(String oldPassword, String newPassword) throws DrabeLioException, JSONException {
    User currentUser = UserSessionManager.getInstance().getCurrentUser();
    JSONObject json = new JSONObject();
    json.put("email", currentUser.getEmailAddress());
    json.put("secret", oldPassword);
    json.put("newsecret", newPassword);
    json.put("userid", currentUser.getUserId());
    json.put("provider", "Acme Coffee");
    String finalJSON = json.toString();
    if (MasterAccountClient.getInstance().put(MasterAccountEndpoint.change_password, finalJSON, null) == null)
      throw new DrabeLioException("Operation failed, check your current password and try again");
    return refreshUser(currentUser, DataSource.OriginalData);
  }

  @Override
  public String getAuthToken(String email, String password) {
    return null;
  }

  /**
   * Drops the client token, then runs the inherited initialize(); always reports true.
   */
  @Override
  public boolean logout() {
    MasterAccountClient.getInstance().setToken(null);
    initialize();
    return true;
  }

  /**
   * Creates an account on either branch: a Facebook user completes sign-up and gets a token
   * directly, while any other user is created and then logged in with the same email and password;
   * the returned user replaces the input.
   */
  @Override
  public User resetPassword(User user) throws UnsupportedEncodingException, JSONException {
    if (user.isFbSignUp()) {
      // complete the sign-up of a Facebook user
      JSONObject json = new JSONObject();
      json.put("birthday", user.getBirthday());
      json.put("phone", user.getContactNumber());
      json.put("postalcode", user.getZipCode());
      json.put("emailOptIn", user.isEmailSubscription());
      // Each value is URL-encoded because it travels as an endpoint argument, not in the body;
      // URLEncoder.encode declares UnsupportedEncodingException even though UTF-8 is always
      // available.
      JSONObject authResult = MasterAccountClient.getInstance().post(MasterAccountEndpoint.complete_sign_up_facebook,null,
          URLEncoder.encode(user.getFbUserId(), "utf-8"),
          URLEncoder.encode(json.toString(), "utf-8"),
          URLEncoder.encode(MasterAccountClient.getInstance().getScope(), "utf-8"),
          URLEncoder.encode(MasterAccountClient.getInstance().getInitialClientId(), "utf-8"),
          URLEncoder.encode(MasterAccountClient.getInstance().getInitialClientSecret(), "utf-8")
      );
      MasterToken token = (MasterToken) DateJson.fromJson(authResult, MasterToken.class);
      MasterAccountClient.getInstance().setToken(token);
      MasterAccountUser masterAccountUser = getMasterAccountUser();
      User currentUser = masterAccountUser.toUser();
      if (!TextUtils.isEmpty(user.getGcmRegId()))
        addExternalAccount(user.getGcmRegId(), currentUser.getLoyaltyAccountNumber());
      currentUser.addUserToken(new UserToken(getServiceName(), token.getAccessToken()));
      currentUser.addUserToken(new UserToken(getRefreshTokenKey(), token.getRefreshToken()));
      user = currentUser;
    } else {
      JSONObject json = new JSONObject();
      json.put("firstname", user.getFirstName());
      json.put("lastname", user.getLastName());
      json.put("email", user.getEmailAddress());
      json.put("password", user.getPassword());
      json.put("birthday", user.getBirthday());
      json.put("phone", user.getContactNumber());
      json.put("postalcode", user.getZipCode());
      json.put("emailOptIn", user.isEmailSubscription());
      JSONObject loyaltyStatus = new JSONObject();
      loyaltyStatus.put("enabled", true);
      json.put("loyalty", loyaltyStatus);

      if(!TextUtils.isEmpty(user.getReferralCode()))
        json.put("promoCode", user.getReferralCode());

      // The create response is not inspected; the user returned comes from the login that follows.
      MasterAccountClient.getInstance().post(MasterAccountEndpoint.create_user, json.toString(), null);
      // Login with details to get user token
      user = loginWithCredentials(user.getEmailAddress(), user.getPassword(), user.getGcmRegId());
    }
    // return user with auth token
    return user;
  }

  @Override
  public void saveDeliveryAddress(DeliveryAddress deliveryAddress) {

  }

  /**
   * Sends a DELETE to the delete_user endpoint and ignores its result.
   */
  @Override
  public void deleteAccount() {
    MasterAccountClient.getInstance().delete(MasterAccountEndpoint.delete_user, null);
  }
}
