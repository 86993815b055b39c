/*
 * Declares a single refresh operation for components that can reload their content.
 */
package app.basket;

public interface Refreshable {

    void refresh();

}
