package app.data.realm;

import com.seltatix.DrabeLioCoreSDK.Models.UserToken;
import com.seltatix.DrabeLioCoreSDK.Utils.AesHelper;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.app_data_realm_RealmUserTokenRealmProxyInterface;

public class RealmUserToken extends RealmObject implements app_data_realm_RealmUserTokenRealmProxyInterface {
    private String name;
    private String value;

    @Override
    public String realmGet$name() {
        return name;
    }

    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public String realmGet$value() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
    public RealmUserToken() {
        // Realm proxies need their object context injected on construction
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }
    /**
     * The name is stored as given and the value as AesHelper.encrypt output. If encrypt throws,
     * the exception goes to Timber.e and the value stays null.
     */
    public RealmUserToken(UserToken userToken) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$name(userToken.getName());
        try {
            String encrypt = AesHelper.encrypt(userToken.getValue());
            setValue(encrypt);
        } catch (Exception e) {
            timber.log.Timber.e(e);
        }
    }
    /**
     * A failed decrypt is handed to Timber.e and yields a token with an empty value instead of
     * throwing.
     */
    public UserToken toUserToken() {
        String decryptedValue="";
        try {
            decryptedValue = AesHelper.decrypt(realmGet$value());
        } catch (Exception e) {
            timber.log.Timber.e(e);
        }
        UserToken userToken = new UserToken(realmGet$name(),decryptedValue);
        return userToken;
    }
}
