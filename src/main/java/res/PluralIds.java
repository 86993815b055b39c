package res;

import com.seltatix.apps.stock.R;

/** Plural resource ids the views read, in the style of the app.di id holders. */
public abstract class PluralIds {
    public static int itemCount = R.plurals.itemCount;
}
