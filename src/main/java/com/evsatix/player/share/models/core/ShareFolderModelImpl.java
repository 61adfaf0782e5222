/*
 * Builds the share-folder listing as one flat list in which each stored path is followed by its
 * files. getFolderFiles wraps DataLoaderOnSubscribe.instance() in Observable.create;
 * loadFolderFiles is the static loader here that reads the paths from ShareFileDaoImpl, queries
 * the files under each one and emits the whole list once before completing.
 */
package com.evsatix.player.share.models.core;

import com.evsatix.player.base.mvp.model.BaseModel;
import com.evsatix.player.share.models.ShareFolderModel;
import com.evsatix.player.share.models.db.dao.ShareFileDao;
import com.evsatix.player.share.models.db.dao.support.ShareFileDaoImpl;
import com.evsatix.player.share.models.db.entity.ShareFileEntity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;

public class ShareFolderModelImpl extends BaseModel implements ShareFolderModel {

    @Inject
    public ShareFolderModelImpl() {
        super();
    }

    @Override
    public Observable<List<ShareFileEntity>> getFolderFiles() {
        return Observable.create(DataLoaderOnSubscribe.instance());
    }

    static void loadFolderFiles(Subscriber<? super List<ShareFileEntity>> subscriber) {
        ShareFileDao shareFileDao = ShareFileDaoImpl.getInstance();
        List<String> paths = shareFileDao.getPaths();
        List<ShareFileEntity> fileEntities = new ArrayList<>();
        // A null or empty path list skips the loop, and the empty list is still emitted followed
        // by completion.
        if (paths != null && !paths.isEmpty()) {
            for (String path : paths) {
                // a group entry for the path, followed by the files stored under it
                ShareFileEntity shareFileEntity = new ShareFileEntity();
                // The header row carries the path in its date field and category 1002; for
                // example, path A with files a1 and a2 and path B with none yield A, a1, a2, B.
                shareFileEntity.setDate(path);
                shareFileEntity.setCategory(1002);
                fileEntities.add(shareFileEntity);
                // One DAO query per path, in the order getPaths returned them; a null or empty
                // result leaves only the header row for that path.
                List<ShareFileEntity> childs = shareFileDao.findByPath(path);
                if (childs != null && !childs.isEmpty()) {
                    fileEntities.addAll(childs);
                }
            }
        }
        subscriber.onNext(fileEntities);
        subscriber.onCompleted();
    }
}
