/*
 * Dagger factory for UpdatePresenter: each get takes an AvatarUploadModel from the provider,
 * builds a new presenter with it and then applies member injection before returning it.
 */
package com.evsatix.player.account.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import com.evsatix.player.account.model.impl.AvatarUploadModel;

public final class UpdatePresenterFactory implements Factory<UpdatePresenter> {
    private final MembersInjector<UpdatePresenter> membersInjector;
    private final Provider<AvatarUploadModel> provider;

    @Override
    public UpdatePresenter get() {
        UpdatePresenter instance = new UpdatePresenter(provider.get());
        // Member injection after construction fills any injected fields or methods, so they are
        // unset while the constructor runs.
        membersInjector.injectMembers(instance);
        return instance;
    }

    public UpdatePresenterFactory(MembersInjector<UpdatePresenter> membersInjector, Provider<AvatarUploadModel> provider) {
        // These null checks are asserts and take effect only when the JVM runs with assertions
        // enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert provider != null;
        this.provider = provider;
    }

    public static Factory<UpdatePresenter> create(MembersInjector<UpdatePresenter> membersInjector, Provider<AvatarUploadModel> provider) {
        return new UpdatePresenterFactory(membersInjector, provider);
    }
}
