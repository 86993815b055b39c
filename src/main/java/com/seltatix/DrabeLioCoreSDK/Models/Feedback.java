package com.seltatix.DrabeLioCoreSDK.Models;

/**
 * A star rating with the user's message, as the feedback screen collects them.
 */
public class Feedback {
    private int rating;
    private String message;

    public Feedback() {
    }

    public int getRating() {
        return rating;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
