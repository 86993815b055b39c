package app.realm.rx;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.realm.m0_2;
import io.realm.n_2;
import io.realm.p_2;
import io.realm.y0_2;

/**
 * Object streams. The Flowable variants emit the object itself, and the Observable variants wrap
 * it in an ObjectChange.
 */
public interface RealmChangeSource {
    Observable<ObjectChange> observeObject(n_2 realm, p_2 object);
    Flowable<y0_2> observeDynamicObjectFlowable(m0_2 realm, y0_2 object);
    Observable<ObjectChange> observeDynamicObject(m0_2 realm, y0_2 object);
    <E extends p_2> Flowable<E> observeObjectFlowable(n_2 realm, E object);
}
