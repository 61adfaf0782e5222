/*
 * Dagger members injector for HotUserFragment. It injects the base-fragment members through the
 * supertype injector first, then fills userPresenter from the provider; create is the factory that
 * builds it.
 */
package com.evsatix.player.resource.views.impl.fragment;

import com.evsatix.player.base.view.impl.BaseFragment;
import com.evsatix.player.resource.contract.HotUserContract;
import com.evsatix.player.resource.presenter.HotUserPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HotUserFragmentMembersInjector implements MembersInjector {
  private final MembersInjector<BaseFragment<HotUserContract>> superInjector;
  private final Provider<HotUserPresenter> presenterProvider;
  
  @Override public void injectMembers(Object o) {
    injectFragment((HotUserFragment) o);
  }

  public HotUserFragmentMembersInjector(MembersInjector<BaseFragment<HotUserContract>> superInjector, Provider<HotUserPresenter> presenterProvider) {  
    // These asserts run only when assertions are enabled. Otherwise a null is stored here and
    // fails later, at injection time.
    assert superInjector != null;
    this.superInjector = superInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public void injectFragment(HotUserFragment instance) {  
    // A null fragment is rejected before any member is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base members go in first, so userPresenter is set after anything the base injector assigns.
    superInjector.injectMembers(instance);
    // get is called once per injection; whether the result is new or shared depends on the
    // provider's binding.
    instance.userPresenter = presenterProvider.get();
  }

  public static MembersInjector<HotUserFragment> create(MembersInjector<BaseFragment<HotUserContract>> superInjector, Provider<HotUserPresenter> presenterProvider) {  
    return new HotUserFragmentMembersInjector(superInjector, presenterProvider);
  }
}
