/*
 * Puts half the space on all four sides of each item, so neighbours end up a full space apart and
 * the outer edges get half. Odd values drop a pixel: 5 gives 2 per side.
 */
package com.evsatix.player.widget.itemdecoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Grid gap: half the space around each cell.
 */
public class ImageItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public ImageItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(space / 2, space / 2, space / 2, space / 2);
    }
}
