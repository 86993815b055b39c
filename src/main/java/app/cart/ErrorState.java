/*
 * Stateless singleton subtype of TabContentFactory; its private constructor leaves INSTANCE as the
 * sole object.
 */
package app.cart;

public final class ErrorState extends TabContentFactory {
    public static final ErrorState INSTANCE = new ErrorState();
    private ErrorState() {
        super();
    }
}
