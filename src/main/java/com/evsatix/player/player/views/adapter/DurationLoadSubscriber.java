/*
 * Holds one row's holder, entity and position, and its onNext rewrites that row's "play time /
 * duration" text. The adapter subscribes it on the main thread when a duration is zero.
 * onCompleted and onError do nothing, so a failed extraction leaves the text as bound.
 */
package com.evsatix.player.player.views.adapter;

import com.evsatix.player.own.models.db.entity.PrivateScopeEntity;
import com.evsatix.player.utils.TimeUtils;

import rx.Subscriber;

class DurationLoadSubscriber extends Subscriber {
    final PrivateFolderAdapter adapter;
    final PrivateFolderAdapter.PrivateFolderViewHolder holder;
    final PrivateScopeEntity entity;
    final int position;

    DurationLoadSubscriber(PrivateFolderAdapter adapter, PrivateFolderAdapter.PrivateFolderViewHolder holder, PrivateScopeEntity entity, int position){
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
    public void onNext(Object o) {
        // The emitted value is cast to Boolean, so another type throws ClassCastException; its
        // content is never read.
        updateTimeText((Boolean)o);
    }

    public void updateTimeText(Boolean result){
        // Play time comes from the captured entity, but duration is re-read from the adapter's
        // list at the captured position when the value arrives.
        holder.timeText.setText(TimeUtils.formatClock(this.entity.getPlayTime())+" / "+
                TimeUtils.formatClock(((PrivateScopeEntity)adapter.folders.get(position).getItems()
                        .get(0)).getDuration()));
    }
}
