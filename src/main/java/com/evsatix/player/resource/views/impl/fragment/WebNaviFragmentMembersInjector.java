/*
 * Dagger members injector for WebNaviFragment. It injects the base-fragment members through the
 * supertype injector first, then fills webNaviPresenter from the provider; create is the factory
 * that builds it.
 */
package com.evsatix.player.resource.views.impl.fragment;

import com.evsatix.player.base.view.impl.BaseFragment;
import com.evsatix.player.resource.contract.SearchVideoContract;
import com.evsatix.player.resource.presenter.WebNavigationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebNaviFragmentMembersInjector implements MembersInjector {
  private final MembersInjector<BaseFragment<SearchVideoContract>> superInjector;
  private final Provider<WebNavigationPresenter> presenterProvider;
  
  @Override public void injectMembers(Object o) {
    injectFragment((WebNaviFragment) o);
  }

  public WebNaviFragmentMembersInjector(MembersInjector<BaseFragment<SearchVideoContract>> superInjector, Provider<WebNavigationPresenter> presenterProvider) {  
    // These asserts run only when assertions are enabled. Otherwise a null is stored here and
    // fails later, at injection time.
    assert superInjector != null;
    this.superInjector = superInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public void injectFragment(WebNaviFragment instance) {  
    // A null fragment is rejected before any member is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base members go in first, so webNaviPresenter is set after anything the base injector
    // assigns.
    superInjector.injectMembers(instance);
    // get is called once per injection; whether the result is new or shared depends on the
    // provider's binding.
    instance.webNaviPresenter = presenterProvider.get();
  }

  public static MembersInjector<WebNaviFragment> create(MembersInjector<BaseFragment<SearchVideoContract>> superInjector, Provider<WebNavigationPresenter> presenterProvider) {  
    return new WebNaviFragmentMembersInjector(superInjector, presenterProvider);
  }
}
