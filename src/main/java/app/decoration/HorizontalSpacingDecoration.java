/*
 * Gives every RecyclerView item a fixed gap on its left or right side, using values set at
 * construction.
 */
package app.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class HorizontalSpacingDecoration extends RecyclerView.ItemDecoration {
    private int leftSpacing;
    private int rightSpacing;

    public HorizontalSpacingDecoration(int leftSpacing, int rightSpacing) {
        this.leftSpacing = leftSpacing;
        this.rightSpacing = rightSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Left wins when both are positive, so (8, 12) gives left 8 and right 0; when neither
        // value is positive, no offset is set.
        if (leftSpacing > 0) {
            outRect.left = leftSpacing;

        } else if (rightSpacing > 0) {
            outRect.right = rightSpacing;
        }
    }
}
