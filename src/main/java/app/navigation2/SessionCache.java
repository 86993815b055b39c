/*
 * Lazily created shared holder of two raw lists and a public counter, which clear empties and
 * resets to zero.
 */
package app.navigation2;

import java.util.ArrayList;
import java.util.List;

public class SessionCache {
    private static SessionCache instance;
    private List pendingItems;
    private List completedItems;
    public int count;

    public SessionCache() {
        pendingItems = new ArrayList<>();
        completedItems = new ArrayList<>();
        count = 0;
    }

    /**
     * The constructor is public, so other instances can exist beside the one returned here.
     */
    public static SessionCache getInstance() {
        if (instance == null) {
            instance = new SessionCache();
        }
        return instance;
    }

    public void clear() {
        completedItems.clear();
        pendingItems.clear();
        count = 0;
    }
}
