/*
 * Rx subscriber that, on each emission, redraws one row's time label from the captured entity's
 * current play time and duration.
 */
package com.evsatix.player.player.views.adapter;

import com.evsatix.player.player.scan.entity.CacheVideoEntity;
import com.evsatix.player.utils.TimeUtils;

import rx.Subscriber;

class DurationSubscriber extends Subscriber {
    final VideoFolderAdapter adapter;
    final VideoFolderAdapter.VideoViewHolder holder;
    final CacheVideoEntity entity;
    final int position;

    DurationSubscriber(VideoFolderAdapter adapter, VideoFolderAdapter.VideoViewHolder holder, CacheVideoEntity entity, int position) {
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
        refreshDurationText((Boolean) result);
    }

    public void refreshDurationText(Boolean time) {
        // Holders are reused, so if this one now reports a different adapter position than the
        // captured one, the update is skipped and the other row's text stays.
        if (holder.getAdapterPosition() != position) {
            return;
        }
        // The label reads as the played time, then " / ", then the total duration.
        holder.timeView.setText(TimeUtils.formatClock(entity.getPlayTime()) + " / " + TimeUtils.formatClock(entity.getDuration()));
    }
}
