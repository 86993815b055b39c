/*
 * Turns one loyalty history entry from the service into the core SDK's LoyaltyTransaction. The raw
 * transaction type is swapped for a display label through statusMapping. The event value is built
 * from the entry's detail lines, and each detail's wallet code is looked up in the caller's wallet
 * list to name the wallet. Accrual / Redemption entries get a combined points-and-coupons value,
 * while other entries with details take their value from the first detail alone. The timestamp is
 * parsed last, and a parse failure only leaves the date unset.
 */
package com.seltatix.masteraccountsdk.Models.masteraccountmodels;

import android.text.TextUtils;

import com.seltatix.DrabeLioCoreSDK.Models.LoyaltyTransaction;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;

import logging.Logger;

import com.google.gson.annotations.SerializedName;

public class PaytronixLoyaltyHistory {

    /**
     * The trailing Z takes an RFC 822 offset such as +0000 directly after the seconds with no
     * separator; a string in another shape fails to parse.
     */
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ssZ");
    @SerializedName("cardNumber")
    private String cardNumber;
    @SerializedName("datetime")
    String datetime;
    @SerializedName("details")
    List<LoyaltyTransactionDetail> details;
    @SerializedName("guestType")
    String guestType;
    @SerializedName("hasVisibleComment")
    boolean hasVisibleComment;
    @SerializedName("operatorId")
    int operatorId;
    @SerializedName("posTransactionNumber")
    String posTransactionNumber;
    @SerializedName("promotionName")
    String promotionName;
    @SerializedName("pxAuthCode")
    String pxAuthCode;
    @SerializedName("sender")
    String sender;
    @SerializedName("storeCode")
    String storeCode;
    @SerializedName("storeMerchant")
    String storeMerchant;
    @SerializedName("storeName")
    String storeName;
    @SerializedName("terminalId")
    String terminalId;
    @SerializedName("transactionId")
    String transactionId;
    @SerializedName("transactionType")
    String transactionType;
    // Mapping of the type values into human readable types
    HashMap<String, String> statusMapping = new HashMap<String, String>() {{
        put("Add Stored Value", "Brewhouse Card Load");
        put("Transfer Balances To Card", "Brewhouse Card Balance Transfer");
        put("Admin Adjustment", "Customer Service Adjustment");
        put("Campaign Adjustment", "Brewfan Rewards Inbox");
        put("Accrual / Redemption", "Check-in Activity");
        put("Redeem Stored Value", "Brewhouse Card Transaction");
        put("Auto Reversal", "Incomplete Transaction");
        put("Void: Accrual / Redemption", "Void Check-in Activity");
    }};


    /**
     * Returns true only for text that parses as a nonzero double: "2.5" and "-1" pass, while "0",
     * "0.00", null and non-numeric text return false, the last two after logging the exception.
     */
    private boolean isValidDouble(String text) {

        try {
            Double doubleValue = new Double(text);
            return doubleValue != 0d;
        } catch (Exception e) {
            Logger.error(e);
            return false;
        }
    }

    public LoyaltyTransaction toLoyaltyTransaction(List<PaytronixWalletInfo> walletList) {
        LoyaltyTransaction loyaltyTransaction = new LoyaltyTransaction();
        loyaltyTransaction.setDescription("");

        // An unmapped or null type gives null here, so the title and type fall back to the empty
        // string.
        String eventType = statusMapping.get(transactionType);
        if (!TextUtils.isEmpty(eventType)) {
            loyaltyTransaction.setEventTitle(eventType);
            loyaltyTransaction.setEventType(eventType);
        } else {
            loyaltyTransaction.setEventTitle("");
            loyaltyTransaction.setEventType("");
        }

        // With no details the value is "0" and the description stays the empty string set above.
        if (details != null && !details.isEmpty()) {
            // transactionType must be non-null once details exist, since equals is called on it,
            // and walletList must be non-null in both branches below.
            if (transactionType.equals("Accrual / Redemption")) {

                // Event value is "<accrued points>|<number of redeemed details>"
                String points = "0";
                int coupons = 0;
                String walletName = "";

                // Example: a Points detail with accrued "12", then two other details with redeemed
                // "1" and "0", give event value "12|1"; a later Points detail would overwrite
                // points, back to "0" if its accrued is zero.
                for (LoyaltyTransactionDetail detail : details) {

                    // walletName is reset per detail, so a detail with no matching wallet gets an
                    // empty name. The description ends as the last detail's name.
                    walletName = "";
                    // Wallet codes are compared with ==, and the first matching wallet in the list
                    // wins.
                    for (PaytronixWalletInfo paytronixWalletInfo : walletList)
                        if (paytronixWalletInfo.getWalletCode() == detail.walletCode) {
                            walletName = paytronixWalletInfo.getName();
                            break;
                        }

                    if (walletName.equals("Points")) {
                        if (isValidDouble(detail.accrued))
                            points = detail.accrued;
                        else
                            points = "0";
                    } else {
                        if (isValidDouble(detail.redeemed))
                            coupons++;
                    }
                }
                loyaltyTransaction.setEventValue(points + "|" + coupons);
                loyaltyTransaction.setDescription(walletName);
            } else {
                // Only the first detail counts here: a nonzero accrued value wins, else a nonzero
                // redeemed value, else "0", so accrued "0" with redeemed "5" gives "5".
                LoyaltyTransactionDetail detail = details.get(0);
                if (isValidDouble(detail.accrued)) {
                    loyaltyTransaction.setEventValue(detail.accrued);
                } else if (isValidDouble(detail.redeemed)) {
                    loyaltyTransaction.setEventValue(detail.redeemed);
                } else {
                    loyaltyTransaction.setEventValue("0");
                }
                String walletName = "";
                for (PaytronixWalletInfo paytronixWalletInfo : walletList)
                    if (paytronixWalletInfo.getWalletCode() == detail.walletCode) {
                        walletName = paytronixWalletInfo.getName();
                        break;
                    }

                loyaltyTransaction.setDescription(walletName);
            }
        } else {
            loyaltyTransaction.setEventValue("0");
        }

        loyaltyTransaction.setStoreNumber(storeCode);

        try {
            // A null or malformed datetime is logged and leaves the date unset, and the rest of
            // the transaction is still returned.
            loyaltyTransaction.setDate(DATE_FORMAT.parse(datetime));
        } catch (Exception e) {
            Logger.error(e);
        }

        return loyaltyTransaction;
    }
}
