/*
 * Saves a folder's items into the video cache as an RxJava Observable, and reports the device
 * model to a remote service. insertFolderSync performs the blocking cache write and sends its
 * result or error to a subscriber. reportDevice sends its request off the main thread and handles
 * the reply on the main thread.
 */
package com.evsatix.player.player.models.impl;

import android.os.Build;

import com.evsatix.player.base.mvp.model.BaseModel;
import com.evsatix.player.common.AppHelper;
import com.evsatix.player.common.BackgroundExecutor;
import com.evsatix.player.player.api.PlayerService;
import com.evsatix.player.player.models.DeviceModel;
import com.evsatix.player.player.models.db.cache.CacheVideoDao;
import com.evsatix.player.player.models.db.entity.PlayFolder;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DeviceModelImpl extends BaseModel implements DeviceModel {

    @Inject
    public DeviceModelImpl() {
    }

    @Override
    public Observable<Long> saveFolder(PlayFolder folder) {
        // Only observeOn is set, so the subscribe work runs on whichever thread subscribes; only
        // emissions and terminal events move to the background executor.
        return Observable.create(FolderLoadOnSubscribe.create(folder))
                .observeOn(Schedulers.from(BackgroundExecutor.getInstance()));
    }

    static void insertFolderSync(PlayFolder folder, Subscriber subscriber) {
        try {

            // Emits the value updateAll returns for the folder's items and then completes; any
            // exception thrown here becomes onError.
            subscriber.onNext(CacheVideoDao.getInstance().updateAll(folder.getItems()));
            subscriber.onCompleted();
        } catch (Exception e) {
            e.printStackTrace();
            subscriber.onError(e);
        }
    }


    @Override
    public void reportDevice() {
        getApiClient().getRetrofit().create(PlayerService.class)
                .activateCollect(AppHelper.getAppName(), Build.MODEL)
                .subscribeOn(Schedulers.from(BackgroundExecutor.getInstance()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FolderSubscriber(this));
    }
}
