/*
 * Reformats the field after every edit. It strips non-digits, puts a space before every fourth
 * digit after the first, and moves the cursor to the end.
 */
package app.ui.cardnumber;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Groups the digits of a card number in fours while typing ("4111 1111 1111 1111"). Anything
 * that is not a digit is dropped.
 */
public class CardNumberFormatter implements TextWatcher {
    private final EditText editText;
    private boolean formatting;

    public CardNumberFormatter(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // This flag is set around the replace below, which fires this callback again; without it
        // the method would re-enter itself.
        if (formatting) {
            return;
        }
        String digits = editable.toString().replaceAll("\\D", "");
        StringBuilder formatted = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            // Example: typing 41111 gives 4111 1. No length limit applies, so further digits keep
            // forming groups of four.
            if (i > 0 && i % 4 == 0) {
                formatted.append(' ');
            }
            formatted.append(digits.charAt(i));
        }
        // Text that is already formatted, including empty text, is left alone. This ends the cycle
        // and keeps the cursor where the user put it.
        if (!formatted.toString().equals(editable.toString())) {
            formatting = true;
            editable.replace(0, editable.length(), formatted);
            formatting = false;
            editText.setSelection(editText.getText().length());
        }
    }
}
