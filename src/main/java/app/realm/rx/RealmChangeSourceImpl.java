/*
 * Builds Rx streams for Realm objects. A frozen Realm gives a single immediate value. A live Realm
 * gives a stream bound to the calling thread's Looper, which emits the object once on subscribe
 * and never signals completion. Observable variants wrap the object in an ObjectChange with a null
 * changeset. Flowable variants emit the bare object.
 */
package app.realm.rx;

import android.os.Looper;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Scheduler;
import io.realm.DynamicRealm;
import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmConfiguration;
import io.realm.RealmModel;

import java.util.IdentityHashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class RealmChangeSourceImpl implements RealmChangeSource {

    /**
     * LATEST keeps only the newest undelivered item when the subscriber has not requested more, so
     * a slow consumer sees the current object state.
     */
    private static final BackpressureStrategy BACKPRESSURE_STRATEGY = BackpressureStrategy.LATEST;
    private ThreadLocal<ChangeMapHolder> observableMaps = new ThreadLocal<ChangeMapHolder>() {
        @Override
        protected ChangeMapHolder initialValue() {
            return new ChangeMapHolder();
        }
    };
    private ThreadLocal<ChangeMapHolder> observableCollectionMaps = new ThreadLocal<ChangeMapHolder>() {
        @Override
        protected ChangeMapHolder initialValue() {
            return new ChangeMapHolder();
        }
    };
    private ThreadLocal<ChangeMapHolder> flowableMaps = new ThreadLocal<ChangeMapHolder>() {
        @Override
        protected ChangeMapHolder initialValue() {
            return new ChangeMapHolder();
        }
    };
    
    private final boolean autoRefresh;

    public RealmChangeSourceImpl(boolean autoRefresh) {
        this.autoRefresh = autoRefresh;
    }

    /**
     * Must run on a thread that has a Looper, such as the Android main thread. Otherwise building
     * the stream throws IllegalStateException at once, before any subscription.
     */
    private Scheduler mainScheduler() {
        Looper looper = Looper.myLooper();
        if (looper != null) {
            return AndroidSchedulers.from(looper);
        } else {
            throw new IllegalStateException("No looper found");
        }
    }
    
    @Override
    public Observable<ObjectChange> observeObject(final Realm realm, final RealmObject object) {
        // A frozen object cannot change, so a completed one-item stream is enough and no Looper is
        // needed.
        if (realm.isFrozen()) {
            return Observable.just(new ObjectChange(object, null));
        } else {
            final RealmConfiguration realmChange = realm.getConfiguration();

            // The scheduler is captured when the stream is built, so subscribe and dispose run on
            // this caller's Looper even if another thread subscribes.
            final Scheduler scheduler = mainScheduler();
            return Observable.<ObjectChange>create(new ObservableOnSubscribe<ObjectChange>() {
                @Override
                public void subscribe(final ObservableEmitter<ObjectChange> emitter) throws Exception {
                    // The first value has a null changeset, as there is no earlier state to diff
                    // against.
                    emitter.onNext(new ObjectChange(object, null));
                }
            }).subscribeOn(scheduler).unsubscribeOn(scheduler);
        }
    }
    
    @Override
    public Flowable<RealmModel> observeDynamicObjectFlowable(final DynamicRealm realm, final RealmModel object) {
        // Same frozen shortcut as observeObject, but it emits the bare model and completes.
        if (realm.isFrozen()) {
            return Flowable.just(object);
        } else {
            final RealmConfiguration realmChange = realm.getConfiguration();

            final Scheduler scheduler = mainScheduler();
            return Flowable.<RealmModel>create(new FlowableOnSubscribe<RealmModel>() {
                @Override
                public void subscribe(final FlowableEmitter<RealmModel> emitter) throws Exception {
                    // The object is emitted unwrapped, so a subscriber cannot tell this first
                    // delivery from a change.
                    emitter.onNext(object);
                }
            }, BACKPRESSURE_STRATEGY).subscribeOn(scheduler).unsubscribeOn(scheduler);
        }
    }
    
    @Override
    public Observable<ObjectChange> observeDynamicObject(final DynamicRealm realm, final RealmModel object) {
        if (realm.isFrozen()) {
            return Observable.just(new ObjectChange(object, null));
        } else {
            final RealmConfiguration realmChange = realm.getConfiguration();

            final Scheduler scheduler = mainScheduler();
            return Observable.<ObjectChange>create(new ObservableOnSubscribe<ObjectChange>() {
                @Override
                public void subscribe(final ObservableEmitter<ObjectChange> emitter) throws Exception {
                    emitter.onNext(new ObjectChange(object, null));
                }
            }).subscribeOn(scheduler).unsubscribeOn(scheduler);
        }
    }
    
    @Override
    public <E extends RealmObject> Flowable<E> observeObjectFlowable(final Realm realm, final E object) {
        // The generic type E is kept, so callers get their own model class back without casting.
        if (realm.isFrozen()) {
            return Flowable.just(object);
        } else {
            final RealmConfiguration realmChange = realm.getConfiguration();

            final Scheduler scheduler = mainScheduler();
            return Flowable.<E>create(new FlowableOnSubscribe<E>() {
                @Override
                public void subscribe(final FlowableEmitter<E> emitter) throws Exception {
                    emitter.onNext(object);
                }
            }, BACKPRESSURE_STRATEGY).subscribeOn(scheduler).unsubscribeOn(scheduler);
        }
    }

    /**
     * Any two instances are equal, whatever their autoRefresh value.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof RealmChangeSourceImpl;
    }

    @Override
    public int hashCode() {
        // A constant hash keeps the hashCode contract with equals, which treats all instances as
        // equal.
        return 37;
    }

    private static class ChangeMapHolder {
        private final Map map = new IdentityHashMap();
    }

}
