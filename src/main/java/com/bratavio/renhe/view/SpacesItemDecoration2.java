package com.bratavio.renhe.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

/**
 * Spacing for the two-column staggered grids: the given number of pixels at the outer edges, at
 * the top of the first row and below every tile, and the same gap in total between the two
 * columns (half on each side).
 */
public class SpacesItemDecoration2 extends RecyclerView.ItemDecoration {
    private int space;

    public SpacesItemDecoration2(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int column = 0;
        if (view.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
            column = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
        }
        outRect.left = column == 0 ? space : space / 2;
        outRect.right = column == 0 ? space / 2 : space;
        outRect.bottom = space;
        // The first two adapter positions make up the first row.
        if (parent.getChildAdapterPosition(view) < 2) {
            outRect.top = space;
        }
    }
}
