/*
 * Answers the maps library's call into zzcc with proxy objects that imitate a map, but only when
 * the shadowed GoogleApiAvailability reports the Play services app installed; otherwise it throws.
 * Control runs from zza to the factory proxy, then to a new ShownMap for each fragment delegate,
 * then to getMapAsync, which posts the ready callback to the main looper and records the map in
 * lastMap. Camera updates travel as wrapped functions: cameraUpdate builds one, and moveCamera
 * unwraps it and applies it to the map's current camera. Every proxy comes from stand, which also
 * answers Object's methods and turns a null answer for a primitive result into zero.
 */
package com.seltatix.apps.stock;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.zzah;
import com.google.android.gms.internal.maps.zzi;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.IMapFragmentDelegate;
import com.google.android.gms.maps.internal.IProjectionDelegate;
import com.google.android.gms.maps.internal.IUiSettingsDelegate;
import com.google.android.gms.maps.internal.zzan;
import com.google.android.gms.maps.internal.zzat;
import com.google.android.gms.maps.internal.zzav;
import com.google.android.gms.maps.internal.zzf;
import com.google.android.gms.maps.internal.zzv;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.google.android.gms.maps.model.VisibleRegion;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.Function;

/**
 * The maps part of the test device's Play services app (robolectric.properties names this shadow
 * beside PlayServicesApp). The maps library reaches the app in one place, zzcc.zza (called by
 * MapsInitializer and SupportMapFragment); when PlayServicesApp reports the app installed, this
 * hands the library a small map of its own through the library's delegate interfaces: it keeps
 * the markers (position, title, icon), the camera (moved by the library's CameraUpdates, fitted
 * to bounds by the Mercator projection) and the listeners the app sets. A test taps a marker with
 * {@link ShownMap#tap}, as a finger on the map would.
 */
@Implements(className = "com.google.android.gms.maps.internal.zzcc")
public class PlayServicesMaps {

    /** The map last handed to an OnMapReadyCallback. */
    public static ShownMap lastMap;

    @Implementation
    protected static zzf zza(Context context, MapsInitializer.Renderer renderer) throws GooglePlayServicesNotAvailableException {
        // This goes through GoogleApiAvailability, which PlayServicesApp shadows, so its installed
        // flag decides whether a map is handed out.
        int status = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
        if (status != ConnectionResult.SUCCESS) throw new GooglePlayServicesNotAvailableException(status);
        // Each method of the returned factory is answered by name; any unlisted method gets null,
        // which stand turns into zero for primitive results.
        return stand(zzf.class, (method, args) -> {
            switch (method.getName()) {
                case "zzd": return 2; // the latest renderer
                // The CameraUpdates this factory returns carry no map; each is bound to one only
                // when it is moved.
                case "zze": return stand(ICameraUpdateFactoryDelegate.class, PlayServicesMaps::cameraUpdate);
                // Every fragment delegate comes from a new ShownMap, so two map fragments keep
                // separate markers and cameras.
                case "zzf": return new ShownMap().fragment;
                // BitmapDescriptorFactory: a descriptor holds what it was made from (bitmap, resource, asset...)
                case "zzj": return stand(zzi.class, (m, a) -> ObjectWrapper.wrap(a == null ? "defaultMarker" : a[0]));
                default: return null;
            }
        });
    }

