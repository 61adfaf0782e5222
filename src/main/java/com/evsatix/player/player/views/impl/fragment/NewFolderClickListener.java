/*
 * Opens folderDialog in mode 1001 with position 0 and an empty name; FolderNameListener routes a
 * 1001 result to showMenuTitle.
 */
package com.evsatix.player.player.views.impl.fragment;

import android.view.View;

class NewFolderClickListener implements View.OnClickListener{

    final PlayListFragment fragment;

    NewFolderClickListener(PlayListFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.folderDialog.show(1001,
                0,fragment.getFragmentManager());
        fragment.folderDialog.setName("");
    }
}
