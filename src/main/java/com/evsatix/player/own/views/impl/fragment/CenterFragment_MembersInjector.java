/*
 * Dagger members injector for CenterFragment: create() builds it from the base-class injector and
 * a FollowedPresenter provider, and injectMembers casts its argument and hands it to
 * injectFragment. Base-class members are injected first, then followedPresenter is filled from a
 * new provider lookup on each call.
 */
package com.evsatix.player.own.views.impl.fragment;

import com.evsatix.player.base.view.impl.BaseFragment;
import com.evsatix.player.own.contract.FollowStateView;
import com.evsatix.player.own.presenter.FollowedPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CenterFragment_MembersInjector
  implements MembersInjector
{
  private final MembersInjector<BaseFragment<FollowStateView>> baseInjector;
  private final Provider<FollowedPresenter> presenterProvider;

  @Override
  public void injectMembers(Object instance)
  {
    // The cast throws ClassCastException if anything other than a CenterFragment is passed in.
    injectFragment((CenterFragment) instance);
  }

  public CenterFragment_MembersInjector(MembersInjector<BaseFragment<FollowStateView>> paramMembersInjector, Provider<FollowedPresenter> paramProvider)
  {
    assert ((paramMembersInjector != null));
    this.baseInjector = paramMembersInjector;
    assert ((paramProvider != null));
    this.presenterProvider = paramProvider;
  }

  public static MembersInjector<CenterFragment> create(MembersInjector<BaseFragment<FollowStateView>> paramMembersInjector, Provider<FollowedPresenter> paramProvider)
  {
    return new CenterFragment_MembersInjector(paramMembersInjector, paramProvider);
  }

  public void injectFragment(CenterFragment paramCenterFragment)
  {
    // A null fragment fails at once with NullPointerException, before either injection step runs.
    if (paramCenterFragment == null)
      throw new NullPointerException("Cannot inject members into a null reference");
    this.baseInjector.injectMembers(paramCenterFragment);
    paramCenterFragment.followedPresenter = this.presenterProvider.get();
  }
}
