/*
 * Dagger factory for ShareFolderModelImpl. It stores the members injector once, then builds and
 * injects a fresh instance on every get call.
 */
package com.evsatix.player.share.models.core;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class DataLoaderFactory implements Factory<ShareFolderModelImpl> {
  private final MembersInjector<ShareFolderModelImpl> membersInjector;

  public DataLoaderFactory(MembersInjector<ShareFolderModelImpl> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public ShareFolderModelImpl get() {
    // Nothing is cached, so two get calls return two distinct instances.
    ShareFolderModelImpl instance = new ShareFolderModelImpl();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ShareFolderModelImpl> create(MembersInjector<ShareFolderModelImpl> membersInjector) {
    return new DataLoaderFactory(membersInjector);
  }
}
