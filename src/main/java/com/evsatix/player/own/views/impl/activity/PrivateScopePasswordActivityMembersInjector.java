/*
 * Dagger members injector for the private-scope password activity. It first runs the injector for
 * its BaseActivity superclass, then sets passwordPresenter from a provider. The static create
 * factory only forwards to the constructor.
 */
package com.evsatix.player.own.views.impl.activity;

import com.evsatix.player.base.view.impl.BaseActivity;
import com.evsatix.player.own.contract.SearchView;
import com.evsatix.player.own.presenter.PasswordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PrivateScopePasswordActivityMembersInjector
    implements MembersInjector<PrivateScopePasswordActivity> {
  private final MembersInjector<BaseActivity<SearchView>> baseInjector;
  private final Provider<PasswordPresenter> presenterProvider;

  public PrivateScopePasswordActivityMembersInjector(
      MembersInjector<BaseActivity<SearchView>> baseInjector,
      Provider<PasswordPresenter> presenterProvider) {
    // These asserts run only when JVM assertions are enabled; otherwise a null argument is stored
    // without any check.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(PrivateScopePasswordActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are injected before the presenter, so base fields are set first.
    baseInjector.injectMembers(instance);
    // Calls provider.get() on each injection; the provider's own scope decides whether this yields
    // a fresh or a shared presenter.
    instance.passwordPresenter = presenterProvider.get();
  }

  public static MembersInjector<PrivateScopePasswordActivity> create(
      MembersInjector<BaseActivity<SearchView>> baseInjector,
      Provider<PasswordPresenter> presenterProvider) {
    return new PrivateScopePasswordActivityMembersInjector(baseInjector, presenterProvider);
  }
}
