/*
 * Persists one relation of a user as a Realm object; RealmUser builds these from UserRelation
 * entries and calls toUserRelation to turn them back.
 */
package app.data.realm;

import com.seltatix.DrabeLioCoreSDK.Models.UserRelation;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.app_data_realm_RealmUserRelationRealmProxyInterface;

public class RealmUserRelation extends RealmObject implements app_data_realm_RealmUserRelationRealmProxyInterface {
    private String relation;
    private String name;
    private String birthday;
    /**
     * Plain int copied unchanged in both directions; 0 under the no-argument constructor.
     */
    private int id;

    @Override
    public String realmGet$relation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public String realmGet$birthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
    /**
     * Leaves all four fields at their defaults: null strings and id 0.
     */
    public RealmUserRelation() {
        // Realm proxies need their object context injected on construction
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Copies relation, name, birthday and id from userRelation, which must be non-null or
     * getRelation throws NullPointerException.
     */
    public RealmUserRelation(UserRelation userRelation) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        setRelation(userRelation.getRelation());
        realmSet$name(userRelation.getName());
        setBirthday(userRelation.getBirthday());
        setId(userRelation.getId());
    }
    /**
     * Reads the realmGet$ accessors directly, as this class has no public getters, and fills a new
     * UserRelation with the same four values.
     */
    public UserRelation toUserRelation() {
        UserRelation userRelation = new UserRelation();
        userRelation.setName(realmGet$name());
        userRelation.setRelation(realmGet$relation());
        userRelation.setBirthday(realmGet$birthday());
        userRelation.setId(realmGet$id());
        return userRelation;
    }
}
