package com.evsatix.player.own.views.impl.fragment;

import com.evsatix.player.base.view.impl.BaseFragment;
import com.evsatix.player.own.presenter.CenterPresenter;
import com.evsatix.player.own.presenter.impl.CenterPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CenterFragment_MembersInjector
  implements MembersInjector
{
  private final MembersInjector<BaseFragment<CenterPresenter>> baseInjector;
  private final Provider<CenterPresenterImpl> presenterProvider;

  @Override
  public void injectMembers(Object instance)
  {
    injectFragment((CenterFragment) instance);
  }

  public CenterFragment_MembersInjector(MembersInjector<BaseFragment<CenterPresenter>> paramMembersInjector, Provider<CenterPresenterImpl> paramProvider)
  {
    assert ((paramMembersInjector != null));
    this.baseInjector = paramMembersInjector;
    assert ((paramProvider != null));
    this.presenterProvider = paramProvider;
  }

  public static MembersInjector<CenterFragment> create(MembersInjector<BaseFragment<CenterPresenter>> paramMembersInjector, Provider<CenterPresenterImpl> paramProvider)
  {
    return new CenterFragment_MembersInjector(paramMembersInjector, paramProvider);
  }

  public void injectFragment(CenterFragment paramCenterFragment)
  {
    if (paramCenterFragment == null)
      throw new NullPointerException("Cannot inject members into a null reference");
    this.baseInjector.injectMembers(paramCenterFragment);
    paramCenterFragment.presenter = this.presenterProvider.get();
  }
}
