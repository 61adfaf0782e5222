package com.evsatix.player.account.views.impl.activity;

import com.evsatix.player.account.view2.HomeView;
import com.evsatix.player.account.presenter.impl.LoginPresenter;
import com.evsatix.player.base.view.impl.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginMainActivity_MembersInjector implements MembersInjector<LoginMainActivity> {
  private final MembersInjector<BaseActivity<HomeView>> membersInjector;
  private final Provider<LoginPresenter> presenterProvider;

  public LoginMainActivity_MembersInjector(
      MembersInjector<BaseActivity<HomeView>> membersInjector,
      Provider<LoginPresenter> presenterProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(LoginMainActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    membersInjector.injectMembers(instance);
    instance.accountPresenter = presenterProvider.get();
  }

  public static MembersInjector<LoginMainActivity> create(
      MembersInjector<BaseActivity<HomeView>> membersInjector,
      Provider<LoginPresenter> presenterProvider) {
    return new LoginMainActivity_MembersInjector(membersInjector, presenterProvider);
  }
}
