/*
 * Dagger members injector for SearchFragment. It injects the base-fragment members through the
 * supertype injector first, then fills searchPresenter from the provider; create is the factory
 * that builds it.
 */
package com.evsatix.player.resource.views.impl.fragment;

import com.evsatix.player.base.view.impl.BaseFragment;
import com.evsatix.player.resource.contract.FollowStatusView;
import com.evsatix.player.resource.presenter.SearchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchFragmentMembersInjector implements MembersInjector {
  private final MembersInjector<BaseFragment<FollowStatusView>> superInjector;
  private final Provider<SearchPresenter> presenterProvider;
  
  @Override public void injectMembers(Object o) {
    injectFragment((SearchFragment) o);
  }

  public SearchFragmentMembersInjector(MembersInjector<BaseFragment<FollowStatusView>> superInjector, Provider<SearchPresenter> presenterProvider) {  
    // These asserts run only when assertions are enabled. Otherwise a null is stored here and
    // fails later, at injection time.
    assert superInjector != null;
    this.superInjector = superInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public void injectFragment(SearchFragment instance) {  
    // A null fragment is rejected before any member is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base members go in first, so searchPresenter is set after anything the base injector
    // assigns.
    superInjector.injectMembers(instance);
    // get is called once per injection; whether the result is new or shared depends on the
    // provider's binding.
    instance.searchPresenter = presenterProvider.get();
  }

  public static MembersInjector<SearchFragment> create(MembersInjector<BaseFragment<FollowStatusView>> superInjector, Provider<SearchPresenter> presenterProvider) {  
    return new SearchFragmentMembersInjector(superInjector, presenterProvider);
  }
}
