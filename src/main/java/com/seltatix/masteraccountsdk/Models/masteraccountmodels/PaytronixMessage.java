/*
 * Converts a message from the loyalty service into the core SDK's NewsItem and back. When the
 * message has no context label, its text carries the title, body and kind in one string, which
 * toNewsItem splits apart. With a label, the label becomes the title and the text becomes the
 * body. The NewsItem constructor stores the title as contextLabel, so converting its result back
 * takes the labelled path and returns the same title and message. Dates travel as yyyy-MM-dd
 * strings through one shared formatter.
 */
package com.seltatix.masteraccountsdk.Models.masteraccountmodels;

import android.text.TextUtils;

import com.seltatix.DrabeLioCoreSDK.Models.NewsItem;

import java.text.SimpleDateFormat;

import logging.Logger;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaytronixMessage {

    /**
     * Day precision only: formatting drops the time of day, and parsing yields midnight in the
     * default time zone.
     */
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd");
    @SerializedName("code")
    @Expose
    private Integer code;

    @SerializedName("contextCode")
    @Expose
    private String contextCode;

    @SerializedName("contextDescription")
    @Expose
    private String contextDescription;

    @SerializedName("contextLabel")
    @Expose
    private String contextLabel;

    @SerializedName("contextType")
    @Expose
    private String contextType;

    @SerializedName("date")
    @Expose
    private String date;

    @SerializedName("eventType")
    @Expose
    private String eventType;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("pullImageLink")
    @Expose
    private String pullImageLink;

    @SerializedName("sourceType")
    @Expose
    private String sourceType;

    public Integer getCode() {
        return code;
    }

    public String getContextCode() {
        return contextCode;
    }

    public String getContextDescription() {
        return contextDescription;
    }

    public String getContextLabel() {
        return contextLabel;
    }

    public String getContextType() {
        return contextType;
    }

    public String getDate() {
        return date;
    }

    public String getEventType() {
        return eventType;
    }

    public String getMessage() {
        return message;
    }

    public String getPullImageLink() {
        return pullImageLink;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setContextCode(String contextCode) {
        this.contextCode = contextCode;
    }

    public void setContextDescription(String contextDescription) {
        this.contextDescription = contextDescription;
    }

    public void setContextLabel(String contextLabel) {
        this.contextLabel = contextLabel;
    }

    public void setContextType(String contextType) {
        this.contextType = contextType;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPullImageLink(String pullImageLink) {
        this.pullImageLink = pullImageLink;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public NewsItem toNewsItem() {
        NewsItem newsItem = new NewsItem();
        newsItem.setNewsItemId(code);

        if (TextUtils.isEmpty(contextLabel)) {
            // message is "<title>*details*<message>*link*<kind>"
            if (!TextUtils.isEmpty(message)) {
                // Example: "Hi*details*Body*link*promo" gives title Hi, message Body and kind
                // promo. Text without *details* becomes the whole title and leaves message and
                // kind unset, and text without *link* leaves kind unset.
                String[] parts = message.split("\\*details\\*");
                newsItem.setTitle(parts[0]);
                if (parts.length > 1) {
                    String[] parts2 = parts[1].split("\\*link\\*");
                    newsItem.setMessage(parts2[0]);
                    if (parts2.length > 1)
                        newsItem.setKind(parts2[1]);
                }
            }
        } else {
            newsItem.setTitle(contextLabel);
            newsItem.setMessage(message);
        }

        try {
            // A null or malformed date is logged and leaves createdAt unset.
            newsItem.setCreatedAt(DATE_FORMAT.parse(date));
        } catch (Exception e) {
            Logger.error(e);
        }
        // The image link is copied on both paths, null included.
        newsItem.setImageUrl(pullImageLink);
        return newsItem;
    }

    public PaytronixMessage() {}

    /**
     * newsItem must be non-null. Kind and image URL are not carried over, so a round trip through
     * this constructor and toNewsItem loses them.
     */
    public PaytronixMessage(NewsItem newsItem) {
        code = newsItem.getNewsItemId();
        contextLabel = newsItem.getTitle();
        try {
            // A formatting failure is logged and leaves date null, which toNewsItem later treats
            // as an unparseable date.
            date = DATE_FORMAT.format(newsItem.getCreatedAt());
        } catch (Exception e) {
            Logger.error(e);
        }

        message = newsItem.getMessage();
    }
}
