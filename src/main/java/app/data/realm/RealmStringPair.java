package app.data.realm;

import io.realm.RealmObject;
import io.realm.h4_2;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm record holding two strings.
 */
public class RealmStringPair extends RealmObject implements h4_2 {
    private String first;
    private String second;

    @Override
    public String y0() {
        return first;
    }

    public String getFirst() {
        return y0();
    }

    public void setFirst(String first) {
        this.first = first;
    }

    @Override
    public String i() {
        return second;
    }

    public String getSecond() {
        return i();
    }

    public void setSecond(String second) {
        this.second = second;
    }

    /**
     * Built without arguments, both halves start as empty strings, not null.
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
     * Values are taken as given, so null is stored as null.
     */
    public RealmStringPair(String first, String second) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        setFirst(first);
        setSecond(second);
    }
}
