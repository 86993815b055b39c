/*
 * Stateless singleton subtype of TabContentFactory, reached through its single INSTANCE.
 */
package app.cart;

public final class IdleState extends TabContentFactory {
    public static final IdleState INSTANCE = new IdleState();
    private IdleState() {
        super();
    }
}
