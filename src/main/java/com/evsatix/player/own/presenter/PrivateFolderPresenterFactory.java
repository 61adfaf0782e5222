/*
 * Dagger factory for PrivateFolderPresenter. Each get() builds a presenter around a
 * PlayFolderModelImpl from the provider and then passes it through the members injector, which
 * fills the inherited fields and playModel. Every call gives a separate instance.
 */
package com.evsatix.player.own.presenter;

import com.evsatix.player.own.models.impl.PlayFolderModelImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrivateFolderPresenterFactory implements Factory<PrivateFolderPresenter> {
  private final MembersInjector<PrivateFolderPresenter> membersInjector;
  private final Provider<PlayFolderModelImpl> provider;

  public PrivateFolderPresenterFactory(MembersInjector<PrivateFolderPresenter> membersInjector,
      Provider<PlayFolderModelImpl> provider) {
    // These asserts only take effect with JVM assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public PrivateFolderPresenter get() {
    return createPresenter();
  }

  public PrivateFolderPresenter createPresenter() {
    PrivateFolderPresenter presenter = new PrivateFolderPresenter(provider.get());
    // Must run after construction so that playModel and the inherited fields are set on the new
    // object.
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  /**
   * Static helper that just wraps the arguments in a new factory.
   */
  public static Factory<PrivateFolderPresenter> create(MembersInjector<PrivateFolderPresenter> membersInjector,
      Provider<PlayFolderModelImpl> provider) {
    return new PrivateFolderPresenterFactory(membersInjector, provider);
  }
}