    /** A CameraUpdate: from the map (its camera and size) to the new camera. */
    static Object cameraUpdate(Method method, Object[] a) {
        // The update is kept as a function and applied when the camera moves, so relative updates
        // read the camera as it is then: zoomBy(2) at zoom 10 gives 12.
        Function<ShownMap, CameraPosition> move;
        switch (method.getName()) {
            case "newCameraPosition": move = map -> (CameraPosition) a[0]; break;
            case "newLatLng": move = map -> new CameraPosition((LatLng) a[0], map.camera.zoom, map.camera.tilt, map.camera.bearing); break;
            case "newLatLngZoom": move = map -> new CameraPosition((LatLng) a[0], (Float) a[1], map.camera.tilt, map.camera.bearing); break;
            case "zoomTo": move = map -> new CameraPosition(map.camera.target, (Float) a[0], map.camera.tilt, map.camera.bearing); break;
            case "zoomBy": move = map -> new CameraPosition(map.camera.target, map.camera.zoom + (Float) a[0], map.camera.tilt, map.camera.bearing); break;
            case "zoomIn": move = map -> new CameraPosition(map.camera.target, map.camera.zoom + 1, map.camera.tilt, map.camera.bearing); break;
            case "zoomOut": move = map -> new CameraPosition(map.camera.target, map.camera.zoom - 1, map.camera.tilt, map.camera.bearing); break;
            // Uses the map view's size at the moment of the move, so this form needs onCreateView
            // to have run first.
            case "newLatLngBounds": move = map -> fit((LatLngBounds) a[0], map.view.getWidth(), map.view.getHeight(), (Integer) a[1]); break;
            case "newLatLngBoundsWithSize": move = map -> fit((LatLngBounds) a[0], (Integer) a[1], (Integer) a[2], (Integer) a[3]); break;
            // An unknown update fails when it is created, naming the method.
            default: throw new UnsupportedOperationException(method.getName());
        }
        // Wrapped so it can pass through the library as an IObjectWrapper; ShownMap.call unwraps
        // it again.
        return ObjectWrapper.wrap(move);
    }

    /** The camera that shows the bounds in a map of this size (256 dp world at zoom 0, Mercator). */
    static CameraPosition fit(LatLngBounds bounds, int width, int height, int padding) {
        // Pixel width of the whole world at zoom 0; each zoom level doubles it.
        double world = 256 * Resources.getSystem().getDisplayMetrics().density;
        // Adding 360 before the modulo keeps spans that cross the antimeridian positive: southwest
        // 170 and northeast -170 give (-340 + 360) % 360 = 20 degrees, which is 20/360 of the
        // world.
        double lngSpan = (bounds.northeast.longitude - bounds.southwest.longitude + 360) % 360 / 360;
        // Mercator y spans the world from -π to π, so the difference over 2π is the bounds'
        // fraction of the world's height.
        double latSpan = (mercator(bounds.northeast.latitude) - mercator(bounds.southwest.latitude)) / (2 * Math.PI);
        // Each axis gives the zoom at which the bounds exactly fill the padded size, and the
        // smaller zoom fits both: density 1, width 512, no padding and a 90 degree span give
        // log2(512 / 256 / 0.25) = 3. Math.max(1, ...) keeps the logarithm defined when the
        // padding takes up the whole view.
        double zoom = Math.min(log2(Math.max(1, width - 2 * padding) / world / lngSpan), log2(Math.max(1, height - 2 * padding) / world / latSpan));
        // A single point has zero spans, so both zooms come out infinite and the cap of 21, the
        // map's maximum zoom, applies.
        return CameraPosition.fromLatLngZoom(bounds.getCenter(), (float) Math.min(zoom, 21));
    }

    static double mercator(double latitude) {
        // Latitude 0 gives log(tan(π/4)) = 0, and y grows without limit toward the poles.
        return Math.log(Math.tan(Math.PI / 4 + Math.toRadians(latitude) / 2));
    }

    static double latitude(double mercator) {
        // Inverse of mercator: latitude(mercator(x)) returns x.
        return Math.toDegrees(2 * Math.atan(Math.exp(mercator)) - Math.PI / 2);
    }

    static double log2(double x) {
        return Math.log(x) / Math.log(2);
    }

    /** One map: its fragment delegate, its map delegate, markers, camera and listeners. */
    public static class ShownMap {
        public final List<ShownMarker> markers = new ArrayList<>();
        /**
         * A new map looks at latitude 0, longitude 0 at zoom 0 until the app moves the camera.
         */
        public CameraPosition camera = CameraPosition.fromLatLngZoom(new LatLng(0, 0), 0);
        /**
         * Settings are stored by name without their is or set prefix, so setZoomControlsEnabled
         * and isZoomControlsEnabled share the key ZoomControlsEnabled.
         */
        public final HashMap<String, Object> uiSettings = new HashMap<>();
        public String contentDescription;
        /**
         * Created by onCreateView; visibleRegion and the bounds update without a size read its
         * dimensions.
         */
        FrameLayout view;
        zzav markerClick;
        zzan mapClick;
        zzv moveStarted;

