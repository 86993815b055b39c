package ui.helpers;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * @summary Adds leftSpacing spacing before the first child and rightSpacing spacing after the last child in the recyclerView.
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * @summary The spacing that should be applied before the first child in the recyclerView
     */
    private int leftSpacing;

    /**
     * @summary The spacing that should be applied after the last child in the recyclerView
     */
    private int rightSpacing;

    /**
     * @param leftSpacing  Spacing to add before the first child
     * @param rightSpacing Spacing to add after the last child
     */
    public SpacingItemDecoration(int leftSpacing, int rightSpacing) {
        super();

        this.leftSpacing = leftSpacing;
        this.rightSpacing = rightSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        //Add before first child
        if (leftSpacing > 0 && parent.getChildAdapterPosition(view) == 0) {
            outRect.left = leftSpacing;
        }
        //Add after the last child
        if (rightSpacing > 0 && parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
            outRect.right = rightSpacing;
        }
    }
}
