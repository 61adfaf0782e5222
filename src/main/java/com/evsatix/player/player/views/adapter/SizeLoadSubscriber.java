/*
 * Receives the result of a file size load on the main thread and rewrites the holder's size text
 * from the first item of the folder at the stored index. Completion and errors are ignored, so the
 * text bound earlier stays.
 */
package com.evsatix.player.player.views.adapter;

import com.evsatix.player.own.models.db.entity.PrivateScopeEntity;
import com.evsatix.player.utils.DurationFormatter;

import rx.Subscriber;

class SizeLoadSubscriber extends Subscriber {
    final PrivateFolderAdapter adapter;
    final PrivateFolderAdapter.PrivateFolderViewHolder holder;
    final PrivateScopeEntity entity;
    final int position;

    SizeLoadSubscriber(PrivateFolderAdapter adapter, PrivateFolderAdapter.PrivateFolderViewHolder holder, PrivateScopeEntity entity, int position){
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
        updateSizeText((Boolean)o);
    }

    public void updateSizeText(Boolean result){
        // The size is read from the adapter's list, where FileSizeLoader3 stored it, not from the
        // emitted value.
        holder.lengthText.setText(DurationFormatter.formatSize(((PrivateScopeEntity)adapter.folders.get(position).getItems()
                        .get(0)).getFileSize()));
    }
}
