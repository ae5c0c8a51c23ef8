package com.dorrivik.wujigou.view.material;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Equal spacing px gaps in a grid of spanCount columns (GridLayoutManager or staggered). With
 * includeEdge the outer edges get the same gap, so every cell is spacing away from everything;
 * without it the gaps are only between cells. Cells keep equal widths either way.
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;
    private final int spacing;
    private final boolean includeEdge;

    public GridItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = Math.max(1, spanCount);
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int column = spanIndex(view, position, spanCount);
        boolean firstRow = position < spanCount;
        if (includeEdge) {
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            outRect.top = firstRow ? spacing : 0;
            outRect.bottom = spacing;
        } else {
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            outRect.top = firstRow ? 0 : spacing;
        }
    }

    /**
     * The column of the item: its span index under a grid or staggered layout manager, otherwise
     * its position modulo spanCount. SpaceItemDecoration uses it too.
     */
    public static int spanIndex(View view, int position, int spanCount) {
        Object lp = view.getLayoutParams();
        int index = -1;
        if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            index = ((StaggeredGridLayoutManager.LayoutParams) lp).getSpanIndex();
        } else if (lp instanceof GridLayoutManager.LayoutParams) {
            index = ((GridLayoutManager.LayoutParams) lp).getSpanIndex();
        }
        return index < 0 ? position % spanCount : index;
    }
}
