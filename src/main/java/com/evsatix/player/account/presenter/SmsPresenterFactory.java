/*
 * Dagger factory that builds RegisterPresenter from a provided RegisterModel. It runs member
 * injection on the new presenter before returning it, so injected fields are set before any caller
 * sees it.
 */
package com.evsatix.player.account.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

import com.evsatix.player.account.model.impl.RegisterModel;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class SmsPresenterFactory implements Factory<RegisterPresenter> {
  private final MembersInjector<RegisterPresenter> membersInjector;
  private final Provider<RegisterModel> provider;

  // The asserts only check for null when assertions are enabled.
  public SmsPresenterFactory(MembersInjector<RegisterPresenter> membersInjector, Provider<RegisterModel> provider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public RegisterPresenter get() {
    // A new presenter and a fresh model lookup on each get call.
    RegisterPresenter presenter = new RegisterPresenter(provider.get());
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  // Static creator that only calls the constructor.
  public static Factory<RegisterPresenter> create(MembersInjector<RegisterPresenter> membersInjector, Provider<RegisterModel> provider) {
    return new SmsPresenterFactory(membersInjector, provider);
  }
}
