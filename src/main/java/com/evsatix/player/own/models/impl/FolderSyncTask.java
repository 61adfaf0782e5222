/*
 * OnSubscribe that deletes a list of private folders one at a time. It passes each PlayFolder,
 * with the play-folder and private-scope DAO singletons, to
 * PlayFolderModelImpl.deletePrivateFolder and emits true once the loop finishes.
 */
package com.evsatix.player.own.models.impl;

import com.evsatix.player.player.models.db.cache.PlayFolderDaoImpl;
import com.evsatix.player.own.models.db.cache.PrivateScopeDaoImpl;
import com.evsatix.player.player.models.db.entity.PlayFolder;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

class FolderSyncTask implements Observable.OnSubscribe {

    final PlayFolderModelImpl folderModel;
    final List folders;

    FolderSyncTask(PlayFolderModelImpl folderModelImpl, List o) {
        folderModel = folderModelImpl;
        folders = o;
    }

    @Override
    public void call(Object o) {
        syncFolders((Subscriber)o);
    }

    public void syncFolders(Subscriber<? super Boolean> s) {
        try {
            PlayFolderDaoImpl playFolderDao = PlayFolderDaoImpl.getInstance();
            PrivateScopeDaoImpl privateScopeDao = PrivateScopeDaoImpl.getInstance();
            // Each item is cast to PlayFolder, and a wrong type throws ClassCastException, which
            // reaches the catch. An empty list emits true without deleting anything.
            for (Object folderItem : folders) {
                folderModel.deletePrivateFolder(playFolderDao, privateScopeDao, (PlayFolder) folderItem);
            }
            s.onNext(true);
        } catch (Exception ex) {
            ex.printStackTrace();
            s.onError(ex);
        }

    }

}
