/*
 * Long-press handler for a folder row. It passes the folder at its stored position, together with
 * that position, to the owner's folder listener.
 */
package com.evsatix.player.player.views.adapter;

import android.view.View;

class FolderItemLongClickListener implements View.OnLongClickListener
{
    final PlayFolderAdapter2 owner;
    final int position;

    FolderItemLongClickListener(PlayFolderAdapter2 playFolderAdapter2, int position)
    {
        this.owner = playFolderAdapter2;
        this.position = position;
    }

    /**
     * Returns true even without a listener, so the long press is always consumed and no ordinary
     * click follows it.
     */
    @Override
    public boolean onLongClick(View v)
    {
        if(owner.folderListener != null){
            owner.folderListener.onFolderLongClick(owner.folders.get(position),position);
        }
        return true;
    }
}
