/*
 * Exercises MasterAccountClient's password grant, profile fetch and token refresh against the
 * StandIns master-account service. setUp starts the StandIns, clears the singleton's token,
 * configures it from string resources and creates a new account. Each test then logs in through
 * passwordLogin, which posts the grant form and installs the parsed MasterToken on the client, so
 * later client.get calls carry it. configure has to run before any request, and a login has to
 * come before any get.
 */
package app.auth;

import android.app.Application;
import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.seltatix.apps.stock.R;
import com.seltatix.masteraccountsdk.Models.masteraccountmodels.MasterToken;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.json.DateJson;
import okhttp3.FormBody;
import standin.StandIns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/**
 * The master-account client against its stand-in, configured from the string resources as
 * DrabeLioApplication.applyRemoteConfig configures it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MasterAccountClientTest {

    private MasterAccountClient client;
    private String email;

    @Before
    public void setUp() {
        StandIns.start();
        Context ctx = RuntimeEnvironment.getApplication();
        client = MasterAccountClient.getInstance();
        // The client is a shared singleton, so clearing its token here stops a login from an
        // earlier test from authorising this test's requests.
        client.setToken(null);
        client.configure(ctx, ctx.getString(R.string.masterAccountHost), ctx.getString(R.string.masterAccountPath), false,
                "app", "app-secret", ctx.getString(R.string.masterAccountScope), ctx.getString(R.string.masterAccountConfigDefault),
                ctx.getString(R.string.masterAccountChannel), "app", "app-secret");
        // The nanoTime suffix gives each test its own address, so each setUp registers a new
        // account rather than reusing one an earlier test created.
        email = "ana" + System.nanoTime() + "@example.com";
        // The 25.0 stored-value balance set here is the value passwordLoginGetsTokenAndProfile
        // reads back from the first card in the profile.
        StandIns.masterAccount.createAccount(email, "s3cret!", "Ana", "Diaz", 25.0);
    }

    /**
     * Builds a password-grant form from the client's configured id, secret and scope plus the test
     * account, posts it form-encoded to the token path and parses the reply as a MasterToken. A
     * refused grant comes out as the exception that wrongPasswordIsRefusedWithTheLocalizedMessage
     * catches.
     */
    private MasterToken passwordLogin(String password) {
        FormBody form = new FormBody.Builder()
                .add("grant_type", "password")
                .add("client_id", client.getClientId())
                .add("client_secret", client.getClientSecret())
                .add("scope", client.getScope())
                .add("username", email)
                .add("password", password)
                .build();
        JSONObject json = client.postBody(client.getTokenPath(), form, MasterAccountClient.formContentType, false);
        MasterToken token = (MasterToken) DateJson.fromJson(json, MasterToken.class);
        // Setting the token on the client is what lets the tests call client.get afterwards with
        // no separate sign-in step.
        client.setToken(token);
        return token;
    }

    @Test
    public void passwordLoginGetsTokenAndProfile() throws Exception {
        MasterToken token = passwordLogin("s3cret!");

        assertEquals("Bearer", token.getTokenType());
        assertTrue(StandIns.masterAccount.isTokenValid(token.getAccessToken()));
        JSONObject profile = client.get(MasterAccountEndpoint.my_account);
        assertEquals(email, profile.getString("email"));
        assertEquals("Ana", profile.getString("firstname"));
        assertEquals(25.0, profile.getJSONObject("storedvaluecards").getJSONArray("list").getJSONObject(0).getDouble("value"), 0.001);
    }

    @Test
    public void wrongPasswordIsRefusedWithTheLocalizedMessage() {
        try {
            passwordLogin("wrong");
            throw new AssertionError("login with a wrong password succeeded");
        } catch (Exception e) {
            // The message has to equal the app's own invalid-grant string resource, not whatever
            // text the server sent.
            assertEquals(RuntimeEnvironment.getApplication().getString(R.string.message_error_invalid_grant), e.getMessage());
        }
    }

    @Test
    public void expiredTokenIsRefreshedBeforeTheRequest() throws Exception {
        MasterToken first = passwordLogin("s3cret!");
        // The real access and refresh tokens are copied into a token with expiresIn 0. It counts
        // as already expired, but its refresh token is still one the service issued.
        MasterToken expired = new MasterToken();
        expired.setAccessToken(first.getAccessToken());
        expired.setRefreshToken(first.getRefreshToken());
        expired.setTokenType("Bearer");
        expired.setExpiresIn(0);
        client.setToken(expired);

        // For this get to succeed, the client must renew the expired token first; the email check
        // below shows that the profile request still went through.
        JSONObject profile = client.get(MasterAccountEndpoint.my_account);

        assertEquals(email, profile.getString("email"));
        // masterToken is read straight from the client to see which token it ended up holding
        // after the refresh.
        MasterToken renewed = client.masterToken;
        assertNotEquals(first.getAccessToken(), renewed.getAccessToken());
        assertTrue(StandIns.masterAccount.isTokenValid(renewed.getAccessToken()));
        assertFalse(renewed.isExpired());
    }
}
