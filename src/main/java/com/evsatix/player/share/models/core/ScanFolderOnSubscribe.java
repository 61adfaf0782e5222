/*
 * Typed OnSubscribe that starts a folder scan. Each subscription calls scanFolders on the stored
 * ScanFolderModel with its subscriber, which then receives the scanned list, or an empty list on
 * failure.
 */
package com.evsatix.player.share.models.core;

import com.evsatix.player.player.models.db.entity.PlayFolder;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

final class ScanFolderOnSubscribe implements Observable.OnSubscribe<List<PlayFolder>> {
  private final ScanFolderModel folderModel;

  private ScanFolderOnSubscribe(ScanFolderModel folderModel) {
    this.folderModel = folderModel;
  }

  public static Observable.OnSubscribe<List<PlayFolder>> create(ScanFolderModel folderModel) {
    return new ScanFolderOnSubscribe(folderModel);
  }

  @Override public void call(Subscriber<? super List<PlayFolder>> subscriber) {
    folderModel.scanFolders(subscriber);
  }
}
