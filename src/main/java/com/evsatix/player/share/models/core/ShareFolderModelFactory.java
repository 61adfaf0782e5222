/*
 * Dagger factory for ShareFolderModel. It holds the members injector, and every get call
 * constructs a new model and injects it before returning it.
 */
package com.evsatix.player.share.models.core;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ShareFolderModelFactory implements Factory<ShareFolderModel> {
  private final MembersInjector<ShareFolderModel> membersInjector;

  public ShareFolderModelFactory(MembersInjector<ShareFolderModel> membersInjector) {
    // This assert checks for a null injector only when JVM assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public ShareFolderModel get() {
    ShareFolderModel instance = new ShareFolderModel();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ShareFolderModel> create(MembersInjector<ShareFolderModel> membersInjector) {
    return new ShareFolderModelFactory(membersInjector);
  }
}
