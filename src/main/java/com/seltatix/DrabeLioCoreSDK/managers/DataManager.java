package com.seltatix.DrabeLioCoreSDK.managers;

import app.data.StoreValueCardManager;
import app.data.UserSessionManager;
import app.model.types.DataSource;

/**
 * Loads the signed-in user's data before the dashboard opens: the profile (with its tokens), then
 * the stored-value cards. Any failure is thrown to the caller.
 */
public class DataManager {

    private static final DataManager instance = new DataManager();

    public static DataManager getInstance() {
        return instance;
    }

    public void load(DataSource dataSource) throws Exception {
        UserSessionManager sessions = UserSessionManager.getInstance();
        sessions.fetchUserDetails(sessions.getCurrentUser(), dataSource);
        StoreValueCardManager cards = StoreValueCardManager.getInstance();
        if (cards != null) {
            cards.getCards(dataSource);
        }
    }
}
