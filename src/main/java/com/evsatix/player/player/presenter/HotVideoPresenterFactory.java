/*
 * Builds HotVideoPresenter instances for Dagger: each get() creates a new presenter around a
 * HotVideoModel from modelProvider. It then runs the members injector, which is what fills
 * userService. Because injection follows construction, the constructor cannot use injected fields.
 */
package com.evsatix.player.player.presenter;

import com.evsatix.player.player.models.impl.HotVideoModel;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class HotVideoPresenterFactory implements Factory<HotVideoPresenter> {
  private final MembersInjector<HotVideoPresenter> membersInjector;

  private final Provider<HotVideoModel> modelProvider;

  @Override
  public HotVideoPresenter get() {
    return newHotVideoPresenter();
  }

  public HotVideoPresenterFactory(
      MembersInjector<HotVideoPresenter> membersInjector,
      Provider<HotVideoModel> modelProvider) {
    // These asserts check the arguments only when the JVM runs with assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  public HotVideoPresenter newHotVideoPresenter() {
    HotVideoPresenter instance = new HotVideoPresenter(modelProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point that stores both arguments unchanged.
   */
  public static Factory<HotVideoPresenter> create(
      MembersInjector<HotVideoPresenter> membersInjector,
      Provider<HotVideoModel> modelProvider) {
    return new HotVideoPresenterFactory(membersInjector, modelProvider);
  }
}
