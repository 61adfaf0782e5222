/*
 * Dagger factory for ScanFolderModel. Each get call builds a new model and applies member
 * injection before returning it.
 */
package com.evsatix.player.share.models.core;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ScanFolderModelFactory implements Factory<ScanFolderModel> {
  private final MembersInjector<ScanFolderModel> membersInjector;

  public ScanFolderModelFactory(MembersInjector<ScanFolderModel> membersInjector) {
    // This null check runs only when JVM assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public ScanFolderModel get() {
    ScanFolderModel instance = new ScanFolderModel();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ScanFolderModel> create(MembersInjector<ScanFolderModel> membersInjector) {
    return new ScanFolderModelFactory(membersInjector);
  }
}
