/*
 * Dagger members injector for PhoneChangeActivity. It runs the BaseActivity<RankView> injector for
 * the inherited fields first, then puts an AccountUserPresenter from its provider into
 * changePresenter. The static create method returns a new injector built from the same two
 * arguments.
 */
package com.evsatix.player.account.views.impl.activity;

import com.evsatix.player.account.view2.RankView;
import com.evsatix.player.account.presenter.AccountUserPresenter;
import com.evsatix.player.base.view.impl.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhoneChangeActivity_MembersInjector implements MembersInjector<PhoneChangeActivity> {
  private final MembersInjector<BaseActivity<RankView>> membersInjector;
  private final Provider<AccountUserPresenter> presenterProvider;

  public PhoneChangeActivity_MembersInjector(
      MembersInjector<BaseActivity<RankView>> membersInjector,
      Provider<AccountUserPresenter> presenterProvider) {
    // These asserts check only when assertions are enabled; without them a null dependency is kept
    // and fails on first use.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(PhoneChangeActivity instance) {
    // A null activity fails fast with a NullPointerException and a clear message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    membersInjector.injectMembers(instance);
    // The provider is asked again on each call, so reuse of a presenter depends on the provider's
    // binding.
    instance.changePresenter = presenterProvider.get();
  }

  public static MembersInjector<PhoneChangeActivity> create(
      MembersInjector<BaseActivity<RankView>> membersInjector,
      Provider<AccountUserPresenter> presenterProvider) {
    return new PhoneChangeActivity_MembersInjector(membersInjector, presenterProvider);
  }
}
