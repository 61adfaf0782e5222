/*
 * Fills the field-injected dependencies of a SearchPresenter after construction. Injection first
 * delegates to the base injector for the BasePresenter2 part, then assigns searchModel,
 * resourceModel and followUserModel from their providers, so subclass fields are set after the
 * base ones. A null instance is rejected with a NullPointerException before any provider is
 * called.
 */
package com.evsatix.player.player.presenter;

import com.evsatix.player.base.presenter.impl.BasePresenter2;
import com.evsatix.player.own.models.impl.FollowUserModel;
import com.evsatix.player.player.models.impl.SearchModel;
import com.evsatix.player.player.views.SearchVideoView;
import com.evsatix.player.resource.model.impl.ResourceListModelImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FollowPresenterMembersInjector
    implements MembersInjector<SearchPresenter> {
  /**
   * Handles the fields declared on the superclass, typed by the SearchVideoView and SearchModel
   * pair that SearchPresenter's base presenter uses.
   */
  private final MembersInjector<BasePresenter2<SearchVideoView, SearchModel>>
      baseMembersInjector;

  private final Provider<SearchModel> modelProvider;

  private final Provider<ResourceListModelImpl> resourceProvider;

  private final Provider<FollowUserModel>
      accountModelProvider;

  public FollowPresenterMembersInjector(
      MembersInjector<BasePresenter2<SearchVideoView, SearchModel>> baseMembersInjector,
      Provider<SearchModel> modelProvider,
      Provider<ResourceListModelImpl> resourceProvider,
      Provider<FollowUserModel> accountModelProvider) {
    assert baseMembersInjector != null;
    this.baseMembersInjector = baseMembersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert resourceProvider != null;
    this.resourceProvider = resourceProvider;
    assert accountModelProvider != null;
    this.accountModelProvider = accountModelProvider;
  }

  @Override
  public void injectMembers(SearchPresenter instance) {
    injectFollowPresenter(instance);
  }

  public void injectFollowPresenter(SearchPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseMembersInjector.injectMembers(instance);
    // Each provider is asked afresh on every injection, so whether presenters share these models
    // depends on how the providers are scoped.
    instance.searchModel = modelProvider.get();
    instance.resourceModel = resourceProvider.get();
    instance.followUserModel = accountModelProvider.get();
  }

  /**
   * Static entry point; the four arguments are stored in the fields of the same names.
   */
  public static MembersInjector<SearchPresenter> create(
      MembersInjector<BasePresenter2<SearchVideoView, SearchModel>>
          baseMembersInjector,
      Provider<SearchModel> modelProvider,
      Provider<ResourceListModelImpl> resourceProvider,
      Provider<FollowUserModel> accountModelProvider) {
    return new FollowPresenterMembersInjector(
        baseMembersInjector, modelProvider, resourceProvider, accountModelProvider);
  }
}
