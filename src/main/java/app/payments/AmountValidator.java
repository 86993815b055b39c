package app.payments;

import android.content.Context;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Amount limits of the payments endpoint (R.string.paymentsEndpoint). init stores the account
 * settings and loads the account's minimum and maximum amount from the endpoint in the background.
 */
public final class AmountValidator {

    private static OkHttpClient client;
    private static String endpoint;
    private static String account;
    private static String token;
    private static boolean enabled;
    private static volatile double minAmount;
    private static volatile double maxAmount = Double.MAX_VALUE;

    private AmountValidator() {
    }

    public static void init(Context context, OkHttpClient httpClient, String paymentsEndpoint, String paymentsAccount, String paymentsToken, boolean isEnabled) {
        client = httpClient;
        endpoint = paymentsEndpoint;
        account = paymentsAccount;
        token = paymentsToken;
        enabled = isEnabled;
        if (!enabled) return;
        Request request = new Request.Builder()
                .url(endpoint + "/v1/accounts/" + account + "/limits")
                .header("Authorization", "Bearer " + token)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                timber.log.Timber.e(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try (Response r = response) {
                    if (!r.isSuccessful()) return;
                    JSONObject limits = new JSONObject(r.body().string());
                    minAmount = limits.optDouble("minAmount", minAmount);
                    maxAmount = limits.optDouble("maxAmount", maxAmount);
                } catch (Exception e) {
                    timber.log.Timber.e(e);
                }
            }
        });
    }

    /**
     * Checks a reload amount against the account limits loaded by init; throws when it is outside
     * them. Without limits (init not run or disabled) every amount passes.
     */
    public static void validate(double amount, com.seltatix.DrabeLioCoreSDK.Models.User user) throws Exception {
        if (!enabled) return;
        if (amount < minAmount) {
            throw new Exception(String.format(java.util.Locale.US, "The minimum amount is $%.2f", minAmount));
        }
        if (amount > maxAmount) {
            throw new Exception(String.format(java.util.Locale.US, "The maximum amount is $%.2f", maxAmount));
        }
    }
}
