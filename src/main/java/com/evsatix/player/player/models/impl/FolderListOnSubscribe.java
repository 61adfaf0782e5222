/*
 * Adapts FolderModelImpl.doMoveFilesToPrivate for Observable.create. It captures the owning model
 * and a raw folder list, and each subscription calls that method with the same list and the new
 * subscriber.
 */
package com.evsatix.player.player.models.impl;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

final class FolderListOnSubscribe implements Observable.OnSubscribe {
  private final FolderModelImpl owner;
  private final List folders;

  private FolderListOnSubscribe(FolderModelImpl owner, List folders) {
    this.owner = owner;
    this.folders = folders;
  }

  public static Observable.OnSubscribe create(FolderModelImpl owner, List folders) {
    return new FolderListOnSubscribe(owner, folders);
  }

  private static Observable.OnSubscribe newInstance(FolderModelImpl owner, List folders) {
    return new FolderListOnSubscribe(owner, folders);
  }

  @Override
  public void call(Object subscriber) {
    // The raw subscriber is cast to a Boolean subscriber, so the Observable built from this must
    // be typed to emit Boolean.
    owner.doMoveFilesToPrivate(folders, (Subscriber<? super Boolean>) subscriber);
  }
}
