/*
 * Dagger factory for AppListModel. It keeps the members injector from construction, and each get
 * call builds a new model and injects it before returning it.
 */
package com.evsatix.player.share.models.core;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class AppListModelFactory implements Factory<AppListModel> {
  private final MembersInjector<AppListModel> membersInjector;

  public AppListModelFactory(MembersInjector<AppListModel> membersInjector) {
    // The assert only checks when JVM assertions are enabled; otherwise a null injector fails
    // later, in get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public AppListModel get() {
    AppListModel instance = new AppListModel();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<AppListModel> create(MembersInjector<AppListModel> membersInjector) {
    return new AppListModelFactory(membersInjector);
  }
}
