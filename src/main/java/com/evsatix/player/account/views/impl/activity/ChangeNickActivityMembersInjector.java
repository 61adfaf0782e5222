/*
 * Fills a ChangeNickActivity's injected fields for dagger. The base injector fills the members
 * declared on BaseActivity<AboutView>, then accountPresenter is set from the PasswordPresenter
 * provider. create is a static factory that does the same as calling the constructor.
 */
package com.evsatix.player.account.views.impl.activity;

import com.evsatix.player.account.view2.AboutView;
import com.evsatix.player.account.presenter.PasswordPresenter;
import com.evsatix.player.base.view.impl.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeNickActivityMembersInjector
        implements MembersInjector<ChangeNickActivity> {
  private final MembersInjector<BaseActivity<AboutView>> baseInjector;
  private final Provider<PasswordPresenter> presenterProvider;

  public ChangeNickActivityMembersInjector(
      MembersInjector<BaseActivity<AboutView>> baseInjector,
      Provider<PasswordPresenter> presenterProvider) {
    // These asserts take effect only with Java assertions enabled; otherwise a null injector or
    // provider is kept and only fails when injectMembers uses it.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ChangeNickActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class's fields are set first, then the subclass field, with one provider call per
    // injection.
    baseInjector.injectMembers(instance);
    instance.accountPresenter = presenterProvider.get();
  }

  public static MembersInjector<ChangeNickActivity> create(
      MembersInjector<BaseActivity<AboutView>> baseInjector,
      Provider<PasswordPresenter> presenterProvider) {
      return new ChangeNickActivityMembersInjector(baseInjector, presenterProvider);
  }

}
