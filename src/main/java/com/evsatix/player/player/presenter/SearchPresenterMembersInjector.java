/*
 * Completes a CachedSearchPresenter after construction. The base injector handles the
 * BasePresenter2 part, typed by SearchResultView and SearchPageModel, and then folderStore is
 * assigned from accountModelProvider. Injecting a null instance throws NullPointerException before
 * any provider is touched.
 */
package com.evsatix.player.player.presenter;

import com.evsatix.player.base.presenter.impl.BasePresenter2;
import com.evsatix.player.own.models.impl.FollowUserModel;
import com.evsatix.player.player.models.SearchPageModel;
import com.evsatix.player.player.views.SearchResultView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchPresenterMembersInjector
    implements MembersInjector<CachedSearchPresenter> {
  private final MembersInjector<BasePresenter2<SearchResultView, SearchPageModel>>
      baseMembersInjector;

  /**
   * Supplies a FollowUserModel, which ends up in the presenter's folderStore field.
   */
  private final Provider<FollowUserModel>
      accountModelProvider;

  public SearchPresenterMembersInjector(
      MembersInjector<BasePresenter2<SearchResultView, SearchPageModel>>
          baseMembersInjector,
      Provider<FollowUserModel> accountModelProvider) {
    assert baseMembersInjector != null;
    this.baseMembersInjector = baseMembersInjector;
    assert accountModelProvider != null;
    this.accountModelProvider = accountModelProvider;
  }

  @Override
  public void injectMembers(CachedSearchPresenter instance) {
    injectSearchPresenter(instance);
  }

  public void injectSearchPresenter(CachedSearchPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseMembersInjector.injectMembers(instance);
    // Runs after the base injection and asks the provider on every call, so whether presenters
    // share one FollowUserModel depends on the provider.
    instance.folderStore = accountModelProvider.get();
  }

  public static MembersInjector<CachedSearchPresenter> create(
      MembersInjector<BasePresenter2<SearchResultView, SearchPageModel>>
          baseMembersInjector,
      Provider<FollowUserModel> accountModelProvider) {
    return new SearchPresenterMembersInjector(baseMembersInjector, accountModelProvider);
  }
}
