/*
 * Gives every RecyclerView item a fixed gap above or below it, using values set at construction.
 */
package app.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class VerticalSpacingDecoration extends RecyclerView.ItemDecoration {
    private int topSpacing;
    private int bottomSpacing;

    public VerticalSpacingDecoration(int topSpacing, int bottomSpacing) {
        this.topSpacing = topSpacing;
        this.bottomSpacing = bottomSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Top wins when both are positive, so (4, 10) gives top 4 and bottom 0; when neither value
        // is positive, no offset is set.
        if (topSpacing > 0) {
            outRect.top = topSpacing;
        }

        else if (bottomSpacing > 0) {
            outRect.bottom = bottomSpacing;
        }
    }
}
