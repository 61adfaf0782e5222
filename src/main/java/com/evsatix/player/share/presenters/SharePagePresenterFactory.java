/*
 * Creates SharePagePresenter objects on demand. The get method delegates to createInstance, which
 * asks the provider for an EmptyShareModel, builds the presenter with it, then runs the members
 * injector on the result.
 */
package com.evsatix.player.share.presenters;

import com.evsatix.player.share.models.core.EmptyShareModel;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharePagePresenterFactory
    implements Factory<SharePagePresenter> {
  private final MembersInjector<SharePagePresenter> injector;

  private final Provider<EmptyShareModel> provider;

  public SharePagePresenterFactory(
      MembersInjector<SharePagePresenter> injector, Provider<EmptyShareModel> provider) {
    assert injector != null;
    this.injector = injector;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public SharePagePresenter get() {
    return createInstance();
  }

  /**
   * Every call draws a model from the provider and returns a new presenter. Member injection runs
   * only after construction, so injected fields are still unset inside the constructor.
   */
  public SharePagePresenter createInstance() {
    SharePagePresenter presenter = new SharePagePresenter(provider.get());
    injector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<SharePagePresenter> create(
      MembersInjector<SharePagePresenter> injector, Provider<EmptyShareModel> provider) {
    return new SharePagePresenterFactory(injector, provider);
  }
}
