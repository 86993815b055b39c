// The model proxy interface that Realm's annotation processor generates for
// app.data.realm.RealmCreditCard (its realmGet$/realmSet$ accessors).
package io.realm;


public interface app_data_realm_RealmCreditCardRealmProxyInterface {
    String realmGet$address1();
    String realmGet$address2();
    String realmGet$cardNumber();
    String realmGet$cardSuffix();
    String realmGet$cardType();
    String realmGet$city();
    String realmGet$description();
    String realmGet$firstName();
    String realmGet$lastName();
    String realmGet$state();
    String realmGet$zip();
    boolean realmGet$defaultCard();
    boolean realmGet$saveOnFile();
    int realmGet$expiryMonth();
    int realmGet$expiryYear();
}
