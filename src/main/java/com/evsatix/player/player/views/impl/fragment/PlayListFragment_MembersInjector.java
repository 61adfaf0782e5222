/*
 * Dagger members injector for PlayListFragment. It first runs the injector for the BaseFragment
 * superclass, then fills playListPresenter from a provider. Both collaborators are supplied at
 * construction, either directly or through create.
 */
package com.evsatix.player.player.views.impl.fragment;

import com.evsatix.player.base.view.impl.BaseFragment;
import com.evsatix.player.player.presenter.FolderListPresenter2;
import com.evsatix.player.player.view.FolderMenuView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlayListFragment_MembersInjector implements MembersInjector<PlayListFragment> {
  private final MembersInjector<BaseFragment<FolderMenuView>> baseInjector;
  private final Provider<FolderListPresenter2> presenterProvider;

  public PlayListFragment_MembersInjector(
      MembersInjector<BaseFragment<FolderMenuView>> baseInjector,
      Provider<FolderListPresenter2> presenterProvider) {
    // These asserts only fire when JVM assertions are enabled, so a null argument can otherwise
    // get through here and fail later in injectMembers.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(PlayListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are injected before the subclass field. The presenter comes from a fresh
    // get() on each injection, so whether it is shared follows the provider's binding.
    baseInjector.injectMembers(instance);
    instance.playListPresenter = presenterProvider.get();
  }

  public static MembersInjector<PlayListFragment> create(
      MembersInjector<BaseFragment<FolderMenuView>> baseInjector,
      Provider<FolderListPresenter2> presenterProvider) {
    return new PlayListFragment_MembersInjector(baseInjector, presenterProvider);
  }
}
