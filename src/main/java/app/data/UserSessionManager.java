/*
 * Keeps the logged-in user for the app and routes account calls to a primary UserService; a
 * secondary service, when set, handles delivery addresses and supplies a second auth token. Login,
 * profile and password calls go to the primary service. After them attachTokens adds the secondary
 * token, and setCurrentUser stores the user both here and in the primary service. isLoggedIn only
 * checks that a user is held, and calls guarded by requireAuthenticated fail when none is. Logout
 * and clearSession drop the user and reset the other managers; init builds the one instance that
 * getInstance returns.
 */
package app.data;

import android.text.TextUtils;

import com.seltatix.DrabeLioCoreSDK.Errors.DrabeLioException;
import com.seltatix.DrabeLioCoreSDK.Errors.NotImplementedException;
import com.seltatix.DrabeLioCoreSDK.Errors.UserNotAuthenticated;
import com.seltatix.DrabeLioCoreSDK.Models.Basket;
import com.seltatix.DrabeLioCoreSDK.Models.DeliveryAddress;
import com.seltatix.DrabeLioCoreSDK.Models.MigrationUser;
import com.seltatix.DrabeLioCoreSDK.Models.User;
import com.seltatix.DrabeLioCoreSDK.Models.UserToken;

import app.location.BroadcastUtils;
import app.location.RealmSetup;
import app.model.types.AppEvent;
import app.model.types.DataSource;
import app.navigation2.RadarTracker;

import logging.Logger;
import lombok.SneakyThrows;
import drabelio.service.UserService;

import java.io.UnsupportedEncodingException;
import java.util.List;

import org.json.JSONException;

/**
 * Handles basic user management tasks. Such as login/signup, modify profile, etc.
 */
public class UserSessionManager {
	private static UserSessionManager instance;
	/**
	 * Null means logged out; getCurrentUser hands out clones of it.
	 */
	private User currentUser;
	private UserService primaryService;
	private UserService secondaryService;
	/**
	 * Set by init and passed to the secondary service when a token for it is requested.
	 */
	private String deviceToken = "";


	private UserSessionManager(UserService primaryService, UserService secondaryService) {
		this.primaryService = primaryService;
		this.secondaryService = secondaryService;
	}

	public static UserSessionManager getInstance() {
		return instance;
	}

	/**
	 * Throws UserNotAuthenticated when no user is held; SneakyThrows lets that checked error
	 * escape without a throws clause.
	 */
	@SneakyThrows
	private void requireAuthenticated() {
		if (!isLoggedIn()) {
			throw new UserNotAuthenticated();
		}
	}

	/**
	 * A second call logs a warning and keeps the first services and device token.
	 */
	public static void init(UserService primaryService, UserService secondaryService, String deviceToken) {
		if (instance != null) {
			Logger.warn("Instance is already initialized");
			return;
		}
		UserSessionManager worker = new UserSessionManager(primaryService, secondaryService);
		worker.deviceToken = deviceToken;
		instance = worker;
	}

	/**
	 * Broadcasts UserAuthenticated, stores the user, and reports the user id to RadarTracker.
	 */
	private void onAuthenticated(User user) {
		BroadcastUtils.sendEvent(RealmSetup.appContext, AppEvent.UserAuthenticated);
		setCurrentUser(user);
		RadarTracker.onUserLogin(user.getUserId());
	}

	/**
	 * Tokens are attached before the user is stored, so the held user carries the secondary token.
	 */
	public User updateUser(User user) throws JSONException {
		requireAuthenticated();
		User updated = primaryService.updateUserProfile(user);
		attachTokens(updated);
		setCurrentUser(updated);
		return updated;
	}


	public User removeUser(User user) throws NotImplementedException {
		return primaryService.deleteUser(user);

	}

	public List<User> getActiveOrders() {
		return primaryService.getActiveOrders();
	}

	public User login(String email, String password, String socialToken) throws NotImplementedException, JSONException {
		return loginInternal(email, password, socialToken, true);
	}

	/**
	 * A non-null socialToken goes to loginWithCredentials and a null one to registerUser; passing
	 * attachTokens as false skips the secondary token.
	 */
	public User loginInternal(String email, String password, String socialToken, boolean attachTokens) throws NotImplementedException, JSONException {
		User user;
		if (socialToken != null) {
			user = primaryService.loginWithCredentials(email, password, socialToken);
		} else {
			user = primaryService.registerUser(email, password);
		}
		if (attachTokens) {
			attachTokens(user);
		}
		onAuthenticated(user);
		return user;
	}




	public User changePassword(String oldPassword, String newPassword) throws DrabeLioException, JSONException {
		requireAuthenticated();
		User user = primaryService.changePassword(oldPassword, newPassword);
		attachTokens(user);
		setCurrentUser(user);
		return user;
	}


	/**
	 * The user is dropped first, then each service and manager is reset in its own try. A failure
	 * there, including a manager not yet initialized, is logged and the remaining resets still
	 * run.
	 */
	public void clearSession() {
		currentUser = null;

		try {
			refreshService();
		} catch (Exception e) {
			Logger.error(e);
		}
		try {
			OrderHistoryManager.getInstance().shutdown();
		} catch (Exception e) {
			Logger.error(e);
		}
		try {
			StoreManager.getInstance().shutdown();
		} catch (Exception e) {
			Logger.error(e);
		}
		try {
			StoreValueCardManager.getInstance().refresh();
		} catch (Exception e) {
			Logger.error(e);
		}
		try {
			StoreLocator.getInstance().refresh();
		} catch (Exception e) {
			Logger.error(e);
		}
		try {
			BasketManager.getInstance().discardBasket();
		} catch (Exception e) {
			Logger.error(e);
		}
		try {
			RecentOrdersManager.getInstance().shutdown();
		} catch (Exception e) {
			Logger.error(e);
		}
		try {
			MenuManager.getInstance().shutdown();
		} catch (Exception e) {
			Logger.error(e);
		}
		try {
			CheckoutManager.getInstance().reset();
		} catch (Exception e) {
			Logger.error(e);
		}
	}

