package app.util3;

public class OneShot {
    private final Object value;
    private boolean consumed;

    public OneShot(Object value){
        this.value = value;
    }

    /**
     * Gives the value on the first call and null after that.
     */
    public final Object take(){
        if(consumed)
            return null;

        consumed = true;
        return value;
    }
}
