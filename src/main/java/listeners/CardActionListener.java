package listeners;

import com.seltatix.DrabeLioCoreSDK.Models.CreditCard;

/**
 * Callbacks from the saved-card rows (CreditCardHolder, AddCardHolder) to the screen that lists
 * them. onCardLongPress answers whether the card is the one currently selected.
 */
public interface CardActionListener {
    void onCardClicked(CreditCard card);

    void onAddPaymentClicked();

    boolean onCardLongPress(CreditCard card);
}
