/*
 * Dagger members injector for DownLoadDeleteTaskActivity. It first runs the injector for the
 * BaseActivity<LoadingView> superclass, then sets the activity's presenter8 field to a
 * DownloadedListPresenter from the provider. The static create method just wraps the constructor.
 */
package com.evsatix.player.own.views.impl.activity;

import com.evsatix.player.base.view.impl.BaseActivity;
import com.evsatix.player.own.contract.LoadingView;
import com.evsatix.player.own.presenter.DownloadedListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DownLoadDeleteTaskActivityMembersInjector
  implements MembersInjector<DownLoadDeleteTaskActivity> {
  private final MembersInjector<BaseActivity<LoadingView>> baseInjector;
  private final Provider<DownloadedListPresenter> modelProvider;

  public DownLoadDeleteTaskActivityMembersInjector(
      final MembersInjector<BaseActivity<LoadingView>> baseInjector, final Provider<DownloadedListPresenter> modelProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null argument is stored
    // without being rejected here.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public void injectMembers(final DownLoadDeleteTaskActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are injected before the subclass field, filling fields from the base
    // class down to the derived class.
    this.baseInjector.injectMembers(instance);
    // The provider is asked for a presenter on each injection, so whether instances are shared
    // depends on the provider's scope.
    instance.presenter8 = this.modelProvider.get();
  }

  public static MembersInjector<DownLoadDeleteTaskActivity> create(
      final MembersInjector<BaseActivity<LoadingView>> baseInjector, final Provider<DownloadedListPresenter> modelProvider) {
      return new DownLoadDeleteTaskActivityMembersInjector(baseInjector, modelProvider);
  }

}
