/*
 * Hands out its value once; every later take returns null.
 */
package app.util3;

public class OneShot<T> {
    private final T value;
    private boolean consumed;

    public OneShot(T value){
        this.value = value;
    }

    public final T take(){
        if(consumed)
            return null;

        consumed = true;
        return value;
    }
}
