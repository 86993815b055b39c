/*
 * Keeps the first character of an EditText upper-case as the user types. afterTextChanged rewrites
 * the text only when capitalizing changes it, then puts the cursor back where onTextChanged placed
 * it. ignoreChange makes onTextChanged skip the change event that rewrite causes. Upper-casing
 * uses the default locale.
 */
package ui.helpers;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class CapitalizingTextWatcher implements TextWatcher {
    int cursorPosition = 0;
    int previousLength = 0;
    boolean ignoreChange = false;
    int editStart = 0;
    EditText editText;

    public CapitalizingTextWatcher(EditText textView) {
        this.editText = textView;
    }

    private String capitalizeFirst(String word) {
        if (word != null && word.length() > 0) {
            String capitalized = word.substring(0, 1).toUpperCase();

            if (word.length() > 1) {
                capitalized += word.substring(1, word.length());
            }

            word = capitalized;
        }

        return word;
    }

    @Override
    public void afterTextChanged(Editable s) {
        String newText = capitalizeFirst(editText.getText().toString());
        if (!newText.equals(editText.getText().toString())) {
            // Set before setText because setText fires onTextChanged at once; without it,
            // cursorPosition would be overwritten by the rewrite itself.
            ignoreChange = true;
            editText.setText(newText);
            // setText moves the cursor, so the position recorded from the user's edit is restored.
            editText.setSelection(cursorPosition);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        editStart = start;
        previousLength = editText.getText().length();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (ignoreChange) {
            ignoreChange = false;
            return;
        }

        // very simple rule for backspace hit
        if (editStart == 1 && start == 0) {
            cursorPosition = start;
        } else {
            // The cursor goes after the inserted text: typing one character at position 3 gives
            // start 3, count 1, so 4.
            cursorPosition = start + count;
        }
    }
}
