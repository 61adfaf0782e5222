/*
 * Dagger factory for VerifyPhonePresenter that constructs it with a provided VerifyPhoneModel. It
 * then runs member injection on it before returning it, so callers only get fully injected
 * presenters.
 */
package com.evsatix.player.account.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

import com.evsatix.player.account.model.impl.VerifyPhoneModel;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class VerifyPhonePresenterFactory2 implements Factory<VerifyPhonePresenter> {
  private final MembersInjector<VerifyPhonePresenter> membersInjector;
  private final Provider<VerifyPhoneModel> provider;

  // The null checks are asserts and only take effect with assertions enabled.
  public VerifyPhonePresenterFactory2(MembersInjector<VerifyPhonePresenter> membersInjector, Provider<VerifyPhoneModel> provider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public VerifyPhonePresenter get() {
    // Each get builds a separate presenter from a fresh provider lookup.
    VerifyPhonePresenter presenter = new VerifyPhonePresenter(provider.get());
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  // Static creator that only calls the constructor.
  public static Factory<VerifyPhonePresenter> create(MembersInjector<VerifyPhonePresenter> membersInjector, Provider<VerifyPhoneModel> provider) {
    return new VerifyPhonePresenterFactory2(membersInjector, provider);
  }
}
