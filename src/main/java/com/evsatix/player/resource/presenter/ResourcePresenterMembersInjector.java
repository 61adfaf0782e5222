/*
 * Fills the injected fields of a HotUserPresenter. injectMembers first runs the base presenter
 * injector on it and then sets its listModel from the provider, so listModel is assigned after the
 * base step. A null presenter throws NullPointerException, and create is the static way to build
 * the injector.
 */
package com.evsatix.player.resource.presenter;

import com.evsatix.player.base.presenter.impl.BasePresenter2;
import com.evsatix.player.resource.model.UserCollectionModel;
import com.evsatix.player.resource.model.impl.ResourceListModelImpl;
import com.evsatix.player.resource.views.ResourceCollectionView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResourcePresenterMembersInjector implements MembersInjector<HotUserPresenter> {
  private final MembersInjector<BasePresenter2<ResourceCollectionView, UserCollectionModel>> baseInjector;
  private final Provider<ResourceListModelImpl> modelProvider;

  @Override
  public void injectMembers(HotUserPresenter presenter) {
    this.injectPresenter(presenter);
  }

  public ResourcePresenterMembersInjector(MembersInjector<BasePresenter2<ResourceCollectionView, UserCollectionModel>> injector, Provider<ResourceListModelImpl> provider) {
    // Assert statements run only when assertions are enabled; with them off, a null injector or
    // provider is stored and fails with NullPointerException on the first injection.
    assert injector != null;

    this.baseInjector = injector;

    assert provider != null;

    this.modelProvider = provider;
  }

  public void injectPresenter(HotUserPresenter instance) {

    if (instance != null) {
        baseInjector.injectMembers(instance);

        // The provider is queried on every injection, so whether presenters share a model depends
        // on the provider's scope.
        instance.listModel = this.modelProvider.get();
      } else {
         throw new NullPointerException("Cannot inject members into a null reference");
      }

  }

  public static MembersInjector<HotUserPresenter> create(MembersInjector<BasePresenter2<ResourceCollectionView, UserCollectionModel>> injector, Provider<ResourceListModelImpl> provider) {
      return new ResourcePresenterMembersInjector(injector, provider);
  }

}
