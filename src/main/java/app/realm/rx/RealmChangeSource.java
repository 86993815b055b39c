/*
 * Declares Rx stream factories for static and dynamic Realm objects, as ObjectChange pairs or as
 * the bare object with backpressure.
 */
package app.realm.rx;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.realm.DynamicRealm;
import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmModel;

public interface RealmChangeSource {
    Observable<ObjectChange> observeObject(Realm realm, RealmObject object);
    Flowable<RealmModel> observeDynamicObjectFlowable(DynamicRealm realm, RealmModel object);
    Observable<ObjectChange> observeDynamicObject(DynamicRealm realm, RealmModel object);
    <E extends RealmObject> Flowable<E> observeObjectFlowable(Realm realm, E object);
}
