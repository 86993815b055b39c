/*
 * Draws divider drawables between neighbouring RecyclerView children: a horizontal one under a
 * child and an optional vertical one at its right edge. With the flag false, getItemOffsets
 * reserves each divider's size on every child's right and bottom, and the dividers are drawn in
 * that gap. With it true, no space is reserved and the dividers are drawn over the child's own
 * bottom or right edge. onDraw only draws between consecutive visible children that touch within a
 * slop and sit at nearly the same elevation; dividers follow their translation and blend their
 * alpha.
 */
package ui.helpers;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

public class ListDividerDecoration extends RecyclerView.ItemDecoration {
    private final Drawable horizontalDivider;
    private final Drawable verticalDivider;
    private final int horizontalDividerHeight;
    private final int verticalDividerWidth;
    private final boolean noOffsets;

    public ListDividerDecoration(Drawable divider, boolean only_for_list) {
        this(divider, null, only_for_list);
    }

    public ListDividerDecoration(Drawable horizontalDivider, Drawable verticalDivider, boolean only_for_list) {
        this.horizontalDivider = horizontalDivider;
        this.verticalDivider = verticalDivider;
        // A zero here turns that divider off everywhere, in both offsets and drawing.
        this.horizontalDividerHeight = horizontalDivider != null ? horizontalDivider.getIntrinsicHeight() : 0;
        this.verticalDividerWidth = verticalDivider != null ? verticalDivider.getIntrinsicWidth() : 0;
        noOffsets = only_for_list;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (noOffsets) {
            outRect.set(0, 0, 0, 0);
        } else {
            // Example: a 2 px vertical and a 1 px horizontal divider give every child a right
            // offset of 2 and a bottom offset of 1.
            outRect.set(0, 0, verticalDividerWidth, horizontalDividerHeight);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        final int childCount = parent.getChildCount();
        if (childCount == 0) {
            return; // empty list
        }

        // The expected gap between neighbours is the reserved divider size, or none when no
        // offsets are used, plus 1 px tolerance. A 2 px horizontal divider gives verticalSlop 3,
        // so the gap must be under 3 px.
        final float horizontalSlop = (noOffsets) ? 1 : verticalDividerWidth + 1;
        final float verticalSlop = (noOffsets) ? 1 : horizontalDividerHeight + 1;

        // Pairs follow getChildAt order over attached children only; the last child has no next
        // one and so gets no divider.
        for (int i = 0; i < childCount - 1; i++) {
            final View child = parent.getChildAt(i);
            final View nextChild = parent.getChildAt(i + 1);
            if (child.getVisibility() != View.VISIBLE || nextChild.getVisibility() != View.VISIBLE) {
                continue;
            }
            final float childBottom = child.getBottom() + ViewCompat.getTranslationY(child);
            final float nextChildTop = nextChild.getTop() + ViewCompat.getTranslationY(nextChild);
            final float childRight = child.getRight() + ViewCompat.getTranslationX(child);
            final float nextChildLeft = nextChild.getLeft() + ViewCompat.getTranslationX(nextChild);
            // Either direction may match: in a grid, a next child to the right passes the vertical
            // test even when it does not sit below.
            if ((horizontalDividerHeight != 0 && Math.abs(nextChildTop - childBottom) < verticalSlop)
                    || (verticalDividerWidth != 0 && Math.abs(nextChildLeft - childRight) < horizontalSlop)) {

                final float childElevation = ViewCompat.getElevation(child) + ViewCompat.getTranslationZ(child);
                final float nextChildElevation = ViewCompat.getElevation(nextChild) + ViewCompat.getTranslationZ(nextChild);
                // Pairs whose elevations differ by 1 or more, such as a lifted item, are skipped.
                if (Math.abs(nextChildElevation - childElevation) < 1) {
                    final float childAlpha = ViewCompat.getAlpha(child);
                    final float nextChildAlpha = ViewCompat.getAlpha(nextChild);

                    // Adding 0.5 before truncating rounds non-negative values to nearest: 2.6
                    // becomes 3.
                    final int childTranslationX = (int) (ViewCompat.getTranslationX(child) + 0.5f);
                    final int childTranslationY = (int) (ViewCompat.getTranslationY(child) + 0.5f);

                    if (horizontalDividerHeight != 0) {
                        final int left = child.getLeft();
                        final int right = child.getRight();
                        // With no offsets the divider covers the child's last pixels; otherwise it
                        // starts at the child's bottom, inside the reserved gap.
                        final int top = child.getBottom() - ((noOffsets) ? horizontalDividerHeight : 0);
                        final int bottom = top + horizontalDividerHeight;
                        // The sum of the two alphas times 127.5 is their mean scaled to 0–255:
                        // alphas 1 and 0.5 give 191.25, plus 0.5, truncated to 191.
                        horizontalDivider.setAlpha((int) ((childAlpha + nextChildAlpha) * 127.5f + 0.5f));
                        horizontalDivider.setBounds(left + childTranslationX, top + childTranslationY, right + childTranslationX, bottom + childTranslationY);
                        horizontalDivider.draw(c);
                    }

                    if (verticalDividerWidth != 0) {
                        final int left = child.getRight() - ((noOffsets) ? verticalDividerWidth : 0);
                        final int right = left + verticalDividerWidth;
                        final int top = child.getTop();
                        final int bottom = child.getBottom();
                        verticalDivider.setAlpha((int) ((childAlpha + nextChildAlpha) * 127.5f + 0.5f));
                        verticalDivider.setBounds(left + childTranslationX, top + childTranslationY, right + childTranslationX, bottom + childTranslationY);
                        verticalDivider.draw(c);
                    }
                }
            }
        }
    }
}
