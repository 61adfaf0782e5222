/*
 * Fills a DownloadSettingCoreNumActivity's injected fields for a dagger object graph.
 * injectMembers first runs the BaseActivity injector, so base-class fields are set, then stores a
 * ReceivedListPresenter from the provider in coreNumPresenter. The asserts in the constructor run
 * only when Java assertions are enabled, so without them a null argument fails only at injection
 * time.
 */
package com.evsatix.player.own.views.impl.activity;

import com.evsatix.player.base.view.impl.BaseActivity;
import com.evsatix.player.own.contract.SimpleView;
import com.evsatix.player.own.presenter.ReceivedListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DownloadSettingCoreNumActivityMembersInjector
    implements MembersInjector<DownloadSettingCoreNumActivity> {
  private final MembersInjector<BaseActivity<SimpleView>> baseInjector;
  private final Provider<ReceivedListPresenter> presenterProvider;

  public DownloadSettingCoreNumActivityMembersInjector(
      MembersInjector<BaseActivity<SimpleView>> baseInjector,
      Provider<ReceivedListPresenter> presenterProvider) {
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(DownloadSettingCoreNumActivity instance) {
    // A null activity fails here with a clear message instead of inside the base injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    // The provider is asked on every call, so injecting two activities can give each its own
    // presenter, depending on the provider's scope.
    instance.coreNumPresenter = presenterProvider.get();
  }

  public static MembersInjector<DownloadSettingCoreNumActivity> create(
      MembersInjector<BaseActivity<SimpleView>> baseInjector,
      Provider<ReceivedListPresenter> presenterProvider) {
    // A static entry point that does no more than call the constructor.
    return new DownloadSettingCoreNumActivityMembersInjector(baseInjector, presenterProvider);
  }
}
