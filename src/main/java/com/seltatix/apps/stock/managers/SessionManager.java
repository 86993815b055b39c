package com.seltatix.apps.stock.managers;

import app.analytics2.AnalyticsTracker;

/**
 * What happened in this app session, for analytics: the amount last merged into the member's
 * card, the reward last redeemed, the reorders, and the taps on the onboarding and store locator
 * screens. It lives as long as the process.
 */
public class SessionManager {

    private static SessionManager instance;

    private double mergedAmount;
    private String rewardName;
    private int reorderCount;
    private boolean storeLocatorCancelled;

    public static synchronized SessionManager getInstance() {
        if (instance == null) {
            instance = new SessionManager();
        }
        return instance;
    }

    public void setMergedAmount(double amount) {
        mergedAmount = amount;
    }

    public void saveRewardName(String name) {
        rewardName = name;
    }

    public void onReorder() {
        reorderCount++;
    }

    public void onStoreLocatorCancelled() {
        storeLocatorCancelled = true;
    }

    public void onCreateAccountTapped() {
        AnalyticsTracker.getInstance().logCreateAccountCta();
    }

    public void onSignInTapped() {
        AnalyticsTracker.getInstance().logSignInCta();
    }
}
