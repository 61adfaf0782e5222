/*
 * Dagger members injector for UserStationFragment. It injects the base-fragment members through
 * the supertype injector first, then fills userSpacePresenter from the provider; create is the
 * factory that builds it.
 */
package com.evsatix.player.resource.views.impl.fragment;

import com.evsatix.player.base.view.impl.BaseFragment;
import com.evsatix.player.resource.contract.UserSpaceInfoContract;
import com.evsatix.player.resource.presenter.UserSpacePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserStationFragmentMembersInjector implements MembersInjector {
  private final MembersInjector<BaseFragment<UserSpaceInfoContract>> superInjector;
  private final Provider<UserSpacePresenter> presenterProvider;
  
  @Override public void injectMembers(Object o) {
    injectFragment((UserStationFragment) o);
  }

  public UserStationFragmentMembersInjector(MembersInjector<BaseFragment<UserSpaceInfoContract>> superInjector, Provider<UserSpacePresenter> presenterProvider) {  
    // These asserts run only when assertions are enabled. Otherwise a null is stored here and
    // fails later, at injection time.
    assert superInjector != null;
    this.superInjector = superInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public void injectFragment(UserStationFragment instance) {  
    // A null fragment is rejected before any member is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base members go in first, so userSpacePresenter is set after anything the base injector
    // assigns.
    superInjector.injectMembers(instance);
    // get is called once per injection; whether the result is new or shared depends on the
    // provider's binding.
    instance.userSpacePresenter = presenterProvider.get();
  }

  public static MembersInjector<UserStationFragment> create(MembersInjector<BaseFragment<UserSpaceInfoContract>> superInjector, Provider<UserSpacePresenter> presenterProvider) {  
    return new UserStationFragmentMembersInjector(superInjector, presenterProvider);
  }
}
