/*
 * Declares one boolean test over an untyped Object.
 */
package app.util.functional;

public interface Predicate {
    boolean test(Object t);
}
