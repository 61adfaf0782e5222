/*
 * Supplies SendTaskPresenter objects through Dagger's Factory interface. It combines constructor
 * injection of a SendTaskRepository with member injection afterward.
 */
package com.evsatix.player.share.presenters;

import com.evsatix.player.share.models.core.SendTaskRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendTaskPresenterFactory
    implements Factory<SendTaskPresenter> {
  private final MembersInjector<SendTaskPresenter> injector;

  private final Provider<SendTaskRepository> provider;

  /**
   * The null checks are assert statements, so they run only when the JVM has assertions enabled.
   */
  public SendTaskPresenterFactory(
      MembersInjector<SendTaskPresenter> injector, Provider<SendTaskRepository> provider) {
    assert injector != null;
    this.injector = injector;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public SendTaskPresenter get() {
    return createInstance();
  }

  public SendTaskPresenter createInstance() {
    SendTaskPresenter presenter = new SendTaskPresenter(provider.get());
    injector.injectMembers(presenter);
    return presenter;
  }

  /**
   * Static entry point that wraps the two collaborators; a factory built this way behaves the same
   * as one built with the constructor.
   */
  public static Factory<SendTaskPresenter> create(
      MembersInjector<SendTaskPresenter> injector, Provider<SendTaskRepository> provider) {
    return new SendTaskPresenterFactory(injector, provider);
  }
}
