/*
 * Dagger factory for ShareStatusModel. The injector is stored once, and each get call creates a
 * new model, injects it and returns it.
 */
package com.evsatix.player.share.models.core;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ShareStatusModelFactory implements Factory<ShareStatusModel> {
  private final MembersInjector<ShareStatusModel> membersInjector;

  public ShareStatusModelFactory(MembersInjector<ShareStatusModel> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public ShareStatusModel get() {
    // A fresh model is built on every call rather than reused.
    ShareStatusModel instance = new ShareStatusModel();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ShareStatusModel> create(MembersInjector<ShareStatusModel> membersInjector) {
    return new ShareStatusModelFactory(membersInjector);
  }
}
