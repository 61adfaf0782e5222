/*
 * Dagger factory that builds AccountInfoPresenter2 in two steps. It first constructs the presenter
 * with a model taken from the provider, then runs member injection on it. Only after both steps is
 * the presenter returned.
 */
package com.evsatix.player.account.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

import com.evsatix.player.account.model.impl.AccountInfoModel;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class AccountInfoPresenterFactory2 implements Factory<AccountInfoPresenter2> {
  private final MembersInjector<AccountInfoPresenter2> membersInjector;
  private final Provider<AccountInfoModel> provider;

  public AccountInfoPresenterFactory2(MembersInjector<AccountInfoPresenter2> membersInjector, Provider<AccountInfoModel> provider) {
    // These asserts only run when the JVM enables assertions; otherwise a null argument is stored
    // and fails later in get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public AccountInfoPresenter2 get() {
    // Each call asks the provider for a model and builds a new presenter, so no instance is shared
    // between calls.
    AccountInfoPresenter2 presenter = new AccountInfoPresenter2(provider.get());
    // Member injection runs after the constructor, so injected fields are filled before the
    // presenter is handed out.
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<AccountInfoPresenter2> create(MembersInjector<AccountInfoPresenter2> membersInjector, Provider<AccountInfoModel> provider) {
    return new AccountInfoPresenterFactory2(membersInjector, provider);
  }
}
