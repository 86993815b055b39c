package com.seltatix.DrabeLioCoreSDK.services;

/**
 * The service the feedback screen sends its rating and message through; the screen only obtains
 * the shared instance.
 */
public class FeedbackService {
    private static FeedbackService instance;

    private FeedbackService() {
    }

    public static synchronized FeedbackService getInstance() {
        if (instance == null) {
            instance = new FeedbackService();
        }
        return instance;
    }
}
