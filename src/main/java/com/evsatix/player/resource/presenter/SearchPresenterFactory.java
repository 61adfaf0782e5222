/*
 * Creates SearchVideoPresenter instances for injection. Each one is constructed with a
 * HotResourceRemote from the provider, then the members injector sets its remaining fields.
 * SearchPresenterMembersInjector has the matching type for that injector.
 */
package com.evsatix.player.resource.presenter;

import com.evsatix.player.resource.model.impl.HotResourceRemote;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchPresenterFactory implements Factory {
  private final MembersInjector<SearchVideoPresenter> membersInjector;
  private final Provider<HotResourceRemote> modelProvider;

  public SearchPresenterFactory(MembersInjector<SearchVideoPresenter> membersInjector, Provider<HotResourceRemote> modelProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public Object get() {  
    return createInstance();
  }

  /**
   * Construction comes before injection, so fields set by the injector, such as videoModel, are
   * still unset while the constructor runs.
   */
  public SearchVideoPresenter createInstance() {
    SearchVideoPresenter instance = new SearchVideoPresenter(modelProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point that returns the factory typed as Factory<SearchVideoPresenter>.
   */
  public static Factory<SearchVideoPresenter> create(MembersInjector<SearchVideoPresenter> membersInjector, Provider<HotResourceRemote> modelProvider) {  
    return new SearchPresenterFactory(membersInjector, modelProvider);
  }
}
