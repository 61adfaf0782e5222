/*
 * Dagger provider for PlayFolderModel. get creates a new model through the empty constructor and
 * runs the stored members injector on it, so callers never share an instance through this factory.
 */
package com.evsatix.player.player.models.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class PlayFolderModelFactory2 implements Factory<PlayFolderModel> {
    private final MembersInjector<PlayFolderModel> playFolderModelMembersInjector2;

    public PlayFolderModelFactory2(MembersInjector<PlayFolderModel> playFolderModelMembersInjector2) {
        // Enforced only when JVM assertions are turned on.
        assert playFolderModelMembersInjector2 != null;
        this.playFolderModelMembersInjector2 = playFolderModelMembersInjector2;
    }

    @Override
    public PlayFolderModel get() {
        PlayFolderModel model = new PlayFolderModel();
        playFolderModelMembersInjector2.injectMembers(model);
        return model;
    }

    public static Factory<PlayFolderModel> create(MembersInjector<PlayFolderModel> playFolderModelMembersInjector2) {
        return new PlayFolderModelFactory2(playFolderModelMembersInjector2);
    }
}
