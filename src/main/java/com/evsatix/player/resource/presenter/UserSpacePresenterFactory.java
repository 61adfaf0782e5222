/*
 * Creates UserSpacePresenter instances for the dependency injection graph. Each get call
 * constructs a new presenter with a SearchResourceRemote from the provider, then hands it to the
 * members injector, which fills its other model fields. No instance is cached between calls, and
 * create builds the factory from the same two dependencies.
 */
package com.evsatix.player.resource.presenter;

import com.evsatix.player.resource.model.impl.SearchResourceRemote;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserSpacePresenterFactory implements Factory<UserSpacePresenter> {
    private final MembersInjector<UserSpacePresenter> membersInjector;
    private final Provider<SearchResourceRemote>modelProvider;

    public UserSpacePresenterFactory(MembersInjector<UserSpacePresenter>membersInjector,Provider<SearchResourceRemote>modelProvider) {
        // These null checks run only when assertions are enabled.
        assert membersInjector!=null;
        this.membersInjector=membersInjector;
        assert modelProvider!=null;
        this.modelProvider=modelProvider;
    }

    @Override
    public UserSpacePresenter get() {
        return createPresenter();
    }

    public UserSpacePresenter createPresenter() {
        UserSpacePresenter p=new UserSpacePresenter(modelProvider.get());
        membersInjector.injectMembers(p);
        return p;
    }

    public static Factory<UserSpacePresenter> create(MembersInjector<UserSpacePresenter>membersInjector,Provider<SearchResourceRemote> modelProvider) {
        return new UserSpacePresenterFactory(membersInjector,modelProvider);
    }
}
