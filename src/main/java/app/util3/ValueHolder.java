package app.util3;

/**
 * hasValue is false both before any set and after setValue(null).
 */
public class ValueHolder {
    private Object value;

    public Object getValue() {
        return value;
    }

    public boolean hasValue() {
        return value != null;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
