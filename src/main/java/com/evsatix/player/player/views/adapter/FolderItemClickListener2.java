/*
 * Click handler for a folder row. At click time it looks up the folder at its stored position in
 * the owner's folder list and passes it to the folder listener, and it does nothing when no
 * listener is set.
 */
package com.evsatix.player.player.views.adapter;

import android.view.View;

class FolderItemClickListener2 implements View.OnClickListener
{
    final PlayFolderAdapter2 owner;
    final int position;

    FolderItemClickListener2(PlayFolderAdapter2 playFolderAdapter2, int position)
    {
        this.owner = playFolderAdapter2;
        this.position = position;
    }

    @Override
    public void onClick(View v)
    {
        if(owner.folderListener != null){
            owner.folderListener.onFolderClick(owner.folders.get(position));
        }

    }
}
