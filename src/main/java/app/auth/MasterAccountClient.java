/*
 * Talks to the master account token and account services over OkHttp, keeping one shared instance
 * and its current bearer token. configure must run first to set the two base URLs and the two
 * credential pairs. The execute-style overrides call ensureValidToken, which fetches or refreshes
 * the token under a static lock before each request goes out. onBeforeRequest then attaches the
 * token as an Authorization header except on token-path calls. parseResponse turns 200/201 bodies
 * into JSON and every other status into a thrown exception, usually a DrabeLioException.
 */
package app.auth;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.text.TextUtils;

import com.seltatix.DrabeLioCoreSDK.Errors.DrabeLioException;
import com.seltatix.DrabeLioCoreSDK.Models.User;
import com.seltatix.DrabeLioCoreSDK.Models.UserToken;
import com.seltatix.masteraccountsdk.Models.masteraccountmodels.MasterToken;

import java.net.HttpURLConnection;
import java.util.ArrayList;

import api.client.JsonApiClient;
import app.data.UserSessionManager;
import app.json.DateJson;
import app.olo.OloApiConfig.Endpoints;
import logging.Logger;
import lombok.SneakyThrows;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;

import org.json.JSONException;
import org.json.JSONObject;

public class MasterAccountClient extends JsonApiClient {

    private String clientId, clientSecret;
    private String accountPath;
    private String tokenPath;
    protected MasterToken masterToken;

    protected static MasterAccountClient instance = null;

    public String baseUrl2;

    public static String lastError = "";
    public static String userAgent;

    public static final MediaType formContentType = MediaType.get("application/x-www-form-urlencoded");

    /**
     * Static, so every instance shares this one lock; busy marks a token refresh in progress for
     * ensureValidToken.
     */
    protected final static RefreshLock refreshLock = new RefreshLock();

    protected static class RefreshLock {
        public Boolean busy = Boolean.FALSE;
    }

    private String initialClientId;
    private String initialClientSecret;
    private String scope;

