package app.basket;

import com.seltatix.DrabeLioCoreSDK.Models.Fee;

/**
 * One row of the basket's fee list: the fee, whether it is shown as a priced (discount) row, the
 * note shown under a priced row, and the message of the fee's info dialog.
 */
public class FeeLineItem {
    private final Fee product;
    private final boolean priced;
    private final String note;
    private final String message;

    public FeeLineItem(Fee fee) {
        this(fee, false, "");
    }

    public FeeLineItem(Fee fee, boolean priced, String note) {
        this(fee, priced, note, "");
    }

    public FeeLineItem(Fee fee, boolean priced, String note, String message) {
        this.product = fee;
        this.priced = priced;
        this.note = note;
        this.message = message;
    }

    public Fee getProduct() {
        return product;
    }

    public boolean isPriced() {
        return priced;
    }

    public String getNote() {
        return note;
    }

    public String getMessage() {
        return message;
    }
}
