/*
 * Dagger factory for NicknameModel. Each get constructs a new model and passes it through the
 * members injector before returning it.
 */
package com.evsatix.player.account.model.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class NicknameModelFactory implements Factory<NicknameModel> {
    private final MembersInjector<NicknameModel> membersInjector;

    public NicknameModelFactory(MembersInjector<NicknameModel> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public NicknameModel get() {
        NicknameModel instance = new NicknameModel();
        membersInjector.injectMembers(instance);
        return instance;
    }

    /**
     * Wraps the injector in a new factory; no instance is created until get is called.
     */
    public static Factory<NicknameModel> create(MembersInjector<NicknameModel> membersInjector) {
        return new NicknameModelFactory(membersInjector);
    }
}
