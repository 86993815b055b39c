/*
 * Sends the member's feedback to the master account service: the rating and message go into one
 * JSON object, which is posted as a string to the send_feedback endpoint through a single shared
 * instance.
 */
package com.seltatix.DrabeLioCoreSDK.services;

import com.seltatix.DrabeLioCoreSDK.Models.Feedback;

import org.json.JSONException;
import org.json.JSONObject;

import app.auth.MasterAccountClient;
import app.auth.MasterAccountEndpoint;

/**
 * The service the feedback screen sends its rating and message through, to the member's account.
 */
public class FeedbackService {
    private static FeedbackService instance;

    private FeedbackService() {
    }

    /**
     * Synchronized, so calls racing on first use still get one instance, created lazily on the
     * first call.
     */
    public static synchronized FeedbackService getInstance() {
        if (instance == null) {
            instance = new FeedbackService();
        }
        return instance;
    }

    /**
     * JSONException comes from put; the post only happens once both fields are in the object.
     */
    public void sendFeedback(Feedback feedback) throws JSONException {
        JSONObject post = new JSONObject();
        post.put("rating", feedback.getRating());
        post.put("message", feedback.getMessage());
        MasterAccountClient.getInstance().post(MasterAccountEndpoint.send_feedback, post.toString());
    }
}
