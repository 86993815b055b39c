/*
 * Mutable box for one value of type T, where null counts as no value for hasValue.
 */
package app.util3;

public class ValueHolder<T> {
    private T value;

    public T getValue() {
        return value;
    }

    public boolean hasValue() {
        return value != null;
    }

    public void setValue(T value) {
        this.value = value;
    }
}
