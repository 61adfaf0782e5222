/*
 * Injects dependencies into a DownloadSettingActivity. It first runs the base-activity injector
 * for the inherited members, then assigns a ConfigPresenter from the provider to settingPresenter.
 * create is a static factory that builds this injector, and injectMembers simply delegates to
 * injectActivity.
 */
package com.evsatix.player.own.views.impl.activity;

import com.evsatix.player.base.presenter.BasePresenter;
import com.evsatix.player.base.view.impl.BaseActivity;
import com.evsatix.player.own.presenter.ConfigPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DownloadSettingInjector implements MembersInjector<DownloadSettingActivity> {
  private final MembersInjector<BaseActivity<BasePresenter>> parentInjector;
  private final Provider<ConfigPresenter> settingsProvider;

  public DownloadSettingInjector(
          MembersInjector<BaseActivity<BasePresenter>> parentInjector,
          Provider<ConfigPresenter> settingsProvider) {
    // These checks run only when assertions are enabled. Otherwise a null argument is stored and
    // fails later, with a NullPointerException during injection.
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;

  }

  @Override
  public void injectMembers(DownloadSettingActivity instance) {
    injectActivity(instance);
  }

  public void injectActivity(DownloadSettingActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Parent members are injected first, so the base-class fields are set before the presenter is
    // assigned. get() is called once per injection.
    parentInjector.injectMembers(instance);
    instance.settingPresenter = settingsProvider.get();
  }

  public static MembersInjector<DownloadSettingActivity> create(
          MembersInjector<BaseActivity<BasePresenter>> parentInjector,
          Provider<ConfigPresenter> settingsProvider) {
    return new DownloadSettingInjector(parentInjector, settingsProvider);
  }
}
