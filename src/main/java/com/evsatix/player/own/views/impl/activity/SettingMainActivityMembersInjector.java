/*
 * Dagger members injector for the main settings activity. It first runs the injector for its
 * BaseActivity superclass, then sets versionPresenter from a provider. The static create factory
 * only forwards to the constructor.
 */
package com.evsatix.player.own.views.impl.activity;

import com.evsatix.player.base.view.impl.BaseActivity;
import com.evsatix.player.own.contract.VersionView;
import com.evsatix.player.own.presenter.VersionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingMainActivityMembersInjector
    implements MembersInjector<SettingMainActivity> {
  private final MembersInjector<BaseActivity<VersionView>> baseInjector;
  private final Provider<VersionPresenter> presenterProvider;

  public SettingMainActivityMembersInjector(
      MembersInjector<BaseActivity<VersionView>> baseInjector,
      Provider<VersionPresenter> presenterProvider) {
    // These asserts run only when JVM assertions are enabled; otherwise a null argument is stored
    // without any check.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(SettingMainActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are injected before the presenter, so base fields are set first.
    baseInjector.injectMembers(instance);
    // Calls provider.get() on each injection; the provider's own scope decides whether this yields
    // a fresh or a shared presenter.
    instance.versionPresenter = presenterProvider.get();
  }

  public static MembersInjector<SettingMainActivity> create(
      MembersInjector<BaseActivity<VersionView>> baseInjector,
      Provider<VersionPresenter> presenterProvider) {
    return new SettingMainActivityMembersInjector(baseInjector, presenterProvider);
  }
}
