/*
 * Dagger factory for PasswordChangePresenter. Each get() wraps a PasswordSaveModel from the
 * provider in a new presenter and then applies the members injector to it, so every call returns a
 * separate instance with its fields injected.
 */
package com.evsatix.player.own.presenter;

import com.evsatix.player.own.models.impl.PasswordSaveModel;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PasswordChangePresenterFactory implements Factory<PasswordChangePresenter> {
  private final MembersInjector<PasswordChangePresenter> membersInjector;
  private final Provider<PasswordSaveModel> provider;

  public PasswordChangePresenterFactory(MembersInjector<PasswordChangePresenter> membersInjector,
      Provider<PasswordSaveModel> provider) {
    // The null checks only take effect when assertions are enabled at runtime; otherwise nulls are
    // stored as given.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public PasswordChangePresenter get() {
    return createPresenter();
  }

  public PasswordChangePresenter createPresenter() {
    // Constructing before injecting is required, since the injector works on an existing object.
    PasswordChangePresenter presenter = new PasswordChangePresenter(provider.get());
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  /**
   * Static entry point that only wraps its two arguments in a new factory.
   */
  public static Factory<PasswordChangePresenter> create(MembersInjector<PasswordChangePresenter> membersInjector,
      Provider<PasswordSaveModel> provider) {
    return new PasswordChangePresenterFactory(membersInjector, provider);
  }
}
