/*
 * Click handler that makes any tapped view toggle the folder list of its PhotoGridFragment.
 */
package com.evsatix.photos.listeners;

import android.view.View;

class ActionClickListener implements View.OnClickListener {
    final PhotoGridFragment fragment;

    ActionClickListener(PhotoGridFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onClick(View v) {
        this.fragment.toggleFolderList();
    }
}
