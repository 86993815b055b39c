package textutils;

import android.text.TextUtils;

/** Small text checks used by the views. */
public final class TextChecks {
    private TextChecks() {
    }

    /** True when the text is non-null and not empty. */
    public static boolean hasText(CharSequence text) {
        return !TextUtils.isEmpty(text);
    }
}
