package com.bratavio.renhe.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Insets every item of a vertical list by the given number of pixels on the left and right, and
 * leaves the same gap below it.
 */
public class SpacesItemDecoration_horizental extends RecyclerView.ItemDecoration {
    private int space;

    public SpacesItemDecoration_horizental(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = space;
        outRect.right = space;
        outRect.bottom = space;
    }
}
