/*
 * Dagger factory for ResultModelImpl. Each get() builds a fresh instance with the no-argument
 * constructor and then runs the members injector, so inherited BaseModel fields are set before it
 * is returned.
 */
package com.evsatix.player.player.models.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ResultModelFactory implements Factory<ResultModelImpl> {
  private final MembersInjector<ResultModelImpl> membersInjector;

  public ResultModelFactory(MembersInjector<ResultModelImpl> membersInjector) {
    // Java assert only runs when assertions are enabled; without them a null injector fails later,
    // at the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public ResultModelImpl get() {
    return createResultModel();
  }

  public ResultModelImpl createResultModel() {
    ResultModelImpl instance = new ResultModelImpl();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ResultModelImpl> create(MembersInjector<ResultModelImpl> membersInjector) {
    return new ResultModelFactory(membersInjector);
  }
}
