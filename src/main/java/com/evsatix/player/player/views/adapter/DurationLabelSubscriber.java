/*
 * Rx subscriber that writes a "played / total" time label into a folder view holder each time a
 * value is emitted.
 */
package com.evsatix.player.player.views.adapter;

import com.evsatix.player.own.models.db.entity.PrivateScopeEntity;
import com.evsatix.player.utils.TimeUtils;

import rx.Subscriber;

class DurationLabelSubscriber extends Subscriber<Boolean> {

    final FolderPresenter presenter;
    final FolderPresenter.FolderViewHolder holder;
    final PrivateScopeEntity entity;
    final int position;

    DurationLabelSubscriber(FolderPresenter folderPresenter, FolderPresenter.FolderViewHolder viewHolder, PrivateScopeEntity privateScopeEntity, int position) {
        this.presenter = folderPresenter;
        this.holder = viewHolder;
        this.entity = privateScopeEntity;
        this.position = position;
    }

    public void onCompleted() {
    }

    public void onError(Throwable e) {
    }

    /**
     * The Boolean's value is ignored, so every emission just refreshes the label.
     */
    public void onNext(Boolean result) {
        updateLabel(result);
    }

    public void updateLabel(Boolean result) {
        // The total duration comes from the first item of the folder at position, not from entity,
        // so that folder's item list must be non-empty and its first item a PrivateScopeEntity.
        this.holder.time.setText(TimeUtils.formatClock(this.entity.getPlayTime()) + " / " + TimeUtils.formatClock(((PrivateScopeEntity) this.presenter.videos.get(this.position).getItems().get(0)).getDuration()));
    }
}
