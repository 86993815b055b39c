/*
 * Injection entry point that the generated component implements to populate a ReOrderFragment2.
 */
package app.orders;

public interface DialogInjector {
    void inject(ReOrderFragment2 fragment);
}
