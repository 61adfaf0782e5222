/*
 * Dagger factory for ShareRecentModel. Each get call creates a new model, applies member injection
 * and returns it.
 */
package com.evsatix.player.share.models.core;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ShareRecentModelFactory implements Factory<ShareRecentModel> {
  private final MembersInjector<ShareRecentModel> membersInjector;

  public ShareRecentModelFactory(MembersInjector<ShareRecentModel> membersInjector) {
    // The check that the injector is not null runs only when JVM assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public ShareRecentModel get() {
    ShareRecentModel instance = new ShareRecentModel();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ShareRecentModel> create(MembersInjector<ShareRecentModel> membersInjector) {
    return new ShareRecentModelFactory(membersInjector);
  }
}