    /**
     * Maps known server error codes to app string resources, looked up by name at run time;
     * unknown codes, empty input or a missing context return the text unchanged, e.g.
     * "email-exists" becomes the message_error_email_exists string.
     */
    private String localizeError(String error) {
        if (!TextUtils.isEmpty(error) && context != null) {
            Resources resources = context.getResources();

            switch(error){
                case "phone-number-exists":
                    error = resources.getString(resources.getIdentifier("message_error_phone_number_exists", "string", context.getPackageName()));
                    break;
                case "email-exists":
                    error = resources.getString(resources.getIdentifier("message_error_email_exists", "string", context.getPackageName()));
                    break;
                case "user-cc-exists":
                    error = resources.getString(resources.getIdentifier("message_error_cc_exists", "string", context.getPackageName()));
                    break;
                case "invalid_grant":
                    error = resources.getString(resources.getIdentifier("message_error_invalid_grant", "string", context.getPackageName()));
                    break;
                case "cvv-no-match":
                    error = resources.getString(resources.getIdentifier("message_error_invalid_cvv", "string", context.getPackageName()));
                    break;
                case "invalid-billing-address":
                    error = resources.getString(resources.getIdentifier("message_error_invalid_billing", "string", context.getPackageName()));
                    break;
                case "amount exceeds maximum card balance":
                    error = resources.getString(resources.getIdentifier("message_error_reload_amount_exceed", "string", context.getPackageName()));
                    break;
            }

        }

        return error;
    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static MasterAccountClient getInstance() {
        if (instance == null) {
            instance = new MasterAccountClient();
        }
        return instance;
    }

    /**
     * Only a "Bearer" token yields a header value, as "Bearer " plus the access token; a null
     * token or any other type gives an empty string.
     */
    private String buildAuthHeader(MasterToken masterToken) {
        if (masterToken == null) return "";
        switch (masterToken.getTokenType()) {
            case "Bearer":
                return masterToken.getTokenType() + " "
                        + masterToken.getAccessToken();
        }
        return "";
    }

    public String getClientId() {
        return clientId;
    }

    public String getClientSecret() {
        return clientSecret;
    }

    public String getAccountPath() {
        return accountPath;
    }

    public String getTokenPath() {
        return tokenPath;
    }

    /**
     * Two credential pairs are kept: the initial pair with scope feeds the client-credentials
     * grant, and clientId/clientSecret feed the refresh grant.
     */
    public void configure(Context context, String baseUrl, String baseUrl2, boolean isLoggingEnabled,
                          String initialClientId, String initialClientSecret, String scope, String tokenPath, String accountPath, String clientId, String clientSecret) {
        super.init(context, baseUrl, isLoggingEnabled);
        this.baseUrl2 = baseUrl2;
        this.initialClientId = initialClientId;
        this.initialClientSecret = initialClientSecret;
        this.scope = scope;
        this.accountPath = accountPath;
        this.tokenPath = tokenPath;
        this.clientId = clientId;
        this.clientSecret = clientSecret;
    }

    /**
     * With no token or no refresh token it falls back to a client-credentials token; otherwise it
     * posts a refresh grant to the token path. It returns true whenever the request does not
     * throw.
     */
    public boolean refreshToken() {

        if (this.masterToken == null || this.masterToken.getRefreshToken() == null) {
            // Fetch the client token in case we do not have a user session token.
            return this.fetchClientToken();
        }

        FormBody requestBody = new FormBody.Builder()
                .add("grant_type", "refresh_token")
                .add("client_id", getClientId())
                .add("client_secret", getClientSecret())
                .add("refresh_token", this.masterToken.getRefreshToken())
                .build();

        // Calling super.execute skips this class's execute override, so the token request does not
        // re-enter ensureValidToken while the lock is held.
        JSONObject response = super.execute(this.httpClient, "POST", getTokenPath(), requestBody, formContentType, false);

        MasterToken masterToken = (MasterToken) DateJson.fromJson(response,MasterToken.class);
        // The new token is stored on the shared instance, and the lines below read
        // this.masterToken, so they see it only when this object is that instance.
        MasterAccountClient.getInstance().setToken(masterToken);

        // if there is current user, set usersession token with new token

        User currentUser = UserSessionManager.getInstance().getCurrentUser();
        // A signed-in user gets the new access and refresh tokens copied in, and the session is
        // saved again; a failed save is only logged.
        if(currentUser != null) {
            currentUser.addUserToken(new UserToken("masteraccount", this.masterToken.getAccessToken()));
            currentUser.addUserToken(new UserToken("refresh", this.masterToken.getRefreshToken()));
            try {
                UserSessionManager.getInstance().setCurrentUser(currentUser);
            } catch (Exception e) {
                Logger.logException(e);
            }
        }

        return true;
    }

    /**
     * Fills the endpoint's format string with segments and prefixes baseUrl2, e.g. get_sms_status
     * with "7" gives baseUrl2 + "/myaccount/v1/notifications/sms/7"; executeJson is not overridden
     * in this class.
     */
    public JSONObject executeEndpoint(String method, api.client.ApiEndpoint endpoint, String body, Object... segments) {


        String path = buildUrl2(endpoint, String.format(endpoint.getValue(), segments));
        Logger.d(body);
        return executeJson(httpClient, method, path, body, false);
    }

    /**
     * Each non-null token gets setExpirationDate called as it is stored, before ensureValidToken
     * checks isExpired on it.
     */
    public void setToken(MasterToken masterToken) {
        this.masterToken = masterToken;
        if(this.masterToken != null)
            this.masterToken.setExpirationDate();
    }

    @Override
    protected void onBeforeRequest(String method, String path, Request.Builder requestBuilder) {

        super.onBeforeRequest(method, path, requestBuilder);
        // Requests to the token path get no Authorization header, since they are the ones that
        // obtain the token.
        if (!TextUtils.isEmpty(path) && path.contains(getTokenPath())) {
            return;
        }
        requestBuilder.header("Authorization", buildAuthHeader(this.masterToken));
        // Only body-carrying methods get a JSON content type here.
        if ("POST".equals(method) || "PUT".equals(method) || "PATCH".equals(method)) {
            requestBuilder.header("Content-Type", "application/json");
        }
    }

    @Override
    protected String buildUrl(api.client.ApiEndpoint apiEndpoint, String path) {
        // Endpoints belonging to the Endpoints enum get "/olo" inserted, e.g. path "/v1/x" becomes
        // baseUrl + "/olo/v1/x"; any other endpoint is baseUrl + path.
        String url = this.getBaseUrl();
        for (Endpoints endpoint : Endpoints.values()) {
            if (apiEndpoint.equals(endpoint)) {
                url = url + "/olo";
                break;
            }
        }
        return url + path;
    }

    @Override
    public ArrayList getAuthRequiredEndpoints() {
        return null;
    }

    @Override
    @SneakyThrows
    protected JSONObject parseResponse(Response response) {

        int status = response.code();
        // The body is read once here and reused for both logging and parsing.
        String responseText = response.body().string();

        if (this.loggingEnabled) {
            Logger.logHeader("Response");
            Logger.i("" + responseText);
        }

        // A 200 or 201 whose body is not valid JSON returns null instead of throwing.
        if (status == HttpURLConnection.HTTP_OK || status == HttpURLConnection.HTTP_CREATED) {
            try {
                return new JSONObject(responseText);
            } catch (JSONException e) {
                return null;
            }
        }

        String errorMessage = "";
        // An error status with an empty body gives the generic message, since no error code can be
        // read from it.
        if (responseText.length() <= 0) {
            throw new DrabeLioException("Unexpected Http Error");
        }
        // A non-JSON error body makes this constructor throw a JSONException, which @SneakyThrows
        // passes to the caller unchecked.
        JSONObject json = new JSONObject(responseText);
        // The message is taken from the first key found in this order: "Message", "message",
        // "error"; with none present it stays empty.
        if (json.has("Message")) {
            errorMessage = json.getString("Message");
        } else if (json.has("message")) {
            errorMessage = json.getString("message");
        } else if (json.has("error")) {
            errorMessage = json.getString("error");
        }

        Logger.logHeader(getClass().getSimpleName() + " Error");
        Logger.i(errorMessage);

        switch (status) {
            case HttpURLConnection.HTTP_UNAUTHORIZED:
                // Status 401 broadcasts an "AuthFailure" intent before failing, so
                // listeners can react to the lost session.
                androidx.localbroadcastmanager.content.LocalBroadcastManager messageManager = androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(context);
                messageManager.sendBroadcast(new Intent("AuthFailure"));
                throw new DrabeLioException("Invalid Auth Token");
            case HttpURLConnection.HTTP_OK:
            // Status 299 falls through to the localized server message.
            case 299:
                throw new DrabeLioException(localizeError(errorMessage));
        }

        // Server errors (500 and up) hide the server text behind a generic message, while other
        // statuses, e.g. 409 with error "email-exists", throw the localized text.
        if (status >= HttpURLConnection.HTTP_INTERNAL_ERROR) {
            throw new DrabeLioException("Unexpected Http Error");
        } else {
            throw new DrabeLioException(localizeError(errorMessage));
        }
    }

    @Override
    public JSONObject requestWithClient(OkHttpClient client, String method, api.client.ApiEndpoint endpoint, String body, Object... segments) {
        // Each of these three entry points makes sure a usable token exists before delegating to
        // the superclass.
        ensureValidToken();
        return super.requestWithClient(client, method, endpoint, body, segments);
    }

    @Override
    public JSONObject executeWithBody(OkHttpClient client, String method, String url, String body, MediaType contentType, boolean shouldWait) {
        ensureValidToken();
        return super.executeWithBody(client, method, url, body, contentType, shouldWait);
    }

    @Override
    public JSONObject execute(OkHttpClient client, String method, String url, RequestBody body, MediaType contentType, boolean shouldWait) {
        ensureValidToken();
        return super.execute(client, method, url, body, contentType, shouldWait);
    }

    /**
     * First waits while another refresh is marked busy, then refreshes if the token is missing or
     * expired. Refresh failures are only logged, so the request still goes ahead with whatever
     * token is stored.
     */
    protected void ensureValidToken() {
        synchronized (refreshLock) {
            try {
                do {
                    if (!refreshLock.busy) break;
                    // Waits at most 20 seconds per round and re-checks busy on each wake-up; an
                    // interrupt ends the wait and is logged.
                    refreshLock.wait(20000L);
                } while (true);
            } catch (InterruptedException e) {
                Logger.logException(e);
            }
        }

        if (this.masterToken == null || this.masterToken.isExpired()) {
            synchronized (refreshLock) {
                try {
                    // busy is set for the length of the refresh and cleared in finally, even when
                    // refreshToken throws, and notify wakes one waiting thread.
                    refreshLock.busy = Boolean.TRUE;
                    refreshToken();
                } catch (Exception e) {
                    Logger.logException(e);
                } finally {
                    refreshLock.busy = Boolean.FALSE;
                    refreshLock.notify();
                }
            }
        }
    }

    protected String buildUrl2(api.client.ApiEndpoint endpoint, String path) {
        String url = baseUrl2;
        return url + path;
    }


    // fetch token using master account client credentials
    public boolean fetchClientToken() {

        // Requests an app-level token with the initial credentials and scope; like refreshToken it
        // returns true unless the request throws.
        FormBody requestBody = new FormBody.Builder()
                .add("grant_type", "client_credentials")
                .add("client_id", initialClientId)
                .add("client_secret", initialClientSecret)
                .add("scope", scope)
                .add("redirect_uri", "http://localhost")
                .build();

        JSONObject response = super.execute(this.httpClient, "POST", getTokenPath(), requestBody, formContentType, false);

        MasterToken masterToken = (MasterToken) DateJson.fromJson(response,MasterToken.class);
        MasterAccountClient.getInstance().setToken(masterToken);

        return true;
    }


    public String getInitialClientId() {
        return initialClientId;
    }

    public String getInitialClientSecret() {
        return initialClientSecret;
    }

    public String getScope() {
        return scope;
    }
}
