/*
 * Formats an EditText into a two-digit month followed by a slash as the user types.
 * beforeTextChanged records the old length so afterTextChanged can tell typing from deleting.
 * afterTextChanged then rewrites the text with a chain of rules that pad the month with a leading
 * zero and insert the slash.
 */
package app.ui.cards;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class DateTextWatcher implements TextWatcher {

    private EditText editText;
    private int previousLength;

    public DateTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        previousLength = editText.getText().length();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        editText.setError(null);
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The watcher is detached while setText runs so the rewrite does not re-enter it. Both
        // exit paths attach it again.
        editText.removeTextChangedListener(this);

        int currentLength = editText.getText().length();

        // When the user is deleting, text that starts with a slash is left as it is.
        if (previousLength > currentLength) {
            if (editable.toString().startsWith("/")) {
                editText.addTextChangedListener(this);
                return;
            }
        }

        // Examples: typing 'a' gives '01/', and '5' fails the month check and gives '05/'. Typing
        // '1' matches no branch and stays '1', and a second digit such as '12' then gains a slash
        // through the fourth branch.
        if (editable.length() == 1 && !containsDigit(String.valueOf(editable.charAt(0)))) {
            editText.setText("01/");
        } else if (editable.length() == 1 && !isValidMonthDigit(editable.charAt(0))) {
            editText.setText("0" + editable.charAt(0) + "/");
        } else if (editable.length() == 2 && String.valueOf(editable.charAt(editable.length() - 1)).equals("/")) {
            editText.setText("0" + editable);
        } else if (previousLength <= currentLength && editable.length() == 2 && !String.valueOf(editable.charAt(editable.length() - 1)).equals("/")) {
            editText.setText(editText.getText().toString() + "/");
        } else if (editable.length() == 3 && !String.valueOf(editable.charAt(editable.length() - 1)).equals("/") && previousLength <= currentLength) {
            String first = editable.toString().substring(0, 2);
            String rest = editable.toString().substring(2);

            String updatedString = first + "/" + rest;

            editText.setText(updatedString);
        } else if (editable.length() > 3 && !isValidMonthDigit(editable.charAt(0))) {
            editText.setText("0" + editable);
        }

        // The cursor moves to the end only when the text grew, so it stays in place during
        // deletions.
        if (previousLength <= currentLength) {
            editText.setSelection(editText.getText().toString().length());
        }

        editText.addTextChangedListener(this);
    }

    /**
     * Non-digits count as 0 and pass, so only the digits 2 to 9 fail.
     */
    private boolean isValidMonthDigit(char c) {
        int digit = 0;
        if (Character.isDigit(c)) {
            digit = Integer.parseInt(String.valueOf(c));
        }
        return digit <= 1;
    }

    private boolean containsDigit(String input) {
        return input.matches(".*\\d.*");
    }
}
