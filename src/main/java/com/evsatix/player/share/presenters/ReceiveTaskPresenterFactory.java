/*
 * Builds ReceiveTaskPresenter instances for Dagger. Each request pulls a repository from the
 * provider and passes it to the constructor. The members injector then fills the injected fields
 * and methods on the new object.
 */
package com.evsatix.player.share.presenters;

import com.evsatix.player.share.models.core.ReceiveTaskRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReceiveTaskPresenterFactory
    implements Factory<ReceiveTaskPresenter> {
  private final MembersInjector<ReceiveTaskPresenter> injector;

  private final Provider<ReceiveTaskRepository> provider;

  public ReceiveTaskPresenterFactory(
      MembersInjector<ReceiveTaskPresenter> injector, Provider<ReceiveTaskRepository> provider) {
    assert injector != null;
    this.injector = injector;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public ReceiveTaskPresenter get() {
    return createInstance();
  }

  /**
   * Construction must come first so that the object exists before member injection runs. Each call
   * yields a new presenter, because nothing here caches the result.
   */
  public ReceiveTaskPresenter createInstance() {
    ReceiveTaskPresenter presenter = new ReceiveTaskPresenter(provider.get());
    injector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<ReceiveTaskPresenter> create(
      MembersInjector<ReceiveTaskPresenter> injector, Provider<ReceiveTaskRepository> provider) {
    return new ReceiveTaskPresenterFactory(injector, provider);
  }
}
