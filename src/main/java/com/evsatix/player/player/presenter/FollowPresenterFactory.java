/*
 * Builds SearchPresenter instances for Dagger: each get() constructs a new presenter around a
 * SearchModel taken from modelProvider, then runs the members injector on it. Injected fields are
 * therefore set only after the constructor returns. The static create is the entry point that
 * wires the two dependencies.
 */
package com.evsatix.player.player.presenter;

import com.evsatix.player.player.models.impl.SearchModel;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class FollowPresenterFactory implements Factory<SearchPresenter> {
  private final MembersInjector<SearchPresenter> membersInjector;

  private final Provider<SearchModel> modelProvider;

  @Override
  public SearchPresenter get() {
    return newFollowPresenter();
  }

  public FollowPresenterFactory(
      MembersInjector<SearchPresenter> membersInjector,
      Provider<SearchModel> modelProvider) {
    // These asserts check the arguments only when the JVM runs with assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  public SearchPresenter newFollowPresenter() {
    SearchPresenter instance = new SearchPresenter(modelProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SearchPresenter> create(
      MembersInjector<SearchPresenter> membersInjector,
      Provider<SearchModel> modelProvider) {
    return new FollowPresenterFactory(membersInjector, modelProvider);
  }
}