        final IGoogleMapDelegate delegate = stand(IGoogleMapDelegate.class, this::call);
        final IMapFragmentDelegate fragment = stand(IMapFragmentDelegate.class, (method, a) -> {
            switch (method.getName()) {
                case "onCreateView":
                    // The view is built in the context of the inflater, which is taken out of its
                    // wrapper; the view is handed back wrapped.
                    view = new FrameLayout(((LayoutInflater) ObjectWrapper.unwrap((IObjectWrapper) a[0])).getContext());
                    return ObjectWrapper.wrap(view);
                case "getMap": return delegate;
                case "isReady": return true;
                case "getMapAsync": // the map comes ready on the main thread, after the call returns
                    new Handler(Looper.getMainLooper()).post(() -> {
                        // lastMap changes only when the posted task runs, so a test idles the main
                        // looper before reading it.
                        lastMap = this;
                        try {
                            ((zzat) a[0]).zzb(delegate);
                        } catch (RemoteException e) {
                            // A Runnable cannot throw RemoteException, so it is rethrown
                            // unchecked.
                            throw new RuntimeRemoteException(e);
                        }
                    });
                    return null;
                default: return null;
            }
        });

        @SuppressWarnings("unchecked")
        Object call(Method method, Object[] a) throws RemoteException {
            switch (method.getName()) {
                case "addMarker":
                    // The app gets the marker's own proxy, through which it later reads and edits
                    // that marker's fields.
                    ShownMarker marker = new ShownMarker((MarkerOptions) a[0]);
                    markers.add(marker);
                    return marker.delegate;
                case "clear": markers.clear(); return null;
                case "moveCamera":
                case "animateCamera":
                    // Both kinds of move apply at once with reason 3; an animation has no duration
                    // here.
                    move((Function<ShownMap, CameraPosition>) ObjectWrapper.unwrap((IObjectWrapper) a[0]), 3);
                    return null;
                case "getCameraPosition": return camera;
                // 21 matches the cap that fit applies.
                case "getMaxZoomLevel": return 21f;
                case "getMinZoomLevel": return 2f;
                case "setContentDescription": contentDescription = (String) a[0]; return null;
                case "setOnMarkerClickListener": markerClick = (zzav) a[0]; return null;
                case "setOnMapClickListener": mapClick = (zzan) a[0]; return null;
                case "setOnCameraMoveStartedListener": moveStarted = (zzv) a[0]; return null;
                // A getter has no arguments, so s is null and the name loses its two-letter is; a
                // setter loses set and stores its value. An unset boolean reads as null, which
                // stand turns into false.
                case "getUiSettings": return stand(IUiSettingsDelegate.class, (m, s) -> s == null
                        ? uiSettings.get(m.getName().substring(2)) : uiSettings.put(m.getName().substring(3), s[0]));
                // Only getVisibleRegion is answered; other projection calls get null or zero.
                case "getProjection": return stand(IProjectionDelegate.class, (m, p) -> "getVisibleRegion".equals(m.getName()) ? visibleRegion() : null);
                default: return null;
            }
        }

        /** Moves the camera; reason 1 a gesture, 2 an API animation (marker tap), 3 the app's own move. */
        void move(Function<ShownMap, CameraPosition> update, int reason) throws RemoteException {
            // The listener is told before the camera changes, so it still reads the old position.
            if (moveStarted != null) moveStarted.zzb(reason);
            camera = update.apply(this);
        }

