/*
 * Exposes one public, non-final static int field, messageTitle, for callers to read.
 */
package app.messaging;

public abstract class StringIds {
    public static int messageTitle = 2132017990;
}
