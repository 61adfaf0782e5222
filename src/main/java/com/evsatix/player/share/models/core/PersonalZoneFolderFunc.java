/*
 * Serves as the flatMap step after the folder scan. It takes the scanned folder list and returns
 * an Observable that, on each subscription, adds one folder named Personal zone to the list. The
 * children of that folder come from PlayFolderDaoImpl, and once it is added the Observable emits
 * the enlarged list and completes.
 */
package com.evsatix.player.share.models.core;

import com.evsatix.player.player.models.db.cache.PlayFolderDaoImpl;
import com.evsatix.player.player.models.db.entity.PlayFolder;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

class PersonalZoneFolderFunc implements Func1<List<PlayFolder>, Observable<List<PlayFolder>>> {
  final ScanFolderModel folderModel;

  PersonalZoneFolderFunc(ScanFolderModel folderModel) {
    this.folderModel = folderModel;
  }

  @Override
  public Observable<List<PlayFolder>> call(List<PlayFolder> playFolders) {
    return createPersonalZone(playFolders);
  }

  public Observable<List<PlayFolder>> createPersonalZone(List<PlayFolder> playFolders) {
    return Observable.create(PersonalZoneOnSubscribe.create(playFolders));
  }

  // Appends the personal zone folder to the scanned folders and emits the whole list.
  static void emitPersonalZone(List folders, Subscriber subscriber) {
    // The children are read at subscription time, so they reflect the database at that moment
    // rather than when the function was built.
    List<PlayFolder> children = PlayFolderDaoImpl.getInstance().listRootsWithDetails(1002, true);
    PlayFolder personalZone = new PlayFolder();
    personalZone.setKind(11003);
    personalZone.setName("Personal zone");
    personalZone.setChildren(children);
    // The incoming list itself is changed, so it must support add. Subscribers receive that same
    // list object, now one element longer.
    folders.add(personalZone);
    subscriber.onNext(folders);
    subscriber.onCompleted();
  }
}
