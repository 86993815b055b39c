package app.cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.ui.cardnumber.CardNumberFormatter;
import app.ui.cards.DateTextWatcher;

/** The checks the card forms run before any card call: number, CVV and expiry entry. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CardChecksTest {

    @Test
    public void cardNumberNeedsBrandLengthAndChecksum() {
        assertTrue(CardTypeUtils.isValidCardNumber("4111 1111 1111 1111"));
        assertFalse(CardTypeUtils.isValidCardNumber("4111 1111 1111 1112"));
        assertFalse(CardTypeUtils.isValidCardNumber("4111 1111"));
        assertEquals("Visa", CardTypeUtils.getCardType("4111 1111 1111 1111"));
        assertEquals("American Express", CardTypeUtils.getCardType("3782 822463 10005"));
        assertEquals("Unknown", CardTypeUtils.getCardType("9999"));
    }

    @Test
    public void cvvIsThreeOrFourDigits() {
        assertTrue(CvvValidator.isValid("123"));
        assertTrue(CvvValidator.isValid("1234"));
        assertFalse(CvvValidator.isValid("12"));
        assertFalse(CvvValidator.isValid("12a"));
        assertFalse(CvvValidator.isValid("12345"));
    }

    @Test
    public void numberIsGroupedAndExpiryGetsItsSlash() {
        EditText number = new EditText(RuntimeEnvironment.getApplication());
        number.addTextChangedListener(new CardNumberFormatter(number));
        number.setText("4111111111111111");
        assertEquals("4111 1111 1111 1111", number.getText().toString());

        EditText expiry = new EditText(RuntimeEnvironment.getApplication());
        expiry.addTextChangedListener(new DateTextWatcher(expiry));
        expiry.setText("5");
        assertEquals("05/", expiry.getText().toString());
        expiry.setText("1");
        expiry.append("2");
        assertEquals("12/", expiry.getText().toString());
    }
}
