/*
 * Wraps an AlertDialog built from the Builder's settings; show builds it, shows it and returns the
 * wrapper. The row the user checks is tracked in a one-element array that the list's click
 * listener updates. That value is read only when the positive button is pressed, which then hands
 * the callback the wrapper, the row's view, its position and its text.
 */
package dialogs;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import java.util.List;

/**
 * A titled single-choice list dialog with Done and Cancel buttons. The choice made is handed to
 * the SelectionCallback when Done is pressed.
 */
public class ChoiceDialog {

    public interface SelectionCallback {
        boolean onSelection(ChoiceDialog dialog, View itemView, int position, CharSequence text);
    }

    private final AlertDialog alertDialog;

    private ChoiceDialog(AlertDialog alertDialog) {
        this.alertDialog = alertDialog;
    }

    public static class Builder {
        private final Context context;
        private CharSequence title;
        /**
         * Empty by default, so a dialog built without items shows an empty list rather than
         * failing on null.
         */
        private CharSequence[] items = new CharSequence[0];
        /**
         * -1 means no row is checked; if the user presses Done without tapping a row, the callback
         * is not called.
         */
        private int selectedIndex = -1;
        private SelectionCallback callback;
        private CharSequence positiveText;
        private CharSequence negativeText;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder items(List<? extends CharSequence> items) {
            this.items = items.toArray(new CharSequence[0]);
            return this;
        }

        public Builder singleChoice(int selectedIndex, SelectionCallback callback) {
            this.selectedIndex = selectedIndex;
            this.callback = callback;
            return this;
        }

        public Builder positiveText(CharSequence text) {
            this.positiveText = text;
            return this;
        }

        public Builder negativeText(CharSequence text) {
            this.negativeText = text;
            return this;
        }

        public ChoiceDialog show() {
            // One-element arrays let the lambdas see values set after they are made; holder is
            // filled before show, so it is set by the time any button can be pressed.
            final int[] checked = {selectedIndex};
            final ChoiceDialog[] holder = new ChoiceDialog[1];
            AlertDialog.Builder builder = new AlertDialog.Builder(context)
                    .setTitle(title)
                    .setSingleChoiceItems(items, selectedIndex, (dialog, which) -> checked[0] = which);
            // A button appears only if its text was set; the negative one has no listener, so
            // pressing it just closes the dialog.
            if (negativeText != null) {
                builder.setNegativeButton(negativeText, null);
            }
            if (positiveText != null) {
                builder.setPositiveButton(positiveText, (dialog, which) -> {
                    int position = checked[0];
                    if (callback != null && position >= 0) {
                        ListView list = holder[0].alertDialog.getListView();
                        // getChildAt counts only rows on screen, so the adapter position is
                        // shifted by the first visible one: position 12 with row 10 first visible
                        // gives child 2, and a row scrolled out of view gives null.
                        View itemView = list == null ? null : list.getChildAt(position - list.getFirstVisiblePosition());
                        callback.onSelection(holder[0], itemView, position, items[position]);
                    }
                });
            }
            holder[0] = new ChoiceDialog(builder.create());
            holder[0].alertDialog.show();
            return holder[0];
        }
    }
}
