/*
 * Rewrites a cached video row's time label once CacheDurationLoader signals that it has stored the
 * duration. Errors and completion do nothing, so a failed load leaves the label as it was.
 */
package com.evsatix.player.player.views.adapter;

import com.evsatix.player.player.scan.entity.CacheVideoEntity;
import com.evsatix.player.utils.TimeUtils;

import rx.Subscriber;

class CacheDurationLabelSubscriber extends Subscriber<Boolean> {
    final PlayFolderAdapter2 adapter;
    final PlayFolderAdapter2.VideoViewHolder holder;
    final CacheVideoEntity entity;
    final int position;


    CacheDurationLabelSubscriber(PlayFolderAdapter2 adapter, PlayFolderAdapter2.VideoViewHolder holder, CacheVideoEntity entity, int position) {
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
    public void onNext(Boolean o) {
        updateLabel(o);
    }

    public void updateLabel(Boolean o) {
        // Play time comes from the captured entity, while the duration is read back from the first
        // item of the adapter's videos entry at position, which is where the loader stored it.
        holder.time.setText(TimeUtils.formatClock(entity.getPlayTime())
                + " / " + TimeUtils.formatClock(((CacheVideoEntity)adapter.videos.get(position).getItems().get(0)).getDuration()));
    }
}
