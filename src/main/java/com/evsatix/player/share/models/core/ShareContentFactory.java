/*
 * Dagger factory for ShareServerModelImpl. It keeps the members injector, and every get call
 * creates a new instance, injects it and returns it.
 */
package com.evsatix.player.share.models.core;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ShareContentFactory implements Factory<ShareServerModelImpl> {
  private final MembersInjector<ShareServerModelImpl> membersInjector;

  public ShareContentFactory(MembersInjector<ShareServerModelImpl> membersInjector) {
    // The injector's null check happens only when JVM assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public ShareServerModelImpl get() {
    ShareServerModelImpl instance = new ShareServerModelImpl();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ShareServerModelImpl> create(MembersInjector<ShareServerModelImpl> membersInjector) {
    return new ShareContentFactory(membersInjector);
  }
}
