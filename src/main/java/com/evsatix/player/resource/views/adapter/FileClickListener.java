/*
 * Click handler for a file row in the user space list. It sends the row's file bean to the
 * adapter's item listener.
 */
package com.evsatix.player.resource.views.adapter;

import android.view.View;

import com.evsatix.player.bean.UserSpaceBean;

class FileClickListener implements View.OnClickListener {
    final UserSpaceAdapter adapter;
    final UserSpaceBean file;

    FileClickListener(UserSpaceAdapter adapter, UserSpaceBean file) {
        this.adapter = adapter;
        this.file = file;
    }

    @Override
    public void onClick(View v) {
        // The listener is read at click time, so a listener set after binding is still used, and a
        // click with no listener does nothing.
        if (adapter.listener != null) {
            adapter.listener.onFileClick(file.getUserSpaceFileBean());
        }
    }
}
