/*
 * Forwards a share tap to the SelectFolderAdapter's share listener when one is set; with none set,
 * the tap is ignored.
 */
package com.evsatix.player.player.views.adapter;

import android.view.View;

class SelectFolderShareClickListener implements View.OnClickListener {

    final SelectFolderAdapter adapter;

    SelectFolderShareClickListener(SelectFolderAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (adapter.shareListener != null){
            adapter.shareListener.onShareClick();
        }
    }
}
