/*
 * An RxJava subscriber that, on each emitted Boolean, rewrites a view holder's length label from
 * the size of the first item in one adapter group; errors and completion are ignored.
 */
package com.evsatix.player.player.views.adapter;

import com.evsatix.player.player.scan.entity.CacheVideoEntity;
import com.evsatix.player.utils.DurationFormatter;

import rx.Subscriber;

class CacheSizeLabelSubscriber extends Subscriber<Boolean> {
    final PlayFolderAdapter2 adapter;
    final PlayFolderAdapter2.VideoViewHolder holder;
    final CacheVideoEntity entity;
    /**
     * Looked up in adapter.videos only when a value arrives, not at construction.
     */
    final int position;

    CacheSizeLabelSubscriber(PlayFolderAdapter2 adapter, PlayFolderAdapter2.VideoViewHolder holder, CacheVideoEntity entity, int position) {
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

    /**
     * The Boolean is not read; an empty group or a first item that is not a CacheVideoEntity
     * throws here.
     */
    public void updateLabel(Boolean o) {
        holder.length.setText(DurationFormatter.format(((CacheVideoEntity)adapter.videos.get(position).getItems().get(0)).getSize()));
    }
}
