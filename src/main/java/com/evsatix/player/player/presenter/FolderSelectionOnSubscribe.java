/*
 * Adapts PlayFolderPresenter2.applySelection for Observable.create. It captures a raw folder list
 * and a selection flag, and every subscription applies that flag to the same list, emitting
 * through a subscriber cast to List<PlayFolder>.
 */
package com.evsatix.player.player.presenter;

import com.evsatix.player.player.models.db.entity.PlayFolder;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

final class FolderSelectionOnSubscribe implements Observable.OnSubscribe {
  private final List folders;
  private final boolean selected;

  private FolderSelectionOnSubscribe(List folders, boolean selected) {
    this.folders = folders;
    this.selected = selected;
  }

  public static Observable.OnSubscribe create(List folders, boolean selected) {
    return new FolderSelectionOnSubscribe(folders, selected);
  }

  private static Observable.OnSubscribe newInstance(List folders, boolean selected) {
    return new FolderSelectionOnSubscribe(folders, selected);
  }

  @Override
  public void call(Object subscriber) {
    // The call is static, so this subscription holds no presenter instance, only the list and the
    // flag.
    PlayFolderPresenter2.applySelection(folders, selected, (Subscriber<? super List<PlayFolder>>) subscriber);
  }
}
