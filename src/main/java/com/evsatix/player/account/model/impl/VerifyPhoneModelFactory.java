/*
 * Dagger factory for VerifyPhoneModel: each get call builds a new instance with the no-argument
 * constructor and then applies member injection, so no instance is reused between calls.
 */
package com.evsatix.player.account.model.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class VerifyPhoneModelFactory implements Factory<VerifyPhoneModel> {
    private final MembersInjector<VerifyPhoneModel> membersInjector;

    public VerifyPhoneModelFactory(MembersInjector<VerifyPhoneModel> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public VerifyPhoneModel get() {
        VerifyPhoneModel instance = new VerifyPhoneModel();
        // Member injection runs after construction, so injected members are still unset while the
        // constructor runs.
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<VerifyPhoneModel> create(MembersInjector<VerifyPhoneModel> membersInjector) {
        return new VerifyPhoneModelFactory(membersInjector);
    }
}
