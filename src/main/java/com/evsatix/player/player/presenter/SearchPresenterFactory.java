/*
 * Builds CachedSearchPresenter instances for Dagger: each get() constructs a new presenter around
 * a ResourceSearchModel from modelProvider. It then runs membersInjector on the presenter, which
 * sets folderStore among the injected fields. The constructor therefore runs before any injected
 * field is available.
 */
package com.evsatix.player.player.presenter;

import com.evsatix.player.player.models.impl.ResourceSearchModel;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The type produced is CachedSearchPresenter, so callers of get() and create receive that class.
 */
public final class SearchPresenterFactory implements Factory<CachedSearchPresenter> {
  private final MembersInjector<CachedSearchPresenter> membersInjector;

  private final Provider<ResourceSearchModel> modelProvider;

  @Override
  public CachedSearchPresenter get() {
    return newSearchPresenter();
  }

  public SearchPresenterFactory(
      MembersInjector<CachedSearchPresenter> membersInjector,
      Provider<ResourceSearchModel> modelProvider) {
    // These asserts check the arguments only when the JVM runs with assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  public CachedSearchPresenter newSearchPresenter() {
    CachedSearchPresenter instance = new CachedSearchPresenter(modelProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<CachedSearchPresenter> create(
      MembersInjector<CachedSearchPresenter> membersInjector,
      Provider<ResourceSearchModel> modelProvider) {
    return new SearchPresenterFactory(membersInjector, modelProvider);
  }
}
