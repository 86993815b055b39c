package com.seltatix.DrabeLioCoreSDK.managers;

import com.seltatix.DrabeLioCoreSDK.Models.User;

import org.json.JSONException;

import app.data.UserSessionManager;
import app.model.types.DataSource;

/**
 * Loads the signed-in user's marketing details (the referral code the referral screen shows) from
 * the given source.
 */
public class MarketingResolver {

    private static final MarketingResolver instance = new MarketingResolver();

    public static MarketingResolver getInstance() {
        return instance;
    }

    /**
     * Returns the referral code of the profile read from the source, or null with no profile.
     */
    public String load(DataSource dataSource) throws JSONException {
        UserSessionManager sessions = UserSessionManager.getInstance();
        User user = sessions.fetchUserDetails(sessions.getCurrentUser(), dataSource);
        return user == null ? null : user.getReferralCode();
    }
}
