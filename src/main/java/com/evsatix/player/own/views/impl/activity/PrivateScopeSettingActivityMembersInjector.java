/*
 * Dagger members injector for the private-scope settings activity. It first runs the injector for
 * its BaseActivity superclass, then sets passwordChangePresenter from a provider. The static
 * create factory only forwards to the constructor.
 */
package com.evsatix.player.own.views.impl.activity;

import com.evsatix.player.base.view.impl.BaseActivity;
import com.evsatix.player.own.contract.TitleView;
import com.evsatix.player.own.presenter.PasswordChangePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PrivateScopeSettingActivityMembersInjector
    implements MembersInjector<PrivateScopeSettingActivity> {
  private final MembersInjector<BaseActivity<TitleView>> baseInjector;
  private final Provider<PasswordChangePresenter> presenterProvider;

  public PrivateScopeSettingActivityMembersInjector(
      MembersInjector<BaseActivity<TitleView>> baseInjector,
      Provider<PasswordChangePresenter> presenterProvider) {
    // These asserts run only when JVM assertions are enabled; otherwise a null argument is stored
    // without any check.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(PrivateScopeSettingActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are injected before the presenter, so base fields are set first.
    baseInjector.injectMembers(instance);
    // Calls provider.get() on each injection; the provider's own scope decides whether this yields
    // a fresh or a shared presenter.
    instance.passwordChangePresenter = presenterProvider.get();
  }

  public static MembersInjector<PrivateScopeSettingActivity> create(
      MembersInjector<BaseActivity<TitleView>> baseInjector,
      Provider<PasswordChangePresenter> presenterProvider) {
    return new PrivateScopeSettingActivityMembersInjector(baseInjector, presenterProvider);
  }
}
