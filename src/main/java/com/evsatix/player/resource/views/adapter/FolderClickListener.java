/*
 * Click handler for a folder row in the user space list. It sends the row's folder bean to the
 * adapter's item listener, if one is set.
 */
package com.evsatix.player.resource.views.adapter;

import android.view.View;

import com.evsatix.player.bean.UserSpaceBean;

class FolderClickListener implements View.OnClickListener {
    final UserSpaceAdapter adapter;
    final UserSpaceBean folder;

    FolderClickListener(UserSpaceAdapter adapter, UserSpaceBean folder) {
        this.adapter = adapter;
        this.folder = folder;
    }

    @Override
    public void onClick(View v) {
        // Same pattern as the file handler: the check and lookup happen per click, so clearing the
        // adapter's listener silences every bound row at once.
        if (adapter.listener != null) {
            adapter.listener.onFolderClick(folder.getUserSpaceFolderBean());
        }
    }
}
