/*
 * Creates HotUserPresenter instances for injection. Each get() takes a UserCollectionModelImpl
 * from the provider and passes it to the constructor. It then runs the MembersInjector to fill the
 * @Inject fields such as listModel. Construction has to come first because the model is a
 * constructor argument.
 */
package com.evsatix.player.resource.presenter;

import com.evsatix.player.resource.model.impl.UserCollectionModelImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class HotUserPresenterFactory implements Factory {
  private final MembersInjector<HotUserPresenter> membersInjector;
  private final Provider<UserCollectionModelImpl> modelProvider;

  public HotUserPresenterFactory(MembersInjector<HotUserPresenter> membersInjector, Provider<UserCollectionModelImpl> modelProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public Object get() {  
    return createInstance();
  }

  public HotUserPresenter createInstance() {
    // modelProvider.get() is called once per presenter, so whether presenters share a model
    // depends on how the provider is scoped.
    HotUserPresenter instance = new HotUserPresenter(modelProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point that returns the factory typed as Factory<HotUserPresenter>.
   */
  public static Factory<HotUserPresenter> create(MembersInjector<HotUserPresenter> membersInjector, Provider<UserCollectionModelImpl> modelProvider) {  
    return new HotUserPresenterFactory(membersInjector, modelProvider);
  }
}
