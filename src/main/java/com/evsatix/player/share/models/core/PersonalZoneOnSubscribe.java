/*
 * Holds the scanned folder list for one flatMap step. Each subscription passes the list and the
 * subscriber to PersonalZoneFolderFunc.emitPersonalZone, casting because the raw type makes call
 * take an Object.
 */
package com.evsatix.player.share.models.core;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

final class PersonalZoneOnSubscribe implements Observable.OnSubscribe {
  private final List folders;

  private PersonalZoneOnSubscribe(List folders) {
    this.folders = folders;
  }

  public static Observable.OnSubscribe create(List folders) {
    return new PersonalZoneOnSubscribe(folders);
  }

  @Override public void call(Object subscriber) {
    PersonalZoneFolderFunc.emitPersonalZone(this.folders, (Subscriber) subscriber);
  }
}
