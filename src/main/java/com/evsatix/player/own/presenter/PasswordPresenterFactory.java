/*
 * Dagger factory for PasswordPresenter. Each get() builds a new presenter around a
 * PasswordCheckModel from the provider and then runs the members injector on it, so injected
 * fields are set only after the constructor has finished.
 */
package com.evsatix.player.own.presenter;

import com.evsatix.player.own.models.impl.PasswordCheckModel;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PasswordPresenterFactory implements Factory<PasswordPresenter> {
  private final MembersInjector<PasswordPresenter> membersInjector;
  private final Provider<PasswordCheckModel> provider;

  public PasswordPresenterFactory(MembersInjector<PasswordPresenter> membersInjector,
      Provider<PasswordCheckModel> provider) {
    // These asserts only take effect with JVM assertions enabled; without them a null reaches
    // get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public PasswordPresenter get() {
    return createPresenter();
  }

  public PasswordPresenter createPresenter() {
    PasswordPresenter presenter = new PasswordPresenter(provider.get());
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  /**
   * Static helper that just constructs the factory from the two arguments.
   */
  public static Factory<PasswordPresenter> create(MembersInjector<PasswordPresenter> membersInjector,
      Provider<PasswordCheckModel> provider) {
    return new PasswordPresenterFactory(membersInjector, provider);
  }
}
