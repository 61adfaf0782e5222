/*
 * Fills a ChangeInfoActivity's injected fields for dagger. The base injector first fills the
 * members declared on BaseActivity<UpdateView>, then accountPresenter is set to whatever the
 * UpdatePresenter provider returns. The static create method builds the same injector as the
 * constructor.
 */
package com.evsatix.player.account.views.impl.activity;

import com.evsatix.player.account.view2.UpdateView;
import com.evsatix.player.account.presenter.UpdatePresenter;
import com.evsatix.player.base.view.impl.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeInfoActivityMembersInjector
        implements MembersInjector<ChangeInfoActivity> {
  private final MembersInjector<BaseActivity<UpdateView>> baseInjector;
  private final Provider<UpdatePresenter> presenterProvider;

  public ChangeInfoActivityMembersInjector(
      MembersInjector<BaseActivity<UpdateView>> baseInjector,
      Provider<UpdatePresenter> presenterProvider) {
    // These asserts run only when Java assertions are enabled; without them a null argument is
    // stored and fails later, when injectMembers calls it.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ChangeInfoActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base members are filled before the subclass field, and the provider is asked once per call.
    baseInjector.injectMembers(instance);
    instance.accountPresenter = presenterProvider.get();
  }

  public static MembersInjector<ChangeInfoActivity> create(
      MembersInjector<BaseActivity<UpdateView>> baseInjector,
      Provider<UpdatePresenter> presenterProvider) {
      return new ChangeInfoActivityMembersInjector(baseInjector, presenterProvider);
  }

}
