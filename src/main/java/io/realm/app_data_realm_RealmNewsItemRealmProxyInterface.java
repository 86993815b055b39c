// The model proxy interface that Realm's annotation processor generates for
// app.data.realm.RealmNewsItem (its realmGet$/realmSet$ accessors).
package io.realm;

import java.util.Date;

public interface app_data_realm_RealmNewsItemRealmProxyInterface {
    Date realmGet$createdAt();
    Date realmGet$lastUpdated();
    Date realmGet$readAt();
    String realmGet$imageUrl();
    String realmGet$kind();
    String realmGet$message();
    String realmGet$title();
    String realmGet$userSurveyId();
    int realmGet$newsItemId();
}
