/*
 * Reacts to content-change notifications by queuing a scan through ScanManager, with a
 * ScanResultNotifier that posts the result on RxBus. The observer registers itself on RxBus when
 * it is built, and unregister() undoes only that registration.
 */
package com.evsatix.player.player.scan.observer;

import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;

import com.hwangjr.rxbus.RxBus;
import com.evsatix.player.player.scan.ScanManager;

/**
 * MediaStore内容变化监听器
 *
 */
public class MediaStoreObserver extends ContentObserver{
    private Context context;
    public MediaStoreObserver(Context context) {
        // new Handler() binds to the calling thread's Looper, so the observer must be created on a
        // thread that has one, and onChange runs there.
        super(new Handler());
        this.context = context;
        RxBus.get().register(this);
    }
    @Override
    public void onChange(boolean selfChange) {
        ScanManager.getInstance(context).enqueueScan(true, new ScanResultNotifier(this) );
    }
    public void unregister() {
        RxBus.get().unregister(this);
    }

}
