/*
 * Scrolls a NestedScrollView just enough that an opened RecyclerView item and its child rows end
 * at the bottom of the viewport. The child rows are estimated from a row height measured once, at
 * construction.
 */
package app.menu;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.di.LayoutIds2;

public class ScrollHelper {

    private ItemHeightMeasure measurement;

    public ScrollHelper(Context context) {

        measurement = new ItemHeightMeasure(context);
    }

    public void scrollToItem(NestedScrollView nestedScrollView, RecyclerView recyclerView, int position, int numberOfChildItems) {

        if ((nestedScrollView != null) && (recyclerView != null)) {
            View itemViewMass = recyclerView.getChildAt(position);
            float recyclerY = recyclerView.getY(); // Top Y position of Recycler View

            // Bottom of the item including its child rows
            float itemY = recyclerY + itemViewMass.getY() + itemViewMass.getHeight() + (numberOfChildItems * measurement.itemHeight);

            float visibleItem = (nestedScrollView.getScrollY() + nestedScrollView.getHeight());

            // Example: a RecyclerView top of 100, an item top of 200 and height of 60, plus three
            // 48-pixel rows, give 504; at scrollY 0 with a height of 400 it animates to 104. Items
            // that are fully visible cause no scroll.
            if (itemY > visibleItem) {

                int newScrollY = (int) (itemY - nestedScrollView.getHeight());
                ObjectAnimator.ofInt(nestedScrollView, "scrollY", newScrollY).setDuration(measurement.scrollDuration).start();
            }
        }
    }

    private class ItemHeightMeasure {

        private final int itemHeight;
        private final int scrollDuration;

        /**
         * A parentless row measured with UNSPECIFIED specs yields its natural height, free of any
         * container limits.
         */
        public ItemHeightMeasure(Context context) {

            View v = LayoutInflater.from(context).inflate(LayoutIds2.categoryRow, null);
            v.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

            itemHeight = v.getMeasuredHeight();
            // The value is in milliseconds, as ObjectAnimator expects.
            scrollDuration = 500;
        }
    }
}
