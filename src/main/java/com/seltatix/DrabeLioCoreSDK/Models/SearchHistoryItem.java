package com.seltatix.DrabeLioCoreSDK.Models;

/**
 * One past store search: the text the user searched for.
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
