/*
 * Exposes one public, non-final static int field, container, for callers to read.
 */
package app.messaging;

public abstract class ViewIds {
    public static int container = 2131363433;
}
