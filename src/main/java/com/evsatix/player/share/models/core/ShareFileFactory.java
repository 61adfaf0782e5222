/*
 * Dagger factory for ShareClientModelImpl. Each get call constructs a new instance and runs member
 * injection on it before handing it back.
 */
package com.evsatix.player.share.models.core;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ShareFileFactory implements Factory<ShareClientModelImpl> {
  private final MembersInjector<ShareClientModelImpl> membersInjector;

  public ShareFileFactory(MembersInjector<ShareClientModelImpl> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public ShareClientModelImpl get() {
    // Two get calls produce two distinct instances, because nothing is cached.
    ShareClientModelImpl instance = new ShareClientModelImpl();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ShareClientModelImpl> create(MembersInjector<ShareClientModelImpl> membersInjector) {
    return new ShareFileFactory(membersInjector);
  }
}
