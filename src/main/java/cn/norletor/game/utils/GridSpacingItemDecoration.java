/*
 * Adds equal gaps between the cells of a RecyclerView grid, splitting each gap across neighbouring
 * columns so that every column keeps the same width. Items before headerCount get no offsets.
 */
package cn.norletor.game.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int spanCount;
    private int spacing;
    private boolean includeEdge;
    // ## 算上头部
    private int headerCount;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge, int headerCount) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
        this.headerCount = headerCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // This is the adapter position minus the header count. It is negative for header rows and
        // for a view with no adapter position, and both cases get zero offsets.
        int position = parent.getChildAdapterPosition(view) - headerCount;

        if (position >= 0) {
            int column = position % spanCount;
            if (includeEdge) {
                // With edges, spanCount 3 and spacing 30 give left/right offsets of 30/10, 20/20
                // and 10/30 per column, so the outer edges and the inner gaps are all 30. The
                // first row also gets top spacing.
                outRect.left = spacing - column * spacing / spanCount;
                outRect.right = (column + 1) * spacing / spanCount;
                if (position < spanCount) {
                    outRect.top = spacing;
                }
                outRect.bottom = spacing;
            } else {
                // Without edges, the same numbers give 0/20, 10/10 and 20/0, so the outer columns
                // touch the parent. Only rows after the first get top spacing.
                outRect.left = column * spacing / spanCount;
                outRect.right = spacing - (column + 1) * spacing / spanCount;
                if (position >= spanCount) {
                    outRect.top = spacing;
                }
            }
        } else {
            outRect.left = 0;
            outRect.right = 0;
            outRect.top = 0;
            outRect.bottom = 0;
        }
    }
}
