/*
 * Caches typefaces loaded from assets/fonts, keyed by asset name, behind weak references so unused
 * ones can be collected and loaded again on demand.
 */
package ui.helpers;

import android.content.Context;
import android.graphics.Typeface;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public class TypefaceCache {

    private HashMap typefaceCache;
    static TypefaceCache instance;

    private TypefaceCache() {
        typefaceCache = new HashMap<String, WeakReference<Typeface>>();
    }

    /**
     * Created lazily on the first call and shared afterwards.
     */
    public static TypefaceCache getInstance() {
        if (instance == null) {
            instance = new TypefaceCache();
        }

        return instance;
    }

    public Typeface getTypeface(Context context, String assetName) {
        WeakReference<Typeface> reference = (WeakReference<Typeface>) typefaceCache.get(assetName);
        Typeface typeface = null;
        if (reference != null) {
            // The reference may already be cleared by garbage collection; a null then triggers a
            // reload that overwrites the entry.
            typeface = reference.get();
        }
        if (typeface == null) {
            // Example: "Bold.ttf" is read from "fonts/Bold.ttf"; a missing asset makes
            // createFromAsset throw.
            typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + assetName);
            typefaceCache.put(assetName, new WeakReference<Typeface>(typeface));
        }
        return typeface;
    }
}
