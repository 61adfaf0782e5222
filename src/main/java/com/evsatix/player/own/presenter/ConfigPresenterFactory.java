/*
 * Produces ConfigPresenter instances: each get() takes a fresh PlaceholderModel from the provider,
 * constructs the presenter with it, and then applies member injection before handing it back.
 */
package com.evsatix.player.own.presenter;

import com.evsatix.player.own.models.impl.PlaceholderModel;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigPresenterFactory implements Factory<ConfigPresenter> {
  private final MembersInjector<ConfigPresenter> membersInjector;

  private final Provider<PlaceholderModel> repositoryProvider;

  public ConfigPresenterFactory(
      MembersInjector<ConfigPresenter> membersInjector,
      Provider<PlaceholderModel> repositoryProvider) {
    // Checked only when assertions are enabled; a null provider would otherwise surface as a
    // NullPointerException inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ConfigPresenter get() {
    ConfigPresenter instance = new ConfigPresenter(repositoryProvider.get());
    // Runs after the constructor so injected members land on a finished object; anything they
    // assign replaces what the constructor set.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ConfigPresenter> create(
      MembersInjector<ConfigPresenter> membersInjector,
      Provider<PlaceholderModel> repositoryProvider) {
    return new ConfigPresenterFactory(membersInjector, repositoryProvider);
  }
}
