/*
 * Dagger factory for ReceiveTaskRepository. It holds the members injector, and each get call
 * creates a new repository, injects it and returns it.
 */
package com.evsatix.player.share.models.core;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ReceiveTaskRepositoryFactory implements Factory<ReceiveTaskRepository> {
  private final MembersInjector<ReceiveTaskRepository> membersInjector;

  public ReceiveTaskRepositoryFactory(MembersInjector<ReceiveTaskRepository> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public ReceiveTaskRepository get() {
    // A new repository is created on every call, so any sharing of one instance has to come from
    // the caller.
    ReceiveTaskRepository instance = new ReceiveTaskRepository();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ReceiveTaskRepository> create(MembersInjector<ReceiveTaskRepository> membersInjector) {
    return new ReceiveTaskRepositoryFactory(membersInjector);
  }
}
