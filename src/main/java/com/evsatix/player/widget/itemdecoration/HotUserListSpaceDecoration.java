/*
 * Gives every RecyclerView item a bottom offset of the given pixel space and no offset on the
 * other sides, so the last row also gets a gap below it.
 */
package com.evsatix.player.widget.itemdecoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Vertical list gap: space below each row.
 */
public class HotUserListSpaceDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public HotUserListSpaceDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, space);
    }
}
