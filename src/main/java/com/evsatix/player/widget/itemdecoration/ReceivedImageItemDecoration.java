/*
 * Spaces only the items whose entry in the given file list has category 1001, with half the space
 * on each side. Every other item, and any position outside the list, gets zero offsets. The list
 * is held by reference and read on each call, so it has to match the adapter's order.
 */
package com.evsatix.player.widget.itemdecoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evsatix.player.share.models.db.entity.ShareFileEntity;

import java.util.List;

/**
 * Gap around the image cells (category 1001) of the received files grid; other rows get none.
 */
public class ReceivedImageItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;
    private final List<ShareFileEntity> files;

    public ReceivedImageItemDecoration(int space, List<ShareFileEntity> files) {
        this.space = space;
        this.files = files;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // getChildAdapterPosition returns -1 for a view with no adapter position, so the position
        // check keeps such views out of the list lookup.
        if (files != null && position >= 0 && position < files.size() && files.get(position).getCategory() == 1001) {
            outRect.set(space / 2, space / 2, space / 2, space / 2);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }
}
