/*
 * An Observable source that, despite its name, deletes folders: it passes each folder in turn to
 * FolderModelImpl.deleteFolderRecursive with the shared folder and video-cache DAOs, then emits
 * true and completes.
 */
package com.evsatix.player.player.models.impl;

import com.evsatix.player.player.models.db.cache.CacheVideoDao;
import com.evsatix.player.player.models.db.cache.PlayFolderDaoImpl;
import com.evsatix.player.player.models.db.entity.PlayFolder;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

class FolderSaveOnSubscribe implements Observable.OnSubscribe {
  final FolderModelImpl owner;
  final List folders;

  FolderSaveOnSubscribe(FolderModelImpl owner, List folders) {
    this.owner = owner;
    this.folders = folders;
  }

  @Override
  public void call(Object subscriber) {
    saveFolders((Subscriber<? super Boolean>) subscriber);
  }

  public void saveFolders(Subscriber<? super Boolean> subscriber) {
    try {
      PlayFolderDaoImpl folderDao = PlayFolderDaoImpl.getInstance();

      CacheVideoDao videoDao = CacheVideoDao.getInstance();

      // Folders are processed in list order. An exception partway through stops the loop, leaves
      // the earlier folders deleted, and is reported through onError instead of true.
      for (PlayFolder folder : (List<PlayFolder>) folders) {
        owner.deleteFolderRecursive(videoDao, folderDao, folder);
      }
      subscriber.onNext(true);
      subscriber.onCompleted();
    } catch (Exception e) {
      e.printStackTrace();
      subscriber.onError(e);
    }
  }
}
