/*
 * Tap listener for a report list's RecyclerView that toggles each tapped row's tag in a HashMap of
 * selections.
 */
package com.evsatix.player.widget.modialog;

import android.support.v7.widget.RecyclerView;

import com.evsatix.player.player.util.ReportAdapter;
import com.evsatix.player.player.util.RecyclerItemTouchListener;

import java.util.HashMap;

class MoProgressViewClosure7 extends RecyclerItemTouchListener {
    final MoProgressView progressView;
    final HashMap mItemclickID;

    MoProgressViewClosure7(MoProgressView progressView, RecyclerView recyclerView, HashMap mItemclickID) {
        super(recyclerView);
        this.progressView = progressView;
        this.mItemclickID = mItemclickID;
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder holder) {
        // toggles the clicked item's tag in the selection
        String tag = (String) ((ReportAdapter.ReportViewHolder) holder).descText.getTag();
        // Key and value are the same tag string, so the map acts as a set, and a second tap on the
        // same row deselects it.
        if (this.mItemclickID.containsKey(tag)) {
            this.mItemclickID.remove(tag);
        } else {
            this.mItemclickID.put(tag, tag);
        }
    }

    /**
     * Long presses change nothing.
     */
    @Override
    public void onItemLongClick(RecyclerView.ViewHolder holder) {
    }
}