	public User updateProfile(User user) throws UnsupportedEncodingException, JSONException {
		return updateProfileOptionally(user, true);

	}

	/**
	 * The service's resetPassword result replaces the given user and then goes through the same
	 * authenticated path as a login.
	 */
	public User updateProfileOptionally(User user, boolean updateUserToken) throws UnsupportedEncodingException, JSONException {
		user = primaryService.resetPassword(user);
		if (updateUserToken) {
			attachTokens(user);
		}
		onAuthenticated(user);
		return user;
	}


	public void saveDeliveryAddress(DeliveryAddress deliveryAddress) {
		if (secondaryService != null) {
			secondaryService.saveDeliveryAddress(deliveryAddress);
		} else {
			primaryService.saveDeliveryAddress(deliveryAddress);
		}
	}

	/** The address book screen's names: the services remove an address through saveDeliveryAddress. */
	public void deleteDeliveryAddress(DeliveryAddress deliveryAddress) {
		saveDeliveryAddress(deliveryAddress);
	}

	public List<DeliveryAddress> getDeliveryAddresses() throws JSONException {
		return getOrders();
	}

	public void deleteAccount() throws NotImplementedException {
		primaryService.deleteAccount();
	}

	public List<DeliveryAddress> getOrders() throws JSONException {
		return getOrdersByType(DataSource.OriginalData);
	}

	/**
	 * The secondary service is used when set; getOrders asks with original data.
	 */
	public List<DeliveryAddress> getOrdersByType(DataSource dataSource) throws JSONException {
		if (secondaryService != null) {
			return secondaryService.getSavedAddresses(dataSource);
		} else {
			return primaryService.getSavedAddresses(dataSource);
		}
	}

	public User getCurrentUser() {
		if (currentUser != null) {
			// Hand out a copy so callers cannot change the stored user
			try {
				return (User) currentUser.clone();
			} catch (CloneNotSupportedException e) {
				Logger.error(e);
				// A clone failure is logged and null is returned.
				return null;
			}
		}
		return null;
	}


	public MigrationUser getMigrationUser(String invitationCode) throws NotImplementedException {
		return primaryService.migrateUser(invitationCode);
	}

	/**
	 * Runs only when both services are set. The user's primary-service token and the device token
	 * are exchanged for a secondary token, which is added under the secondary service's name. The
	 * current basket id, or an empty string when there is no basket, is then put on the user.
	 */
	public void attachTokens(User user) throws JSONException {
		if (primaryService != null && secondaryService != null) {
			String primaryToken = user.getUserToken(primaryService.getServiceName());
			Basket basket = BasketManager.getInstance().getBasket();
			String basketId = (basket != null) ? basket.basketId : "";
			String secondaryToken = secondaryService.getAuthToken(deviceToken, primaryToken);
			user.addUserToken(new UserToken(secondaryService.getServiceName(), secondaryToken));
			user.setBasketId(basketId);
		}
	}

	public User fetchUserDetails(User user, DataSource dataSource) throws JSONException {
		requireAuthenticated();

		User updated = primaryService.refreshUser(user, dataSource);
		attachTokens(updated);
		setCurrentUser(updated);
		// Returns a clone of the stored user, not the object the service returned.
		return getCurrentUser();
	}


	/**
	 * Fails when logged out; otherwise reads the held user's token for that service name.
	 */
	public String getToken(String serviceName) {
		requireAuthenticated();
		return currentUser.getUserToken(serviceName);
	}

	// Loads the current user from the primary service.
	public void restoreSession() throws UserNotAuthenticated {
		// Sets the field directly, so no event is broadcast, no gcm id is carried over and the
		// primary service is not told.
		currentUser = fetchCurrentUser();
	}

	public boolean isLoggedIn() {
		return currentUser != null;
	}

	public User fetchCurrentUser() throws UserNotAuthenticated {
		return primaryService.getCurrentUser();
	}

	/**
	 * Returns true on every path; a failing service logout is logged, and the local session is
	 * still cleared.
	 */
	public boolean logout() {
		// Nothing to do when not logged in
		if (!isLoggedIn())
			return true;

		try {
			primaryService.logout();
		} catch (Exception e) {
			Logger.error(e);
		}

		clearSession();
		return true;
	}


	public void refreshService() throws NotImplementedException {
		primaryService.initialize();
	}

	/**
	 * user must be non-null.
	 */
	public void setCurrentUser(User user) {

		// Keep the previous user's gcm token when the new user has none
		if (currentUser != null && TextUtils.isEmpty(user.getGcmRegId())) {
			user.setGcmRegId(currentUser.getGcmRegId());
		}

		// Store the user in the user service
		primaryService.setCurrentUser(user);

		// we keep a copy of the current user in our state here.
		currentUser = user;
	}


	/**
	 * Replaces the held user without the gcm carry-over and without telling the primary service.
	 */
	public void assignUser(User user) {
		this.currentUser = user;
	}


	/**
	 * Requires a held user; the social login result becomes current without attachTokens.
	 */
	public User fetchUser(String socialToken) throws NotImplementedException, JSONException {
		requireAuthenticated();
		User user = primaryService.loginWithSocial(socialToken);
		setCurrentUser(user);
		return user;
	}
}
