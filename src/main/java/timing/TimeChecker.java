package timing;

import java.util.Date;

/**
 * Compares times with the current time of the device.
 */
public class TimeChecker {

    private static final TimeChecker INSTANCE = new TimeChecker();

    public static TimeChecker getInstance() {
        return INSTANCE;
    }

    /**
     * True when the time lies after now; a null time never does.
     */
    public boolean isAfterNow(Date time) {
        return time != null && time.after(new Date());
    }
}
