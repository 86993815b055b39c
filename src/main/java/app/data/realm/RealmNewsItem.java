/*
 * Holds a news item as a Realm object and converts it to and from the SDK's NewsItem. The NewsItem
 * constructor copies all nine fields and fills a missing lastUpdated with the current time, and
 * toNewsItem copies the same nine fields back through the getters. createdAt and lastUpdated have
 * only realmSet$ writers; the rest have plain setters.
 */
package app.data.realm;

import com.seltatix.DrabeLioCoreSDK.Models.NewsItem;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.app_data_realm_RealmNewsItemRealmProxyInterface;

import java.util.Date;

public class RealmNewsItem extends RealmObject implements app_data_realm_RealmNewsItemRealmProxyInterface {
     /**
      * Starts at 0 in both constructors before any source value is applied.
      */
     private int newsItemId;
     private String title;
     private Date createdAt;
     private Date readAt;
     /**
      * Set to the current time at conversion when the source NewsItem had none, so items built
      * from a NewsItem always carry a value here unless realmSet$lastUpdated later stores null.
      */
     private Date lastUpdated;
     private String imageUrl;
     private String message;
     private String kind;
     private String userSurveyId;


    public RealmNewsItem() {
        // Realm proxies need their object context injected on construction
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        setNewsItemId(0);
    }

    /**
     * newsItem must be non-null; otherwise getNewsItemId throws NullPointerException after the
     * context is injected.
     */
    public RealmNewsItem(NewsItem newsItem) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        setNewsItemId(0);
        setNewsItemId(newsItem.getNewsItemId());
        setKind(newsItem.getKind());
        setTitle(newsItem.getTitle());
        setMessage(newsItem.getMessage());
        realmSet$createdAt(newsItem.getCreatedAt());
        setReadAt(newsItem.getReadAt());
        setUserSurveyId(newsItem.getUserSurveyId());
        setImageUrl(newsItem.getImageUrl());
        // Example: a source with lastUpdated null converted at time T stores new Date(T), with T
        // from System.currentTimeMillis; a source with a date keeps that date.
        realmSet$lastUpdated(newsItem.getLastUpdated() == null ? new Date(System.currentTimeMillis()) : newsItem.getLastUpdated());
    }

    @Override
    public int realmGet$newsItemId() {
        return newsItemId;
    }

    public int getNewsItemId() {
        return realmGet$newsItemId();
    }

    public void setNewsItemId(int newsItemId) {
        this.newsItemId = newsItemId;
    }


    @Override
    public String realmGet$title() {
        return title;
    }

    public String getTitle() {
        return realmGet$title();
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * createdAt is written only via realmSet$createdAt, which the NewsItem constructor uses; this
     * getter reads it back through the proxy accessor.
     */
    public Date getCreatedAt() {
        return realmGet$createdAt();
    }

    @Override
    public Date realmGet$createdAt() {
        return createdAt;
    }

    public void realmSet$createdAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    public Date realmGet$readAt() {
        return readAt;
    }

    public Date getReadAt() {
        return realmGet$readAt();
    }

    public void setReadAt(Date readAt) {
        this.readAt = readAt;
    }

    public Date getLastUpdated() {
        return realmGet$lastUpdated();
    }

    @Override
    public Date realmGet$lastUpdated() {
        return lastUpdated;
    }

    public void realmSet$lastUpdated(Date lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    @Override
    public String realmGet$imageUrl() {
        return imageUrl;
    }

    public String getImageUrl() {
        return realmGet$imageUrl();
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public String realmGet$kind() {
        return kind;
    }

    public String getKind() {
        return realmGet$kind();
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    @Override
    public String realmGet$message() {
        return message;
    }

    public String getMessage() {
        return realmGet$message();
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String realmGet$userSurveyId() {
        return userSurveyId;
    }

    public String getUserSurveyId() {
        return realmGet$userSurveyId();
    }

    public void setUserSurveyId(String userSurveyId) {
        this.userSurveyId = userSurveyId;
    }

    /**
     * Fresh NewsItem filled from the getters; an object made with the no-argument constructor
     * gives id 0 and null for every other field, since nothing else is set there.
     */
    public NewsItem toNewsItem() {
        NewsItem newsItem = new NewsItem();
        newsItem.setNewsItemId(getNewsItemId());
        newsItem.setKind(getKind());
        newsItem.setTitle(getTitle());
        newsItem.setMessage(getMessage());
        newsItem.setCreatedAt(getCreatedAt());
        newsItem.setReadAt(getReadAt());
        newsItem.setUserSurveyId(getUserSurveyId());
        newsItem.setImageUrl(getImageUrl());
        newsItem.setLastUpdated(getLastUpdated());
        return newsItem;
    }
}
