/*
 * Handles a click on one app cell by flipping that item's selection flag and writing the item back
 * to its adapter at its bound position.
 */
package com.evsatix.player.share.views.adapters;

import android.view.View;

import com.evsatix.player.bean.AppInfo;

class AppItemClickListener implements View.OnClickListener{
    final AppInfo info;
    final int position;
    final AppShareAdapter owner;

    AppItemClickListener(AppShareAdapter owner,AppInfo info,int position){
        this.owner = owner;
        this.info = info;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Boolean isSelected = !info.isSelected();
        info.setSelected(isSelected);
        owner.set(position, info);
        // The listener is optional; without one, the flip still happens and the adapter is still
        // updated through set.
        if(owner.selectListener != null){
            owner.selectListener.onItemSelected(info,isSelected);
        }
    }
}
