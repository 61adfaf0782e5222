/*
 * Dagger members injector for MainActivity. It runs the BaseActivity injector on the instance
 * first, then fills the presenter field from the provider. create is the factory entry point, and
 * injectMembers casts its Object argument to MainActivity before delegating to injectFields.
 */
package com.evsatix.player;

import com.evsatix.player.account.view2.VersionView;
import com.evsatix.player.account.presenter.DownloadListPresenter;
import com.evsatix.player.base.view.impl.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public  final class MainActivityMembersInjector implements MembersInjector {
  private final MembersInjector<BaseActivity<VersionView>> baseInjector;
  private final Provider<DownloadListPresenter> presenterProvider;

  @Override
  public void injectMembers(Object instance) {
    // Casting throws ClassCastException for any instance that is not a MainActivity.
    injectFields((MainActivity) instance);
  }

  public MainActivityMembersInjector(
      MembersInjector<BaseActivity<VersionView>> baseInjector,
      Provider<DownloadListPresenter> presenterProvider) {
    // These null checks are Java asserts, so they run only when assertions are enabled; otherwise
    // a null argument fails later, when injectFields calls it.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public void injectFields(MainActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are injected before presenter, so base fields are set by the time the
    // subclass field is assigned.
    baseInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }
  
  public static MembersInjector<MainActivity> create(
      MembersInjector<BaseActivity<VersionView>> baseInjector,
      Provider<DownloadListPresenter> presenterProvider) {
    return new MainActivityMembersInjector(baseInjector, presenterProvider);
  }
}
