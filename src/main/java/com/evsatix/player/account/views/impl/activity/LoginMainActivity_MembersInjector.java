/*
 * Dagger members injector for LoginMainActivity. injectMembers first lets the
 * BaseActivity<HomeView> injector fill the inherited fields, then sets accountPresenter from the
 * BindPresenter2 provider. The static create method builds the same injector as the constructor.
 */
package com.evsatix.player.account.views.impl.activity;

import com.evsatix.player.account.view2.HomeView;
import com.evsatix.player.account.presenter.BindPresenter2;
import com.evsatix.player.base.view.impl.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginMainActivity_MembersInjector implements MembersInjector<LoginMainActivity> {
  private final MembersInjector<BaseActivity<HomeView>> membersInjector;
  private final Provider<BindPresenter2> presenterProvider;

  public LoginMainActivity_MembersInjector(
      MembersInjector<BaseActivity<HomeView>> membersInjector,
      Provider<BindPresenter2> presenterProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null argument is
    // stored and fails later, on first use.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(LoginMainActivity instance) {
    // A null target is rejected at once with an explicit NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    membersInjector.injectMembers(instance);
    // get is called on every injection, so whether two activities share a presenter depends on how
    // the provider is bound.
    instance.accountPresenter = presenterProvider.get();
  }

  public static MembersInjector<LoginMainActivity> create(
      MembersInjector<BaseActivity<HomeView>> membersInjector,
      Provider<BindPresenter2> presenterProvider) {
    return new LoginMainActivity_MembersInjector(membersInjector, presenterProvider);
  }
}
