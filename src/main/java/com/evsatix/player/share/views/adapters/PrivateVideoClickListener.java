/*
 * Handles a click on one private video row. It flips the video's flag, keeps the owner's
 * selectedFiles in step (adding without duplicates and removing on deselect), sets the check icon
 * directly, and reports the owner's selected count to its listener.
 */
package com.evsatix.player.share.views.adapters;

import android.view.View;
import android.widget.ImageView;

import com.bfmovies.R;
import com.evsatix.player.player.models.db.entity.PlayFolder;

class PrivateVideoClickListener implements View.OnClickListener{

    final PlayFolder folder;
    final ImageView checkIcon;
    final PrivateVideoAdapter owner;

    PrivateVideoClickListener(PrivateVideoAdapter owner, PlayFolder entity, ImageView view) {
        this.owner = owner;
        this.folder = entity;
        this.checkIcon = view;
    }

    @Override
    public void onClick(View v) {
        Boolean isSelect = !folder.isSelected();
        folder.setSelected(isSelect);
        // contains checks keep the shared list free of duplicates and avoid removing what is not
        // there.
        if(isSelect){
            if(!owner.selectedFiles.contains(folder)){
                owner.selectedFiles.add(folder);
            }
            // Only the icon captured at bind time is changed; the adapter's data is not replaced
            // here.
            checkIcon.setImageResource(R.drawable.sendapp_image_sel);
        }else {
            if(owner.selectedFiles.contains(folder)){
                owner.selectedFiles.remove(folder);
            }
            checkIcon.setImageResource(R.drawable.sendapp_image_unsel);
        }
        if(owner.listener != null){
            // The count comes from getSelectedCount, so it reflects the list after this add or
            // remove.
            owner.listener.onSelectedCountChanged(owner.getSelectedCount());
        }
    }
}
