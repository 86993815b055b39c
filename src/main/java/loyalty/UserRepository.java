/*
 * Implements the user account service against the ordering server's user API under the "olo"
 * service name, caching only delivery addresses in Realm. Calls that need authentication take the
 * token either from UserSessionManager or from a passed User, and server results are converted
 * into User or DeliveryAddress models. Addresses follow the same pattern as the other
 * repositories: CachedData reads Realm, and any other source fetches from the server and replaces
 * the Realm table. Five operations are not supported here and throw NotImplementedException.
 */
package loyalty;

import android.text.TextUtils;

import app.api.UserApi;
import app.data.UserSessionManager;
import app.data.realm.RealmDeliveryAddress;
import app.json2.CreateUserRequest;
import app.json2.DeliveryAddressJson;
import app.json2.UserCreation;
import app.json2.UserSession;
import app.model.types.DataSource;


import com.seltatix.DrabeLioCoreSDK.Errors.NotImplementedException;
import com.seltatix.DrabeLioCoreSDK.Models.DeliveryAddress;
import com.seltatix.DrabeLioCoreSDK.Models.MigrationUser;
import com.seltatix.DrabeLioCoreSDK.Models.User;


import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class UserRepository extends app.repository.UserRepository {

	private void saveDeliveryAddresses(List deliveryAddresses)
	{
		Realm realm = Realm.getDefaultInstance();
		realm.beginTransaction();
		// Conversion, deletion of the old rows and insertion of the new ones all share one
		// transaction.
		List realmDeliveryAddresses =
				(List) rx.Observable.from(deliveryAddresses)
						.map(new rx.functions.Func1<DeliveryAddress, RealmDeliveryAddress>() {
							@Override
							public RealmDeliveryAddress call(DeliveryAddress deliveryAddress)
							{
								return new RealmDeliveryAddress(deliveryAddress);
							}
						})
						.toList().toBlocking().firstOrDefault(new ArrayList<RealmDeliveryAddress>());

		RealmResults existingAddresses =
				realm.where(RealmDeliveryAddress.class).findAll();
		existingAddresses.deleteAllFromRealm();
		// This is a plain insert rather than an upsert, so the delete just before it is what keeps
		// earlier rows from remaining beside the new ones.
		realm.copyToRealm(realmDeliveryAddresses);
		realm.commitTransaction();
		realm.close();
	}

	/**
	 * Sends the number with whatever token is passed, which may be a freshly issued one rather
	 * than the session token.
	 */
	private void saveContactNumber(String token, String contactNumber)
			throws JSONException {
		UserApi.updateContactDetails(token, contactNumber);
	}

	private List loadDeliveryAddresses()
	{
		Realm realm = Realm.getDefaultInstance();

		// Rows become plain DeliveryAddress objects before the instance is closed.
		List deliveryAddresses =
		(List) rx.Observable.from(realm.where(RealmDeliveryAddress.class).findAll())
				.map(new rx.functions.Func1<RealmDeliveryAddress, DeliveryAddress>() {
					@Override
					public DeliveryAddress call(RealmDeliveryAddress e)
					{
						return e.toDeliveryAddress();
					}
				})
				.toList().toBlocking()
				.firstOrDefault(new ArrayList<DeliveryAddress>());
		realm.close();
		return deliveryAddresses;
	}

	@Override
	public List getSavedAddresses(DataSource dataSource) throws JSONException {
		if (dataSource == DataSource.CachedData)
		{
			return loadDeliveryAddresses();
		}
		else
		{
			String token = UserSessionManager.getInstance().getToken(getServiceName());

			DeliveryAddressJson[] addressJsons = UserApi.getDeliveryAddresses(token);

			List addresses = new ArrayList();
			// The server's order is kept both in the returned list and in the rows written to
			// Realm.
			for (int i=0; i<addressJsons.length; i++)
			{
				addresses.add(addressJsons[i].toDeliveryAddress());
			}
			saveDeliveryAddresses(addresses);
			return addresses;
		}
	}

	@Override
	public String getAuthToken(String brandId, String phoneNumber)
			throws JSONException {
		// Delegates with an empty international code.
		return getPhoneToken(brandId, phoneNumber, "");
	}

	public String getPhoneToken(String brandId, String phoneNumber, String intlCode)
			throws JSONException
	{
		return UserApi.getOrCreateAuthToken(brandId, phoneNumber, intlCode);
	}


	@Override
	public String getServiceName()
	{
		return "olo";
	}

	@Override
	public User changePassword(String oldPassword, String newPassword) throws JSONException {
		// Returns the session user object as it is. A JSONException from the server call
		// propagates before anything is returned.
		User currentUser = UserSessionManager.getInstance().getCurrentUser();
		UserApi.changePassword(currentUser.getUserToken(getServiceName()), oldPassword, newPassword);
		return currentUser;
	}

	@Override
	public User loginWithSocial(String accessToken)
			throws NotImplementedException {
		throw new NotImplementedException();
	}

	@Override
	public User loginWithCredentials(String email, String password,
									 String pin) throws NotImplementedException {
		throw new NotImplementedException();
	}

	@Override
	public void deleteAccount() throws NotImplementedException {
		throw new NotImplementedException();
	}

	@Override
	public User refreshUser(User user, DataSource dataSource) throws JSONException
	{
		// Two server calls use the same user token: the profile first, then the contact number,
		// which is set on the newly built User. The passed user is only read for its token.
		User currentStyleUser = UserApi.getUserInfo(user.getUserToken(getServiceName())).toUser();
		currentStyleUser.setContactNumber(UserApi.getContactDetails(user.getUserToken(getServiceName())));

		return currentStyleUser;
	}

	@Override
	public void saveDeliveryAddress(DeliveryAddress deliveryAddress)
	{
		String token = UserSessionManager.getInstance().getToken(getServiceName());
		UserApi.deleteDeliveryAddress(token, deliveryAddress.getId());
	}

	@Override
	public User registerUser(String email, String password) throws JSONException
	{
		return UserApi.authenticate(email, password, null).toUser();
	}

	@Override
	public User resetPassword(User user) throws JSONException {
		CreateUserRequest createUserRequest = new CreateUserRequest(
				user.getFirstName(), user.getLastName(), user.getEmailAddress(),
				user.getPassword(), user.getContactNumber());
		UserCreation userCreation =
				UserApi.createUser(createUserRequest);
		User resultUser = userCreation.toUser();
		// The contact number is sent with the auth token from the creation response, and only when
		// it is non-empty. TextUtils.isEmpty treats null as empty.
		if (!TextUtils.isEmpty(user.getContactNumber()))
		{
			saveContactNumber(userCreation.authToken, user.getContactNumber());
		}
		return resultUser;
	}

	@Override
	public User updateUserProfile(User user) throws JSONException {
		User currentStyleUser = UserSessionManager.getInstance().getCurrentUser();

		// The token comes from the session user, not from the argument, so only the name and email
		// fields are taken from user.
		UserSession userSession = new UserSession(currentStyleUser.getUserToken(getServiceName()), user.getFirstName(), user.getLastName(),
				"", user.getEmailAddress());

		User updatedStyleUser = UserApi.updateUser(userSession).toUser();
		// The contact number stored on the result is whatever updateContactDetails returns.
		updatedStyleUser.setContactNumber(UserApi.updateContactDetails(currentStyleUser.getUserToken(getServiceName()), user.getContactNumber()));
		return updatedStyleUser;
	}

	@Override
	public List getActiveOrders() {
		// Served from session memory with no server call.
		return UserSessionManager.getInstance().getActiveOrders();
	}

	@Override
	public boolean logout()
	{
		User currentStyleUser = UserSessionManager.getInstance().getCurrentUser();

		UserApi.deleteUser(currentStyleUser.getUserToken(getServiceName()));

		return true;
	}

	@Override
	public MigrationUser migrateUser(String token) throws NotImplementedException {
		throw new NotImplementedException();
	}

	@Override
	public User deleteUser(User user) throws NotImplementedException {
		throw new NotImplementedException();
	}

}
