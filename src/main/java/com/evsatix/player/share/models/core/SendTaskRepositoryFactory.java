/*
 * Dagger factory for SendTaskRepository. It stores the members injector, and each get call
 * creates, injects and returns a new repository.
 */
package com.evsatix.player.share.models.core;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class SendTaskRepositoryFactory implements Factory<SendTaskRepository> {
  private final MembersInjector<SendTaskRepository> membersInjector;

  public SendTaskRepositoryFactory(MembersInjector<SendTaskRepository> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public SendTaskRepository get() {
    // Nothing is cached, so every get call gives a separate instance.
    SendTaskRepository instance = new SendTaskRepository();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SendTaskRepository> create(MembersInjector<SendTaskRepository> membersInjector) {
    return new SendTaskRepositoryFactory(membersInjector);
  }
}
