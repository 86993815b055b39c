/*
 * Stateless singleton subtype of TabContentFactory; the private constructor keeps INSTANCE as its
 * only object.
 */
package app.cart;

public final class SuccessState extends TabContentFactory {
    public static final SuccessState INSTANCE = new SuccessState();
    private SuccessState() {
        super();
    }
}
