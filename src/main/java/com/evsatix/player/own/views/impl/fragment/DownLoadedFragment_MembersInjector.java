/*
 * Injects the dependencies of a DownLoadedFragment using Dagger. The injector for the
 * BaseFragment<ItemListView> supertype runs first, then downloadPresenter is set from the
 * provider. The static create method builds an injector from those same two collaborators.
 */
package com.evsatix.player.own.views.impl.fragment;

import com.evsatix.player.base.view.impl.BaseFragment;
import com.evsatix.player.own.contract.ItemListView;
import com.evsatix.player.own.presenter.DownloadedPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DownLoadedFragment_MembersInjector
  implements MembersInjector<DownLoadedFragment>
{
  private final MembersInjector<BaseFragment<ItemListView>> supertypeInjector;
  private final Provider<DownloadedPresenter> downloadPresenterProvider;
  
  public DownLoadedFragment_MembersInjector(MembersInjector<BaseFragment<ItemListView>> paramMembersInjector, Provider<DownloadedPresenter> paramProvider)
  {
    // Java assertions run only when enabled at runtime, so with them off a null argument is stored
    // without complaint.
    assert (paramMembersInjector != null);
    this.supertypeInjector = paramMembersInjector;
    assert (paramProvider != null);
    this.downloadPresenterProvider = paramProvider;
  }
  
  @Override
  public void injectMembers(DownLoadedFragment paramDownLoadedFragment)
  {
    if (paramDownLoadedFragment == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled before the subclass field, so the fragment is fully injected
    // once this returns.
    this.supertypeInjector.injectMembers(paramDownLoadedFragment);
    // Provider.get() is called on every injection, so the provider decides whether fragments share
    // a presenter.
    paramDownLoadedFragment.downloadPresenter = this.downloadPresenterProvider.get();
  }
  
  public static MembersInjector<DownLoadedFragment> create(MembersInjector<BaseFragment<ItemListView>> paramMembersInjector, Provider<DownloadedPresenter> paramProvider)
  {
    return new DownLoadedFragment_MembersInjector(paramMembersInjector, paramProvider);
  }
}
