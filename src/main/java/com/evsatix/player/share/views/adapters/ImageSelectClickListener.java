package com.evsatix.player.share.views.adapters;

import android.view.View;
import android.widget.ImageView;

import com.bfmovies.R;
import com.evsatix.player.share.models.sharefilesscan.entity.ShareImageItem;

/**
 * Click listener for ShareImageAdapter2's checkbox.
 *
 * Toggles the item in the parent's selectedFiles list, swaps the two R.drawable.sendimage_icon_select_*
 * resources on `imageView`, and reports the new selection count to the parent's count listener.
 */
class ImageSelectClickListener implements View.OnClickListener {

    final ShareImageAdapter2 owner;
    final ShareImageItem item;
    final ImageView imageView;

    ImageSelectClickListener(ShareImageAdapter2 owner, ShareImageItem item, ImageView imageView) {
        this.owner = owner;
        this.item = item;
        this.imageView = imageView;
    }

    @Override public void onClick(View v) {
        Boolean selected = !item.isSelected();
        item.setSelected(selected);
        if (selected.booleanValue()) {
            if (!owner.selectedFiles.contains(item)) {
                owner.selectedFiles.add(item);
            }
            imageView.setImageResource(R.drawable.sendimage_icon_select_sel);
        } else {
            if (owner.selectedFiles.contains(item)) {
                owner.selectedFiles.remove(item);
            }
            imageView.setImageResource(R.drawable.sendimage_icon_select_nor);
        }
        if (owner.countListener != null) {
            owner.countListener.onCountChanged(owner.selectedFiles.size());
        }
    }
}
