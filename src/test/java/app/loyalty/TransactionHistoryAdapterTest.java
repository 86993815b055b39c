/*
 * Checks the rows TransactionHistoryAdapter produces. An empty history gives one placeholder row
 * of view type 2. Otherwise there is one row per transaction: type 1 where setHistory flagged the
 * transaction as the first of a new day, and type 0 for the rest. Headers are flags on the
 * transactions passed in, not extra rows.
 */
package app.loyalty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.seltatix.DrabeLioCoreSDK.Models.LoyaltyTransaction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * J32, the points history: an empty history shows its one placeholder row, and otherwise a date
 * header starts each run of transactions that fall on another day.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TransactionHistoryAdapterTest {

    /**
     * clear() zeroes every calendar field before set, so minutes, seconds and milliseconds are 0
     * and only the month, day and hour differ. Months use Calendar's zero-based constants.
     */
    private static LoyaltyTransaction on(int month, int day, int hour) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(2020, month, day, hour, 0);
        LoyaltyTransaction transaction = new LoyaltyTransaction();
        transaction.setDate(calendar.getTime());
        return transaction;
    }

    @Test
    public void aHeaderStartsEachDay() {
        TransactionHistoryAdapter adapter =
                new TransactionHistoryAdapter(RuntimeEnvironment.getApplication(), new ArrayList<>());
        assertEquals(1, adapter.getItemCount());
        // View type 2 marks the placeholder row shown for an empty history.
        assertEquals(2, adapter.getItemViewType(0));

        List<LoyaltyTransaction> history = Arrays.asList(
                on(Calendar.JANUARY, 5, 9), on(Calendar.JANUARY, 5, 17), on(Calendar.FEBRUARY, 1, 8));
        adapter.setHistory(history);
        // The looper is idled so that anything setHistory posted to the main thread has run before
        // the counts are read.
        shadowOf(Looper.getMainLooper()).idle();

        // Three transactions give three rows; no separate header rows are added.
        assertEquals(3, adapter.getItemCount());
        assertEquals(1, adapter.getItemViewType(0));
        // The second transaction falls on the same day as the first (5 January), so it gets no
        // header. The February entry starts a new day and gets one.
        assertEquals(0, adapter.getItemViewType(1));
        assertEquals(1, adapter.getItemViewType(2));
        assertTrue(history.get(0).getHeader());
        assertFalse(history.get(1).getHeader());
        assertTrue(history.get(2).getHeader());
    }
}
