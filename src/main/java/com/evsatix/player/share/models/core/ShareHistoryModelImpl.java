/*
 * Builds the share history as a flat list grouped by nick: getHistory wraps the shared
 * ShareHistoryOnSubscribe, whose call runs loadHistory. loadHistory reads the nicks from
 * ShareFileDaoImpl, adds a header result for each one followed by a result for each file found for
 * it, and emits the list once before completing.
 */
package com.evsatix.player.share.models.core;

import com.evsatix.player.base.mvp.model.BaseModel;
import com.evsatix.player.bean.ShareHistroyResult;
import com.evsatix.player.share.models.ShareHistoryModel;
import com.evsatix.player.share.models.db.dao.ShareFileDao;
import com.evsatix.player.share.models.db.dao.support.ShareFileDaoImpl;
import com.evsatix.player.share.models.db.entity.ShareFileEntity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;

public class ShareHistoryModelImpl extends BaseModel implements ShareHistoryModel {

    @Inject
    public ShareHistoryModelImpl() {
        super();
    }

    @Override
    public Observable<List<ShareHistroyResult>> getHistory() {
        return Observable.create(ShareHistoryOnSubscribe.getInstance());
    }

    static void loadHistory(Subscriber<? super List<ShareHistroyResult>> subscriber) {
        ShareFileDao shareFileDao = ShareFileDaoImpl.getInstance();
        List<ShareHistroyResult> results = new ArrayList<>();
        List<String> shares = shareFileDao.getOtherNicks();
        // With a null or empty nick list nothing is added, but the empty list is still emitted and
        // the stream completes.
        if (shares != null && !shares.isEmpty()) {
            for (String share : shares) {
                // a header row per nick, followed by one row per shared file
                ShareHistroyResult result = new ShareHistroyResult(1001, share);
                results.add(result);
                // The nick doubles as the device key here; nick X with files f1 and f2 yields
                // results 1001 X, 1002 f1, 1002 f2.
                List<ShareFileEntity> shareFileEntities = shareFileDao.findByDevice(share);
                if (shareFileEntities != null && !shareFileEntities.isEmpty()) {
                    for (ShareFileEntity shareFileEntity : shareFileEntities) {
                        // Header rows are built from a String with code 1001, file rows from an
                        // entity with code 1002.
                        ShareHistroyResult result1 = new ShareHistroyResult(1002, shareFileEntity);
                        results.add(result1);
                    }
                }
            }
        }
        subscriber.onNext(results);
        subscriber.onCompleted();
    }
}
