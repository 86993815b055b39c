package com.seltatix.masteraccountsdk.Models.masteraccountmodels;

import android.text.TextUtils;

import com.seltatix.DrabeLioCoreSDK.Models.LoyaltyTransaction;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;

import app.logging.Logger;

import w6.c_2;

/**
 * One loyalty history entry, turned into a LoyaltyTransaction using the account's wallet list to
 * name wallets.
 */
public class PaytronixLoyaltyHistory {

    /**
     * Z expects a numeric offset such as -0500 directly after the seconds.
     */
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ssZ");
    @c_2("cardNumber")
    private String cardNumber;
    @c_2("datetime")
    String datetime;
    @c_2("details")
    List<LoyaltyTransactionDetail> details;
    @c_2("guestType")
    String guestType;
    @c_2("hasVisibleComment")
    boolean hasVisibleComment;
    @c_2("operatorId")
    int operatorId;
    @c_2("posTransactionNumber")
    String posTransactionNumber;
    @c_2("promotionName")
    String promotionName;
    @c_2("pxAuthCode")
    String pxAuthCode;
    @c_2("sender")
    String sender;
    @c_2("storeCode")
    String storeCode;
    @c_2("storeMerchant")
    String storeMerchant;
    @c_2("storeName")
    String storeName;
    @c_2("terminalId")
    String terminalId;
    @c_2("transactionId")
    String transactionId;
    @c_2("transactionType")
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
     * Returns false for null, non-numeric and zero input: "0.00" gives false, "2.5" gives true.
     * Each failed parse is logged.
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

        String eventType = statusMapping.get(transactionType);
        if (!TextUtils.isEmpty(eventType)) {
            loyaltyTransaction.setEventTitle(eventType);
            loyaltyTransaction.setEventType(eventType);
        } else {
            loyaltyTransaction.setEventTitle("");
            loyaltyTransaction.setEventType("");
        }

        if (details != null && !details.isEmpty()) {
            if (transactionType.equals("Accrual / Redemption")) {

                // Event value is "<accrued points>|<number of redeemed details>"
                String points = "0";
                int coupons = 0;
                String walletName = "";

                // points keeps the accrued value of the last matching Points detail rather than a
                // sum. Every other detail with a nonzero redeemed value adds one coupon, e.g.
                // Points "12" plus redeemed "1" and "0" gives "12|1".
                for (LoyaltyTransactionDetail detail : details) {

                    // walletName is not reset per detail, so a detail with no matching wallet
                    // reuses the previous name. The description ends as the last name found.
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
                // Other types read only the first detail, preferring accrued over redeemed, with
                // "0" when neither is a nonzero number.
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
            // With no details the value is "0" and the description stays empty.
            loyaltyTransaction.setEventValue("0");
        }

        loyaltyTransaction.setStoreNumber(storeCode);

        // A null or unparsable datetime leaves the date unset; the error is only logged.
        try {
            loyaltyTransaction.setDate(DATE_FORMAT.parse(datetime));
        } catch (Exception e) {
            Logger.error(e);
        }

        return loyaltyTransaction;
    }
}
