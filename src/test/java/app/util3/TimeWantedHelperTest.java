package app.util3;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The basket shows an ASAP ready time or the chosen pickup time from this rule (J21, J22).
 */
public class TimeWantedHelperTest {

    @Test
    public void noChosenTimeMeansAsap() {
        assertTrue(TimeWantedHelper.Companion.isAsap(null));
        assertTrue(TimeWantedHelper.Companion.isAsap(""));
        assertTrue(TimeWantedHelper.Companion.isAsap("NULL"));
        assertFalse(TimeWantedHelper.Companion.isAsap("20261216 09:30"));
    }
}
