package com.seltatix.DrabeLioCoreSDK.Models;

/**
 * One text the user searched stores by, as the store search offers it again.
 */
public class SearchHistoryItem {
    private final String query;

    public SearchHistoryItem(String query) {
        this.query = query;
    }

    public String getQuery() {
        return query;
    }
}
