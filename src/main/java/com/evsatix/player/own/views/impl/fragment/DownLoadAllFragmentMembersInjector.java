/*
 * Dagger members injector for DownLoadAllFragment. It runs the injector for the
 * BaseFragment<LoadingView> supertype first, so inherited fields are filled, and then sets
 * downloadPresenter from the provider. provider.get() is called on every injection. The assert
 * checks in the constructor run only when JVM assertions are enabled.
 */
package com.evsatix.player.own.views.impl.fragment;

import com.evsatix.player.base.view.impl.BaseFragment;
import com.evsatix.player.own.contract.LoadingView;
import com.evsatix.player.own.presenter.DownloadedListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DownLoadAllFragmentMembersInjector implements MembersInjector<DownLoadAllFragment> {
  private final MembersInjector<BaseFragment<LoadingView>> baseInjector;
  private final Provider<DownloadedListPresenter> presenterProvider;

  public DownLoadAllFragmentMembersInjector(
      MembersInjector<BaseFragment<LoadingView>> baseInjector,
      Provider<DownloadedListPresenter> presenterProvider) {
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(DownLoadAllFragment instance) {
    // A null target is rejected before any field is touched, so no injector work happens on a
    // missing instance.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    instance.downloadPresenter = presenterProvider.get();
  }

  public static MembersInjector<DownLoadAllFragment> create(
      MembersInjector<BaseFragment<LoadingView>> baseInjector,
      Provider<DownloadedListPresenter> presenterProvider) {
    return new DownLoadAllFragmentMembersInjector(baseInjector, presenterProvider);
  }
}
