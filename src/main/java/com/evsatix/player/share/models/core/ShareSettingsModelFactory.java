/*
 * Dagger factory for ShareSettingsModelImpl. It keeps the members injector, and every get call
 * returns a newly constructed and injected instance.
 */
package com.evsatix.player.share.models.core;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ShareSettingsModelFactory implements Factory<ShareSettingsModelImpl> {
  private final MembersInjector<ShareSettingsModelImpl> membersInjector;

  public ShareSettingsModelFactory(MembersInjector<ShareSettingsModelImpl> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public ShareSettingsModelImpl get() {
    // Nothing is cached between calls, so each get call gives a separate model object.
    ShareSettingsModelImpl instance = new ShareSettingsModelImpl();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ShareSettingsModelImpl> create(MembersInjector<ShareSettingsModelImpl> membersInjector) {
    return new ShareSettingsModelFactory(membersInjector);
  }
}
