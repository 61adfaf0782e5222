/*
 * Rx source that sets the file size of the first item in the adapter's folder at a fixed index,
 * taking the length of the file at its path, then emits true.
 */
package com.evsatix.player.player.views.adapter;

import com.evsatix.player.own.models.db.entity.PrivateScopeEntity;

import java.io.File;

import rx.Observable;
import rx.Subscriber;

class FileSizeLoader3 implements Observable.OnSubscribe{
    final PrivateFolderAdapter adapter;
    final int position;

    FileSizeLoader3(PrivateFolderAdapter adapter, int pos){
        this.adapter = adapter;
        position = pos;
    }

    @Override
    public void call(Object o) {
        computeFileSize((Subscriber<? super Boolean>)o);
    }

    public void computeFileSize(Subscriber<? super Boolean> s){
        try {
            File f = new File(((PrivateScopeEntity)adapter.folders.get(position).getItems().get(0)).getPath());
            // A missing file leaves the stored size untouched, yet true is still emitted, so the
            // size text is redrawn with the old value.
            if (f != null && f.exists()){
                ((PrivateScopeEntity)adapter.folders.get(position).getItems().get(0)).setFileSize(f.length());
            }
            s.onNext(true);
        }catch (Exception e){
            e.printStackTrace();
            s.onError(e);
        }
    }
}
