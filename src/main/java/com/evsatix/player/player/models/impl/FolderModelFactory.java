/*
 * Dagger factory for FolderModelImpl. Each get() builds a fresh instance with the no-argument
 * constructor and then runs the members injector, so the injected fields are set before the
 * instance is returned.
 */
package com.evsatix.player.player.models.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class FolderModelFactory implements Factory<FolderModelImpl> {
  private final MembersInjector<FolderModelImpl> membersInjector;

  public FolderModelFactory(MembersInjector<FolderModelImpl> membersInjector) {
    // Java assert only runs when assertions are enabled; without them a null injector fails later,
    // at the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public FolderModelImpl get() {
    return createInstance();
  }

  public FolderModelImpl createInstance() {
    FolderModelImpl instance = new FolderModelImpl();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<FolderModelImpl> create(MembersInjector<FolderModelImpl> membersInjector) {
    return new FolderModelFactory(membersInjector);
  }
}
