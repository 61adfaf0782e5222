/*
 * Dagger factory for EmptyShareModel. Each get call constructs a new model and runs member
 * injection on it before returning it.
 */
package com.evsatix.player.share.models.core;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class EmptyShareModelFactory implements Factory<EmptyShareModel> {
  private final MembersInjector<EmptyShareModel> membersInjector;

  public EmptyShareModelFactory(MembersInjector<EmptyShareModel> membersInjector) {
    // The null check on the injector happens only when JVM assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public EmptyShareModel get() {
    EmptyShareModel instance = new EmptyShareModel();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<EmptyShareModel> create(MembersInjector<EmptyShareModel> membersInjector) {
    return new EmptyShareModelFactory(membersInjector);
  }
}
