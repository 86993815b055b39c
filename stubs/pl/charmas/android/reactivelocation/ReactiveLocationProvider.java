// Stand-in for ReactiveLocationProvider of Android-ReactiveLocation (pl.charmas.android:android-reactive-location,
// RxJava 1), which is not served: the members the app calls, answering from Android's LocationManager
// (last known fixes of its providers; under Robolectric, the fixes a test sets on its shadow) instead of
// Play services' fused location provider.
package pl.charmas.android.reactivelocation;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.location.LocationRequest;

import rx.Observable;

public class ReactiveLocationProvider {
    private final Context context;

    public ReactiveLocationProvider(Context context) {
        this.context = context;
    }

    /** Emits the newest last known fix of the device's providers, or completes empty when there is none. */
    public Observable<Location> getLastKnownLocation() {
        return Observable.defer(() -> {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            Location best = null;
            if (manager != null) {
                for (String provider : manager.getAllProviders()) {
                    Location fix;
                    try {
                        fix = manager.getLastKnownLocation(provider);
                    } catch (SecurityException e) {
                        fix = null;
                    }
                    if (fix != null && (best == null || fix.getTime() > best.getTime())) {
                        best = fix;
                    }
                }
            }
            return best == null ? Observable.<Location>empty() : Observable.just(best);
        });
    }

    /** Emits the current fix for the request; here the newest fix the device's providers hold. */
    public Observable<Location> getUpdatedLocation(LocationRequest locationRequest) {
        return getLastKnownLocation();
    }
}
