/*
 * Connects an AppListModel to Observable.create. Each subscription passes its subscriber to
 * scanApps, cast from Object because the raw OnSubscribe type makes call take an Object.
 */
package com.evsatix.player.share.models.core;

import rx.Observable;
import rx.Subscriber;

final class AppListOnSubscribe implements Observable.OnSubscribe {
  private final AppListModel appListModel;

  private AppListOnSubscribe(AppListModel appListModel) {
    this.appListModel = appListModel;
  }

  public static Observable.OnSubscribe create(AppListModel appListModel) {
    return new AppListOnSubscribe(appListModel);
  }

  @Override public void call(Object subscriber) {
    appListModel.scanApps((Subscriber) subscriber);
  }
}
