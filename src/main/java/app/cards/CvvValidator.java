package app.cards;

/**
 * Checks the characters of a card security code. The length rule per brand is left to the forms.
 */
public final class CvvValidator {
    private CvvValidator() {
    }

    /**
     * True for 3 or 4 digits and nothing else.
     */
    public static boolean isValid(String cvv) {
        return cvv != null && cvv.matches("\\d{3,4}");
    }
}
