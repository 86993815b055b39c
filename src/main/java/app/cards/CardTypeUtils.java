package app.cards;

import com.stripe.android.CardUtils;

/**
 * Card brand and number checks for the card forms. Spaces and dashes from the number formatter
 * are ignored. Brands are Stripe's names ("Visa", "MasterCard", "American Express", ...), with
 * "Unknown" when no brand prefix matches.
 */
public final class CardTypeUtils {
    private CardTypeUtils() {
    }

    public static String getCardType(String cardNumber) {
        return CardUtils.getPossibleCardType(cardNumber == null ? "" : cardNumber);
    }

    /**
     * Known brand length and Luhn checksum.
     */
    public static boolean isValidCardNumber(String cardNumber) {
        return cardNumber != null && CardUtils.isValidCardNumber(cardNumber);
    }
}
