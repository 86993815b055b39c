/*
 * Injection entry point that the generated component implements to populate a ReOrderFragment.
 */
package app.orders;

public interface FragmentInjector {
    void inject(ReOrderFragment fragment);
}
