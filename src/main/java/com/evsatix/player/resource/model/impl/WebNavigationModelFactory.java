/*
 * Dagger factory for WebNavigationModelImpl. get builds a new object with the no-argument
 * constructor on every call and runs the stored members injector over it before returning it.
 * create is the static way to obtain the factory as a Factory.
 */
package com.evsatix.player.resource.model.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class WebNavigationModelFactory implements Factory<WebNavigationModelImpl> {
    private final MembersInjector<WebNavigationModelImpl> webNavigationModelImplMembersInjector;

    public WebNavigationModelFactory(MembersInjector<WebNavigationModelImpl> webNavigationModelImplMembersInjector) {
        // Checked only when assertions are enabled; a null injector is otherwise stored unchanged.
        assert webNavigationModelImplMembersInjector != null;
        this.webNavigationModelImplMembersInjector = webNavigationModelImplMembersInjector;
    }

    @Override
    public WebNavigationModelImpl get() {
        return MembersInjectors.injectMembers(webNavigationModelImplMembersInjector, new WebNavigationModelImpl());
    }

    public static Factory<WebNavigationModelImpl> create(MembersInjector<WebNavigationModelImpl> webNavigationModelImplMembersInjector) {
        return new WebNavigationModelFactory(webNavigationModelImplMembersInjector);
    }
}
