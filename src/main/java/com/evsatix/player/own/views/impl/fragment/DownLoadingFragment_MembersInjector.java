/*
 * Dagger members injector for DownLoadingFragment: create() builds it from the base-class injector
 * and a DownloadingPresenter provider, and injectMembers casts its argument and hands it to
 * injectFragment. The base-class members are injected before downloadingPresenter is set from the
 * provider, and each call asks the provider again.
 */
package com.evsatix.player.own.views.impl.fragment;

import com.evsatix.player.base.view.impl.BaseFragment;
import com.evsatix.player.own.contract.DetailView;
import com.evsatix.player.own.presenter.DownloadingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DownLoadingFragment_MembersInjector
  implements MembersInjector
{
  private final MembersInjector<BaseFragment<DetailView>> baseInjector;
  private final Provider<DownloadingPresenter> presenterProvider;

  @Override
  public void injectMembers(Object instance)
  {
    // Throws ClassCastException for any instance that is not a DownLoadingFragment.
    injectFragment((DownLoadingFragment) instance);
  }

  public DownLoadingFragment_MembersInjector(MembersInjector<BaseFragment<DetailView>> paramMembersInjector, Provider<DownloadingPresenter> paramProvider)
  {
    assert ((paramMembersInjector != null));
    this.baseInjector = paramMembersInjector;
    assert ((paramProvider != null));
    this.presenterProvider = paramProvider;
  }

  public static MembersInjector<DownLoadingFragment> create(MembersInjector<BaseFragment<DetailView>> paramMembersInjector, Provider<DownloadingPresenter> paramProvider)
  {
    return new DownLoadingFragment_MembersInjector(paramMembersInjector, paramProvider);
  }

  public void injectFragment(DownLoadingFragment paramDownLoadingFragment)
  {
    // Null is rejected with NullPointerException before the base injector is touched.
    if (paramDownLoadingFragment == null)
      throw new NullPointerException("Cannot inject members into a null reference");
    this.baseInjector.injectMembers(paramDownLoadingFragment);
    paramDownLoadingFragment.downloadingPresenter = this.presenterProvider.get();
  }
}
