/*
 * Dagger factory for FolderPresenter. Each get() takes a PlayFolderModelImpl from the provider,
 * passes it to the constructor, and then runs the members injector on the new presenter. Every
 * call therefore yields a separate instance whose injected fields are filled after construction.
 */
package com.evsatix.player.own.presenter;

import com.evsatix.player.own.models.impl.PlayFolderModelImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class FolderListPresenterFactory implements Factory<FolderPresenter> {
  private final MembersInjector<FolderPresenter> membersInjector;
  private final Provider<PlayFolderModelImpl> provider;

  public FolderListPresenterFactory(MembersInjector<FolderPresenter> membersInjector,
      Provider<PlayFolderModelImpl> provider) {
    // These asserts only run when JVM assertions are enabled; otherwise a null argument is stored
    // and fails later, on get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public FolderPresenter get() {
    return createPresenter();
  }

  public FolderPresenter createPresenter() {
    FolderPresenter presenter = new FolderPresenter(provider.get());
    // Must come after construction, because it fills fields on the already built instance.
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<FolderPresenter> create(MembersInjector<FolderPresenter> membersInjector,
      Provider<PlayFolderModelImpl> provider) {
    return new FolderListPresenterFactory(membersInjector, provider);
  }
}
