/*
 * Rewrites an EditText's text as a currency amount after each edit, reading all typed digits as
 * cents. Typing 1, 2, 3 shows 0.01, then 0.12, then 1.23, in the default locale's currency format.
 */
package app.util3;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;

public class CurrencyTextWatcher implements TextWatcher {

    /**
     * Weak, so the watcher does not keep the view reachable; once it is cleared, each callback
     * does nothing.
     */
    private final WeakReference<EditText> textRef;

    public CurrencyTextWatcher(EditText editText) {
        textRef = new WeakReference<>(editText);
    }

    @Override
    public void afterTextChanged(Editable s) {
        EditText editText = textRef.get();
        if (editText == null) return;
        String textInput = s.toString();
        if (textInput.isEmpty()) return;

        // Detached while rewriting, because setText would otherwise re-enter afterTextChanged
        // again and again; it is re-attached at the end.
        editText.removeTextChangedListener(this);

        // Strips every non-digit (currency symbol, separators, spaces) so the digits read as cents:
        // "$1.234" becomes 1234, shown as $12.34. Text with no digits fails to parse and gives 0.
        String cleanString = textInput.replaceAll("[^\\p{Nd}]", "");

        BigDecimal parsed;
        try{
            parsed = new BigDecimal(cleanString);
        }catch (Throwable e){
           parsed = BigDecimal.ZERO;
        }

        // 1234 becomes 1234.00, then 12.34; the scale of 2 survives the division, so cents always
        // show.
        BigDecimal formatted = parsed.setScale(2, RoundingMode.FLOOR)
                .divide(new BigDecimal(100), RoundingMode.FLOOR);


        String currencyFinalFormatted = NumberFormat.getCurrencyInstance().format(formatted);

        editText.setText(currencyFinalFormatted);
        // Puts the cursor at the end so the next digit is appended.
        editText.setSelection(currencyFinalFormatted.length());
        editText.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
