/*
 * Dagger members injector for DownLoadMainActivity. It first runs the injector for the
 * BaseActivity<ControlView> superclass, then sets the activity's downloadPresenter field to a
 * DownloadCountPresenter from the provider. The static create method just wraps the constructor.
 */
package com.evsatix.player.own.views.impl.activity;

import com.evsatix.player.base.view.impl.BaseActivity;
import com.evsatix.player.own.contract.ControlView;
import com.evsatix.player.own.presenter.DownloadCountPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DownLoadMainActivityMembersInjector
  implements MembersInjector<DownLoadMainActivity> {
  private final MembersInjector<BaseActivity<ControlView>> baseInjector;
  private final Provider<DownloadCountPresenter> modelProvider;

  public DownLoadMainActivityMembersInjector(
      final MembersInjector<BaseActivity<ControlView>> baseInjector, final Provider<DownloadCountPresenter> modelProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null argument is stored
    // without being rejected here.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public void injectMembers(final DownLoadMainActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are injected before the subclass field, filling fields from the base
    // class down to the derived class.
    this.baseInjector.injectMembers(instance);
    // The provider is asked for a presenter on each injection, so whether instances are shared
    // depends on the provider's scope.
    instance.downloadPresenter = this.modelProvider.get();
  }

  public static MembersInjector<DownLoadMainActivity> create(
      final MembersInjector<BaseActivity<ControlView>> baseInjector, final Provider<DownloadCountPresenter> modelProvider) {
      return new DownLoadMainActivityMembersInjector(baseInjector, modelProvider);
  }

}