        VisibleRegion visibleRegion() {
            // World pixel size at the current zoom: at zoom 1 and density 1 it is 512.
            double world = 256 * Resources.getSystem().getDisplayMetrics().density * Math.pow(2, camera.zoom);
            // Half the view's width in degrees of longitude and half its height in Mercator y: a
            // 256 pixel wide view at zoom 0 and density 1 spans 180 degrees on each side. Tilt and
            // bearing are not taken into account.
            double halfLng = view.getWidth() / world * 180, halfY = view.getHeight() / world * Math.PI;
            double y = mercator(camera.target.latitude);
            LatLng southWest = new LatLng(latitude(y - halfY), camera.target.longitude - halfLng);
            LatLng northEast = new LatLng(latitude(y + halfY), camera.target.longitude + halfLng);
            // The corners are passed as southwest, southeast, northwest and northeast, followed by
            // the bounds they enclose.
            return new VisibleRegion(southWest, new LatLng(southWest.latitude, northEast.longitude),
                    new LatLng(northEast.latitude, southWest.longitude), northEast, new LatLngBounds(southWest, northEast));
        }

        /** A finger on the marker: the app's listener, else the map's default (camera to the marker). */
        public void tap(ShownMarker marker) throws RemoteException {
            // A listener returning true consumes the tap; with no listener, or a false return, the
            // camera centres on the marker, keeping zoom, tilt and bearing, and the move is
            // reported as reason 2.
            if (markerClick == null || !markerClick.zzb(marker.delegate)) {
                move(map -> new CameraPosition(marker.position, camera.zoom, camera.tilt, camera.bearing), 2);
            }
        }

        /** A finger dragging the map until the camera is over this place. */
        public void drag(LatLng place) throws RemoteException {
            // The same camera move as a tap's default, but reported with reason 1.
            move(map -> new CameraPosition(place, camera.zoom, camera.tilt, camera.bearing), 1);
        }

        /** A finger on the map away from any marker. */
        public void tapMap(LatLng point) throws RemoteException {
            // Without a listener the tap does nothing.
            if (mapClick != null) mapClick.zzb(point);
        }

        /** A marker of the map. */
        public class ShownMarker {
            public LatLng position;
            public String title;
            public Object icon;
            final zzah delegate = stand(zzah.class, this::call);

            ShownMarker(MarkerOptions options) {
                position = options.getPosition();
                title = options.getTitle();
                // A marker with no icon keeps null; otherwise the icon is what the descriptor
                // wrapped: the first argument given to the descriptor factory, or defaultMarker.
                icon = options.getIcon() == null ? null : ObjectWrapper.unwrap(options.getIcon().zza());
            }

            Object call(Method method, Object[] a) {
                switch (method.getName()) {
                    case "zzj": return position;
                    case "zzw": position = (LatLng) a[0]; return null;
                    case "zzm": return title;
                    case "zzA": title = (String) a[0]; return null;
                    case "zzt": icon = ObjectWrapper.unwrap((IObjectWrapper) a[0]); return null;
                    // Removes this marker from its enclosing map's list.
                    case "zzo": markers.remove(this); return null;
                    // The id string and the hash answered below both come from the marker's
                    // identity hash.
                    case "zzk": return "m" + System.identityHashCode(this);
                    // Compares the other marker's delegate with this one by reference.
                    case "zzE": return a[0] == delegate;
                    case "zzg": return System.identityHashCode(this);
                    default: return null;
                }
            }
        }
    }

    interface Calls {
        /**
         * Lets the handlers throw checked exceptions such as RemoteException, which the proxy's
         * invocation handler passes on.
         */
        Object call(Method method, Object[] args) throws Exception;
    }

    /** The interface answered by calls; unanswered primitive results are their zero. */
    static <T> T stand(Class<T> type, Calls calls) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            // Object's own methods never reach the handler: equals is identity, hashCode is the
            // identity hash and toString is the interface's simple name.
            if (method.getDeclaringClass() == Object.class) {
                switch (method.getName()) {
                    case "equals": return proxy == args[0];
                    case "hashCode": return System.identityHashCode(proxy);
                    default: return type.getSimpleName();
                }
            }
            Object result = calls.call(method, args);
            Class<?> returns = method.getReturnType();
            // A null answer for a primitive result becomes that type's default, read from a new
            // one-element array: false for boolean, 0 for int and float. A void result stays null.
            return result == null && returns.isPrimitive() && returns != void.class ? Array.get(Array.newInstance(returns, 1), 0) : result;
        }));
    }
}
