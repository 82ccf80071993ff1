/*
 * Gives every item a top gap of spacing pixels, and the item at position total-1 an equal bottom
 * gap, so the list ends with the same gap it starts with.
 */
package app.zalletix.utils;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Puts the spacing above every item of a list, and below the last of its total items.
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int spacing;
    private final int total;

    public SpacingItemDecoration(int spacingPx, int total) {
        this.spacing = spacingPx;
        this.total = total;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.top = spacing;
        // For example, with total 5, positions 0–3 get only the top gap and position 4 gets both.
        outRect.bottom = position == total - 1 ? spacing : 0;
    }
}
