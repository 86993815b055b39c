/*
 * Declares a no-argument callback that returns nothing, run through invoke.
 */
package app.basket;

public interface VoidCallback {

    void invoke();

}
