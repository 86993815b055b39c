/*
 * Account operations for the current user. They set and read that user, change or reset the
 * password, get a token, log in by social token or credentials, and log out. They also register,
 * update or refresh the profile, handle saved and delivery addresses and active orders, and delete
 * or migrate the account. getCurrentUser throws UserNotAuthenticated. Both logins and the deletion
 * and migration calls declare NotImplementedException.
 */
package drabelio.service;

import com.seltatix.DrabeLioCoreSDK.Errors.DrabeLioException;
import com.seltatix.DrabeLioCoreSDK.Errors.NotImplementedException;
import com.seltatix.DrabeLioCoreSDK.Errors.UserNotAuthenticated;
import com.seltatix.DrabeLioCoreSDK.Models.DeliveryAddress;
import com.seltatix.DrabeLioCoreSDK.Models.MigrationUser;
import com.seltatix.DrabeLioCoreSDK.Models.User;

import app.model.types.DataSource;

import java.io.UnsupportedEncodingException;
import java.util.List;

import org.json.JSONException;

public interface UserService extends BaseService {
    void setCurrentUser(User user);

    User getCurrentUser() throws UserNotAuthenticated;

    User changePassword(String oldPassword, String newPassword) throws DrabeLioException, JSONException;

    /**
     * Returns the token as a String rather than a User, unlike the login methods.
     */
    String getAuthToken(String email, String password) throws JSONException;

    User loginWithSocial(String token) throws NotImplementedException, JSONException;

    /**
     * Takes email, password and token together, unlike loginWithSocial, which takes only a token.
     */
    User loginWithCredentials(String email, String password, String token) throws NotImplementedException, JSONException;

    User refreshUser(User user, DataSource ds) throws JSONException;

    /**
     * Reports its outcome as a boolean instead of through a checked exception.
     */
    boolean logout();

    User registerUser(String email, String password) throws JSONException;

    User updateUserProfile(User user) throws JSONException;

    /**
     * Also declares UnsupportedEncodingException, which no other method here does.
     */
    User resetPassword(User user) throws UnsupportedEncodingException, JSONException;

    List getSavedAddresses(DataSource ds) throws JSONException;

    void saveDeliveryAddress(DeliveryAddress address);

    List getActiveOrders();

    void deleteAccount() throws NotImplementedException;

    User deleteUser(User user) throws NotImplementedException;

    MigrationUser migrateUser(String uid) throws NotImplementedException;
}
