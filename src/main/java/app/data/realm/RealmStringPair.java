/*
 * Persists a pair of strings as a Realm object; both are read through the realmGet$ accessors.
 */
package app.data.realm;

import io.realm.RealmObject;
import io.realm.app_data_realm_RealmStringPairRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class RealmStringPair extends RealmObject implements app_data_realm_RealmStringPairRealmProxyInterface {
    private String first;
    private String second;

    @Override
    public String realmGet$first() {
        return first;
    }

    public String getFirst() {
        return realmGet$first();
    }

    public void setFirst(String first) {
        this.first = first;
    }

    @Override
    public String realmGet$second() {
        return second;
    }

    public String getSecond() {
        return realmGet$second();
    }

    public void setSecond(String second) {
        this.second = second;
    }

    /**
     * The no-argument form sets both strings to empty strings, so a pair made this way never
     * returns null from either getter until a setter stores null.
     */
    public RealmStringPair() {
        // Realm proxies need their object context injected on construction
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        setFirst("");
        setSecond("");
    }

    /**
     * Stores the arguments as given; nulls are kept as null, unlike the no-argument form.
     */
    public RealmStringPair(String first, String second) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        setFirst(first);
        setSecond(second);
    }
}
