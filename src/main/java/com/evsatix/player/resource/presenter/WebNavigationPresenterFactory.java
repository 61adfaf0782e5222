/*
 * Produces WebNavigationPresenter instances for the dependency injection graph. Each get call
 * builds a new presenter with a WebNavigationModelImpl from the provider and then runs the members
 * injector on it. Every presenter is therefore fully injected before it is returned, and none is
 * reused. create is the static way to build the factory.
 */
package com.evsatix.player.resource.presenter;

import com.evsatix.player.resource.model.impl.WebNavigationModelImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebNavigationPresenterFactory implements Factory<WebNavigationPresenter> {
    private final MembersInjector<WebNavigationPresenter> membersInjector;
    private final Provider<WebNavigationModelImpl> modelProvider;

    public WebNavigationPresenterFactory(MembersInjector<WebNavigationPresenter> membersInjector,
                                         Provider<WebNavigationModelImpl> modelProvider) {
        // Asserts are checked only when assertions are enabled; with them off, a null dependency
        // surfaces on the first get call instead.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    @Override
    public WebNavigationPresenter get() {
        return createPresenter();
    }

    public WebNavigationPresenter createPresenter() {
        WebNavigationPresenter mPresenter = new WebNavigationPresenter(modelProvider.get());
        membersInjector.injectMembers(mPresenter);
        return mPresenter;
    }

    public static Factory<WebNavigationPresenter> create(MembersInjector<WebNavigationPresenter> membersInjector,
                                                         Provider<WebNavigationModelImpl> modelProvider) {
        return new WebNavigationPresenterFactory(membersInjector, modelProvider);
    }
}
