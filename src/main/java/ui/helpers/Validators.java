package ui.helpers;

import android.text.TextUtils;
import android.util.Patterns;

import java.util.Calendar;
import java.util.regex.Pattern;

public abstract class Validators {
    private static final Pattern UPPERCASE_PATTERN = Pattern.compile("[A-Z]");
    private static final Pattern LOWERCASE_PATTERN = Pattern.compile("[a-z]");
    private static final Pattern DIGIT_PATTERN = Pattern.compile("[0-9]");
    private static final Pattern DIGITS_PATTERN = Pattern.compile("[0-9]+");
    private static final Pattern LETTER_PATTERN = Pattern.compile("[a-zA-Z]");
    private static final Pattern SPECIAL_CHAR_PATTERN = Pattern.compile("[^a-zA-Z0-9 ]");

    /**
     * Calculates the age based on a person's birth date
     *
     * @param year  The birth year.
     * @param month The birth month.
     * @param day   The birth day.
     * @return The age in years. Returns -1 if the birthday given is in the future.
     */
    private static int calculateAge(int year, int month, int day) {
        // month is zero-based, as Calendar.set expects. Age is the year difference, minus one if
        // this year's birthday hasn't come yet, so a difference of 30 with the birthday next month
        // gives 29.
        Calendar now = Calendar.getInstance();
        Calendar birthDate = Calendar.getInstance();
        birthDate.set(year, month, day);

        if (birthDate.after(now)) {
            return -1;
        }

        int age = now.get(Calendar.YEAR) - birthDate.get(Calendar.YEAR);

        // If birth date is greater than todays date then decrement age one year
        if ((birthDate.get(Calendar.MONTH) > now.get(Calendar.MONTH)) || ((birthDate.get(Calendar.MONTH) == now.get(Calendar.MONTH))
                && (birthDate.get(Calendar.DATE) > now.get(Calendar.DATE)))) {
            age--;
        }

        return age;
    }

    /**
     * Determines whether or not the string given contains at least one alphabetic character.
     *
     * @param input The string to be evaluated
     * @return Boolean flag indicating if the string contains at least one alphabetic character.
     */
    public static boolean containsLetter(String input) {
        // Only ASCII letters count; accented letters don't.
        return LETTER_PATTERN.matcher(input).find();
    }

    /**
     * Determines whether or not the string given contains at least one numeric character.
     *
     * @param input The string to be evaluated
     * @return Boolean flag indicating if the string contains at least one numeric character.
     */
    public static boolean containsDigit(String input) {
        return DIGIT_PATTERN.matcher(input).find();
    }

    /**
     * Determines whether or not the string given is a valid length for a password.
     *
     * @param input The string to be evaluated
     * @return Boolean flag indicating if the string is a valid password length.
     */
    public static boolean isPasswordLengthValid(String input) {
        // Requires at least 6 characters, and null or empty input fails.
        return !TextUtils.isEmpty(input) && input.length() >= 6;
    }

    /**
     * Determines age based on the birth details.
     *
     * @param year    The birth year
     * @param month   The birth month
     * @param day     The birth day
     * @param minAge  The minimum age allowed
     * @return A boolean indicating if the person is older or equal to the minimum age
     */
    private static boolean isAgeAtLeast(int year, int month, int day, int minAge) {
        // A future birth date gives -1 and is rejected even when minAge is 0 or less.
        int age = calculateAge(year, month, day);

        if (age < 0) {
            return false;
        }

        if (age >= minAge) {
            return true;
        }

        return false;
    }

    /**
     * Determines age based on the birth details.
     *
     * @param year     The birth year
     * @param month    The birth month
     * @param day      The birth day
     * @param minAge   The minimum age allowed
     * @return A boolean indicating if the person is older or equal to the minimum age
     */
    public static boolean isOldEnough(int year, int month, int day, int minAge) {
        return isAgeAtLeast(year, month, day, minAge);

    }

    public static boolean isValidPhone(String phone, int valueLength) {
        // Non-digits are stripped first, so "(555) 123-4567" is checked as "5551234567". A leading
        // 1 is rejected, the digit count must equal valueLength exactly, and a null phone throws.
        phone = phone.replaceAll("[^\\d]+", "");
        phone = removeWhitespace(phone);
        return !TextUtils.isEmpty(phone) && !phone.startsWith("1") && android.util.Patterns.PHONE.matcher(phone).matches() && phone.trim().length() == valueLength;
    }

    public static final boolean isValidEmail(CharSequence target) {
        if (target == null) {
            return false;
        }

        return android.util.Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    public static boolean hasWordCharacter(String stringToCheck) {
        // Any letter, digit or underscore anywhere in the string passes, and null throws.
        return (stringToCheck.matches(".*\\w.*"));
    }

    public static boolean isNumericOfLength(String value, int length) {
        // Inner spaces are dropped before the check, so "12 34" passes for length 4.
        value = removeWhitespace(value);
        return !TextUtils.isEmpty(value) && value.trim().length() == length && DIGITS_PATTERN.matcher(value).matches();
    }

    /**
     * A utility function to remove whitespace from a phone number
     *
     * @param phone The phone number to be formatted.
     * @return String The formatted phone number.
     */
    public static String removeWhitespace(String phone) {
        // null becomes "" so callers can test for emptiness without a null check.
        if (phone == null) return "";
        return phone.replaceAll("\\s+", "");
    }
}
