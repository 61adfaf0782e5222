/*
 * Dagger factory for ShareTransferModel. It holds the members injector, and every get call
 * constructs a new model and injects its members before returning it.
 */
package com.evsatix.player.share.models.core;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ShareTransferModelFactory implements Factory<ShareTransferModel> {
  private final MembersInjector<ShareTransferModel> membersInjector;

  public ShareTransferModelFactory(MembersInjector<ShareTransferModel> membersInjector) {
    // The null check on the injector is enforced only when JVM assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public ShareTransferModel get() {
    ShareTransferModel instance = new ShareTransferModel();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ShareTransferModel> create(MembersInjector<ShareTransferModel> membersInjector) {
    return new ShareTransferModelFactory(membersInjector);
  }
}
