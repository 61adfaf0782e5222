/*
 * Rx subscriber that, on each emission, fills one row's length label with the captured entity's
 * size, formatted by DurationFormatter.
 */
package com.evsatix.player.player.views.adapter;

import com.evsatix.player.player.scan.entity.CacheVideoEntity;
import com.evsatix.player.utils.DurationFormatter;

import rx.Subscriber;

class SizeSubscriber extends Subscriber {
    final VideoFolderAdapter adapter;
    final VideoFolderAdapter.VideoViewHolder holder;
    final CacheVideoEntity entity;
    final int position;

    SizeSubscriber(VideoFolderAdapter adapter, VideoFolderAdapter.VideoViewHolder holder, CacheVideoEntity entity, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.entity = entity;
        this.position = position;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(Object result) {
        // The emitted value must be a Boolean, or this cast throws ClassCastException.
        refreshSizeText((Boolean) result);
    }

    public void refreshSizeText(Boolean time) {
        // If the holder has been rebound to another position since this subscriber was created, it
        // is left untouched, so a late result cannot overwrite a different item's label.
        if (holder.getAdapterPosition() != position) {
            return;
        }
        holder.lengthView.setText(DurationFormatter.format(entity.getSize()));
    }
}
