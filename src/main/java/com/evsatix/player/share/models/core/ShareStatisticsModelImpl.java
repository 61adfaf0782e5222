/*
 * Backs the share statistics model with ShareFileDaoImpl. Each observable method wraps an
 * OnSubscribe from this package in Observable.create; that OnSubscribe calls back into a static
 * load or delete method here, which makes one DAO call, emits one value and completes. Nothing
 * runs until subscription, and each new subscriber repeats the DAO call. getFileCount is the
 * exception and queries at once on the caller's thread.
 */
package com.evsatix.player.share.models.core;

import com.evsatix.player.base.mvp.model.BaseModel;
import com.evsatix.player.bean.ReceivedSumBean;
import com.evsatix.player.share.models.ShareStatisticsModel;
import com.evsatix.player.share.models.db.dao.support.ShareFileDaoImpl;

import java.util.Map;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;

public class ShareStatisticsModelImpl extends BaseModel implements ShareStatisticsModel {

    @Inject
    public ShareStatisticsModelImpl() {
        super();
    }

    @Override
    public Observable<Map<String, Long>> getFileSizes() {
        return Observable.create(FileSizesOnSubscribe.getInstance());
    }

    static void loadFileSizes(Subscriber<? super Map<String, Long>> subscriber) {
        // The map goes to onNext as countByDevice returned it, with no null check here.
        Map<String, Long> sizes = ShareFileDaoImpl.getInstance().countByDevice();
        subscriber.onNext(sizes);
        subscriber.onCompleted();
    }

    @Override
    public Observable<ReceivedSumBean> getReceivedSum() {
        return Observable.create(ReceivedSumOnSubscribe.getInstance());
    }

    static void loadReceivedSum(Subscriber<? super ReceivedSumBean> subscriber) {
        // One DAO call, one emission, then completion; a DAO exception is not caught here and
        // leaves before onNext.
        ReceivedSumBean sums = ShareFileDaoImpl.getInstance().getReceivedSum();
        subscriber.onNext(sums);
        subscriber.onCompleted();
    }

    @Override
    public Observable<Map<String, Boolean>> getFileStates() {
        return Observable.create(FileStatesOnSubscribe.getInstance());
    }

    static void loadFileStates(Subscriber<? super Map<String, Boolean>> subscriber) {
        // Same single-emission pattern as the other loaders, fed by getFreshMap.
        Map<String, Boolean> states = ShareFileDaoImpl.getInstance().getFreshMap();
        subscriber.onNext(states);
        subscriber.onCompleted();
    }

    @Override
    public Observable<Void> deleteHistory(int category) {
        return Observable.create(DeleteHistoryOnSubscribe.create(category));
    }

    static void deleteHistoryItem(int category, Subscriber<? super Void> subscriber) {
        ShareFileDaoImpl.getInstance().deleteByType(category);
        // A Void stream has no value to carry, so onNext(null) marks that the delete ran, and
        // onCompleted follows.
        subscriber.onNext(null);
        subscriber.onCompleted();
    }

    @Override
    public Observable<Void> deleteFolder(String path) {
        return Observable.create(DeleteFolderOnSubscribe.create(path));
    }

    static void deleteFolderItem(String path, Subscriber<? super Void> subscriber) {
        // The path argument is handed unchanged to deleteByDevice.
        ShareFileDaoImpl.getInstance().deleteByDevice(path);
        subscriber.onNext(null);
        subscriber.onCompleted();
    }

    @Override
    public int getFileCount() {
        // Not deferred: the count is read as soon as this method is called, on the calling thread.
        return ShareFileDaoImpl.getInstance().countFiles();
    }
}
