/*
 * Holds one news feed item: its kind, image URL, title, message, numeric id, the dates it was
 * created, last updated and read, and an optional user survey id. Equality and hashing depend only
 * on newsItemId, so two items with the same id count as the same item whatever their other fields
 * hold.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import java.util.Date;

import org.parceler.Parcel;

@Parcel
public class NewsItem {
    private String kind;
    private String imageUrl;
    /**
     * Defaults to 0 when never set, so all items without an id compare equal to each other.
     */
    private int newsItemId;
    private String title;
    private Date createdAt;
    private Date lastUpdated;
    private String message;
    private Date readAt;
    private String userSurveyId;

    public Date getCreatedAt() {
        return createdAt;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getKind() {
        return kind;
    }

    public Date getLastUpdated() {
        return lastUpdated;
    }

    public String getMessage() {
        return message;
    }

    public int getNewsItemId() {
        return newsItemId;
    }

    public Date getReadAt() {
        return readAt;
    }

    public String getTitle() {
        return title;
    }

    public String getUserSurveyId() {
        return userSurveyId;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public void setLastUpdated(Date lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setNewsItemId(int newsItemId) {
        this.newsItemId = newsItemId;
    }

    public void setReadAt(Date readAt) {
        this.readAt = readAt;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserSurveyId(String userSurveyId) {
        this.userSurveyId = userSurveyId;
    }

    @Override
    public boolean equals(Object obj) {

        boolean isItEqual = false;
        if ((obj != null) && (obj instanceof NewsItem)) {

            NewsItem compto = (NewsItem) obj;
            if (compto.getNewsItemId() == this.getNewsItemId())
                isItEqual = true;
        }

        return isItEqual;
    }

    @Override
    public int hashCode() {
        return newsItemId;
    }

}
