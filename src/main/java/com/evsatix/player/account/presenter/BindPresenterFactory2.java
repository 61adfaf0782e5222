/*
 * Dagger factory for BindPresenter2 that builds each presenter from a provided BindModel and then
 * runs member injection on it before returning it.
 */
package com.evsatix.player.account.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

import com.evsatix.player.account.model.impl.BindModel;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class BindPresenterFactory2 implements Factory<BindPresenter2> {
  private final MembersInjector<BindPresenter2> membersInjector;
  private final Provider<BindModel> provider;

  // Both arguments are only asserted non-null; with assertions off a null is kept and fails when
  // get is called.
  public BindPresenterFactory2(MembersInjector<BindPresenter2> membersInjector, Provider<BindModel> provider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public BindPresenter2 get() {
    // The model comes from the provider on every call, so each presenter gets whatever instance
    // the provider supplies.
    BindPresenter2 presenter = new BindPresenter2(provider.get());
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  // Static entry point that only wraps the constructor.
  public static Factory<BindPresenter2> create(MembersInjector<BindPresenter2> membersInjector, Provider<BindModel> provider) {
    return new BindPresenterFactory2(membersInjector, provider);
  }
}
