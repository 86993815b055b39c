/*
 * HiltFragment casts its component to this type to inject an OrderMenuFragment.
 */
package app.menu;

public interface ComponentInjector {
    void injectEntryPoint(OrderMenuFragment orderMenuFragment);
}
