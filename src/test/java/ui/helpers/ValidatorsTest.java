/*
 * Calls the static Validators checks directly with boundary inputs and asserts each yes or no
 * answer. The age test builds its birth dates from today's calendar, so it holds whatever day it
 * runs.
 */
package ui.helpers;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The sign-in and sign-up rules (J4, J5): e-mail, password and minimum-age checks the presenters run before any call. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ValidatorsTest {

    @Test
    public void emailMustBeWellFormed() {
        // Empty and null both must give false rather than throw. A missing domain or a missing @
        // also fails.
        assertFalse(Validators.isValidEmail(""));
        assertFalse(Validators.isValidEmail(null));
        assertFalse(Validators.isValidEmail("lena@"));
        assertFalse(Validators.isValidEmail("lena.example.com"));
        assertTrue(Validators.isValidEmail("lena@example.com"));
    }

    @Test
    public void passwordNeedsSixCharactersALetterAndADigit() {
        // Length is checked apart from content: "Ab1" has three characters and fails, while
        // "Secret" has six and passes even with no digit.
        assertFalse(Validators.isPasswordLengthValid("Ab1"));
        assertTrue(Validators.isPasswordLengthValid("Secret"));
        assertFalse(Validators.containsDigit("Secret"));
        assertTrue(Validators.containsDigit("Secret1"));
        assertFalse(Validators.containsLetter("123456"));
        assertTrue(Validators.containsLetter("12345a"));
    }

    @Test
    public void thirteenIsTheMinimumAgeCountedToTheDay() {
        Calendar today = Calendar.getInstance();
        int y = today.get(Calendar.YEAR), m = today.get(Calendar.MONTH), d = today.get(Calendar.DAY_OF_MONTH);
        // m is Calendar's zero-based month, passed on as is. Someone born exactly 13 years ago
        // today counts as old enough, so the birthday itself is included.
        assertTrue(Validators.isOldEnough(y - 13, m, d, 13));
        Calendar dayLater = Calendar.getInstance();
        // Adding a day through Calendar rolls the month and year over, so 31 December becomes 1
        // January. That is why the birth year is taken from dayLater and not from y.
        dayLater.add(Calendar.DAY_OF_MONTH, 1);
        assertFalse(Validators.isOldEnough(dayLater.get(Calendar.YEAR) - 13, dayLater.get(Calendar.MONTH), dayLater.get(Calendar.DAY_OF_MONTH), 13));
        // A birth date a year in the future fails even with a minimum age of zero.
        assertFalse(Validators.isOldEnough(y + 1, m, d, 0));
    }
}
