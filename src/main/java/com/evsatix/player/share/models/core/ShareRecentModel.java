/*
 * Builds the list of recently shared items as folders. getPlayFolders returns an Observable on the
 * shared ShareRecentOnSubscribe singleton. On each subscription that singleton calls
 * emitShareFolders, which reads the share-file records and wraps each one in a PlayFolder.
 */
package com.evsatix.player.share.models.core;

import com.evsatix.player.base.mvp.model.BaseModel;
import com.evsatix.player.player.models.db.entity.PlayFolder;
import com.evsatix.player.share.models.PlayFolderModel;
import com.evsatix.player.share.models.db.dao.support.ShareFileDaoImpl;
import com.evsatix.player.share.models.db.entity.ShareFileEntity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;

public class ShareRecentModel extends BaseModel implements PlayFolderModel {
    @Inject
    public ShareRecentModel() {
    }

    @Override
    public Observable<List<PlayFolder>> getPlayFolders() {
        return Observable.create(ShareRecentOnSubscribe.instance());
    }

    static void emitShareFolders(Subscriber subscriber) {
        // The records are fetched fresh on each subscription with the fixed arguments 10012 and 2.
        List<ShareFileEntity> shareFileEntities = ShareFileDaoImpl.getInstance().findByTypeAndSource(
                10012, 2);
        List<PlayFolder> playFolders = new ArrayList<>();
        // A null or empty result produces an empty list rather than an error. Each record becomes
        // one PlayFolder in query order, so three records give three folders, each with kind 1102,
        // type 1003 and its record attached.
        if (shareFileEntities != null && !shareFileEntities.isEmpty()) {
            for (ShareFileEntity item : shareFileEntities) {
                PlayFolder playFolder = new PlayFolder();
                playFolder.setKind(1102);
                playFolder.setType(1003);
                playFolder.setShareFile(item);
                playFolders.add(playFolder);
            }
        }
        subscriber.onNext(playFolders);
        subscriber.onCompleted();
    }
}
