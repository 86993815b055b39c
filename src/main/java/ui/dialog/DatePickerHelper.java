package ui.dialog;

import android.app.Activity;
import android.app.DatePickerDialog;

/** Shows the platform date picker with a title, starting on the given date. */
public final class DatePickerHelper {

    private DatePickerHelper() {
    }

    public static DatePickerDialog show(Activity activity, DatePickerDialog.OnDateSetListener listener, String title,
                                        int year, int month, int day) {
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        DatePickerDialog dialog = new DatePickerDialog(activity, listener, year, month, day);
        dialog.setTitle(title);
        dialog.show();
        return dialog;
    }
}
