/*
 * Immutable value pairing whether a store is open now with whether it is open or will open later
 * today. Equality and hashing both use the two flags, so instances with the same flags compare
 * equal and hash alike.
 */
package app.basket;

public final class StoreOpenState {
    private final boolean open;
    private final boolean openOrWillOpenToday;

    public StoreOpenState(boolean open, boolean openOrWillOpenToday) {
        this.open = open;
        this.openOrWillOpenToday = openOrWillOpenToday;
    }

    public final boolean isOpen() {
        return this.open;
    }

    public final boolean isOpenOrWillOpenToday() {
        return this.openOrWillOpenToday;
    }

    @Override
    public boolean equals(Object other) {
        // Identity returns true at once; otherwise the other object must be a StoreOpenState with
        // both flags equal.
        if (this != other) {
            if (!(other instanceof StoreOpenState)) {
                return false;
            }

            StoreOpenState state = (StoreOpenState)other;
            if (this.open != state.open) {
                return false;
            }

            if (this.openOrWillOpenToday != state.openOrWillOpenToday) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Each flag maps to 0 or 1, so the hash is 0, 1, 31 or 32; for example open true and
        // openOrWillOpenToday false gives 1 * 31 + 0 = 31.
        int result = (this.open ? 1 : 0) * 31;
        return result + (this.openOrWillOpenToday ? 1 : 0);
    }

    @Override
    public String toString() {
        return "StoreOpenState(isOpen=" + this.open + ", isOpenOrWillOpenToday=" + this.openOrWillOpenToday + ")";
    }
}
