/*
 * Exposes the share files of one DAO type code as an Observable: getShareFiles wraps the shared
 * ShareFileOnSubscribe, whose call runs loadShareFiles, which queries ShareFileDaoImpl and emits
 * the result once before completing.
 */
package com.evsatix.player.share.models.core;

import com.evsatix.player.base.mvp.model.BaseModel;
import com.evsatix.player.share.models.ShareFileModel;
import com.evsatix.player.share.models.db.dao.support.ShareFileDaoImpl;
import com.evsatix.player.share.models.db.entity.ShareFileEntity;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;

public class ShareFileModelImpl extends BaseModel implements ShareFileModel {

    @Inject
    public ShareFileModelImpl() {
        super();
    }

    @Override
    public Observable<List<ShareFileEntity>> getShareFiles() {
        // Lazy: nothing is queried until subscription, and each subscriber triggers its own query.
        return Observable.create(ShareFileOnSubscribe.getInstance());
    }

    static void loadShareFiles(Subscriber<? super List<ShareFileEntity>> subscriber) {
        // The findByType result goes to onNext with no null or empty check, so an empty result
        // reaches subscribers as is.
        subscriber.onNext(ShareFileDaoImpl.getInstance().findByType(10012));
        subscriber.onCompleted();
    }
}
