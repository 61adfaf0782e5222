/*
 * Adapts the static FolderModelImpl.doSaveFolder for Observable.create. Each subscription passes
 * the captured PlayFolder and the subscriber, cast to emit Boolean.
 */
package com.evsatix.player.player.models.impl;

import com.evsatix.player.player.models.db.entity.PlayFolder;

import rx.Observable;
import rx.Subscriber;

final class FolderOnSubscribe implements Observable.OnSubscribe {
  private final PlayFolder folder;

  private FolderOnSubscribe(PlayFolder folder) {
    this.folder = folder;
  }

  public static Observable.OnSubscribe create(PlayFolder folder) {
    return new FolderOnSubscribe(folder);
  }

  private static Observable.OnSubscribe newInstance(PlayFolder folder) {
    return new FolderOnSubscribe(folder);
  }

  @Override
  public void call(Object subscriber) {
    // The call is static, so no model instance is held, and every resubscription reuses the same
    // folder object.
    FolderModelImpl.doSaveFolder(folder, (Subscriber<? super Boolean>) subscriber);
  }
}
