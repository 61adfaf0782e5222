/*
 * Builds SplashPresenter instances for Dagger: every get() creates a new presenter around a
 * SplashScreenModel from modelProvider, then lets membersInjector fill the injected fields.
 * Construction always happens before injection, so the constructor sees no injected values.
 */
package com.evsatix.player.player.presenter;

import com.evsatix.player.player.models.impl.SplashScreenModel;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashPresenterFactory implements Factory<SplashPresenter> {
  private final MembersInjector<SplashPresenter> membersInjector;

  private final Provider<SplashScreenModel> modelProvider;

  @Override
  public SplashPresenter get() {
    return newSplashPresenter();
  }

  public SplashPresenterFactory(
      MembersInjector<SplashPresenter> membersInjector,
      Provider<SplashScreenModel> modelProvider) {
    // These asserts check the arguments only when the JVM runs with assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  public SplashPresenter newSplashPresenter() {
    SplashPresenter instance = new SplashPresenter(modelProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point that stores both arguments unchanged.
   */
  public static Factory<SplashPresenter> create(
      MembersInjector<SplashPresenter> membersInjector,
      Provider<SplashScreenModel> modelProvider) {
    return new SplashPresenterFactory(membersInjector, modelProvider);
  }
}
