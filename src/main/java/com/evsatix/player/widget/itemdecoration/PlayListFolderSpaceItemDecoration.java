package com.evsatix.player.widget.itemdecoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Grid gaps: half the horizontal space left and right of each cell, half the vertical above and below.
 */
public class PlayListFolderSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int horizontal;
    private final int vertical;

    public PlayListFolderSpaceItemDecoration(int horizontal, int vertical) {
        this.horizontal = horizontal;
        this.vertical = vertical;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(horizontal / 2, vertical / 2, horizontal / 2, vertical / 2);
    }
}
