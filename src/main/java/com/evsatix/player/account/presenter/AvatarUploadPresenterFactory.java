/*
 * Dagger factory that creates an AvatarUploadPresenter on each get(). It builds the presenter with
 * a model from its provider and then lets the members injector complete it.
 */
package com.evsatix.player.account.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import com.evsatix.player.account.model.impl.AvatarUploadModel;

public final class AvatarUploadPresenterFactory implements Factory<AvatarUploadPresenter> {
    private final MembersInjector<AvatarUploadPresenter> membersInjector;
    private final Provider<AvatarUploadModel> provider;

    @Override
    public AvatarUploadPresenter get() {
        return createInstance();
    }

    public AvatarUploadPresenterFactory(
            MembersInjector<AvatarUploadPresenter> membersInjector,
            Provider<AvatarUploadModel> provider) {
        // These asserts run only when the JVM has assertions enabled. Otherwise a null argument is
        // stored and fails later, at the first get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert provider != null;
        this.provider = provider;
    }

    public AvatarUploadPresenter createInstance() {
        AvatarUploadPresenter instance = new AvatarUploadPresenter(provider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<AvatarUploadPresenter> create(
            MembersInjector<AvatarUploadPresenter> membersInjector,
            Provider<AvatarUploadModel> provider) {
        return new AvatarUploadPresenterFactory(membersInjector, provider);
    }
}
