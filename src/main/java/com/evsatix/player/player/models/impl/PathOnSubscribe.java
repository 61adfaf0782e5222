/*
 * Adapts the static FolderModelImpl.doQueryFolders for Observable.create. Each subscription passes
 * the captured path and the subscriber, cast to emit List<PlayFolder>.
 */
package com.evsatix.player.player.models.impl;

import com.evsatix.player.player.models.db.entity.PlayFolder;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

final class PathOnSubscribe implements Observable.OnSubscribe {
  private final String path;

  private PathOnSubscribe(String path) {
    this.path = path;
  }

  public static Observable.OnSubscribe create(String path) {
    return new PathOnSubscribe(path);
  }

  private static Observable.OnSubscribe newInstance(String path) {
    return new PathOnSubscribe(path);
  }

  @Override
  public void call(Object subscriber) {
    // The call is static, so no model instance is held, and every resubscription queries the same
    // path again.
    FolderModelImpl.doQueryFolders(path, (Subscriber<? super List<PlayFolder>>) subscriber);
  }
}
