/*
 * getItemOffsets reads each child's column and span width from its GridLayoutManager.LayoutParams
 * and splits spacing between the left and right insets so every column ends up equally wide.
 * isFirstRow decides which row takes the top inset. A view without grid params counts as a
 * one-span item in column 0.
 */
package com.pelvivel.shengka.video.module.channel.ui.holder;

import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Even gaps of spacing px between the cells of a GridLayoutManager grid (rows that span several
 * columns included); with includeEdge the outer edges get the same gap.
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int spanCount;
    private int spacing;
    private boolean includeEdge;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = 0;
        int spanSize = 1;
        if (view.getLayoutParams() instanceof GridLayoutManager.LayoutParams) {
            GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) view.getLayoutParams();
            column = Math.max(params.getSpanIndex(), 0);
            spanSize = Math.max(params.getSpanSize(), 1);
        }
        if (includeEdge) {
            // Example with spanCount 3, spacing 30: column 0 gets left 30 and right 10, column 1
            // gets 20 and 20, column 2 gets 10 and 30. Each cell loses 40, and the gaps between
            // neighbours come to 30.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + spanSize) * spacing / spanCount;
            // A view with no adapter position (-1) gets no top inset.
            if (position >= 0 && isFirstRow(parent, position)) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        } else {
            // Same grid without edges: the columns get 0/20, 10/10 and 20/0.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + spanSize) * spacing / spanCount;
            if (position >= 0 && !isFirstRow(parent, position)) {
                outRect.top = spacing;
            }
        }
    }

    private boolean isFirstRow(RecyclerView parent, int position) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) layoutManager;
            // Rows come from the span lookup: with a full-width item at position 0, position 1
            // already starts row 1.
            return grid.getSpanSizeLookup().getSpanGroupIndex(position, grid.getSpanCount()) == 0;
        }
        // Used for other layout managers, where the first spanCount positions count as row 0.
        return position < spanCount;
    }
}
