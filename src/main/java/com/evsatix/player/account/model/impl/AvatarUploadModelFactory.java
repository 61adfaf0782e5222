/*
 * Dagger factory for AvatarUploadModel. get constructs the model directly and then hands it to the
 * members injector, so fields marked for injection are filled before the caller sees it.
 */
package com.evsatix.player.account.model.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class AvatarUploadModelFactory implements Factory<AvatarUploadModel> {
    private final MembersInjector<AvatarUploadModel> membersInjector;

    public AvatarUploadModelFactory(MembersInjector<AvatarUploadModel> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public AvatarUploadModel get() {
        // Instances are never shared: two get calls yield two separate models.
        AvatarUploadModel instance = new AvatarUploadModel();
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<AvatarUploadModel> create(MembersInjector<AvatarUploadModel> membersInjector) {
        return new AvatarUploadModelFactory(membersInjector);
    }
}
