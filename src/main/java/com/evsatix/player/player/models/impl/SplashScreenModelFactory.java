/*
 * Dagger factory for SplashScreenModel: each get() builds a new model with the no-argument
 * constructor and runs the members injector on it before returning, so no instance is shared
 * between calls.
 */
package com.evsatix.player.player.models.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class SplashScreenModelFactory implements Factory<SplashScreenModel> {
    private final MembersInjector<SplashScreenModel> membersInjector;

    public SplashScreenModelFactory(MembersInjector<SplashScreenModel> membersInjector2) {
        // The null check is an assert and runs only when assertions are enabled; otherwise a null
        // injector fails at the first create().
        assert membersInjector2 != null;
        this.membersInjector = membersInjector2;
    }

    @Override
    public SplashScreenModel get() {
        return create();
    }

    public SplashScreenModel create() {
        SplashScreenModel splashScreenModel = new SplashScreenModel();
        this.membersInjector.injectMembers(splashScreenModel);
        return splashScreenModel;
    }

    public static Factory<SplashScreenModel> create(MembersInjector<SplashScreenModel> membersInjector2) {
        return new SplashScreenModelFactory(membersInjector2);
    }
}
