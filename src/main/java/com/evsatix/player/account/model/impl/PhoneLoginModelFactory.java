/*
 * Dagger factory for PhoneLoginModel. get always returns a newly constructed model after its
 * members have been injected, so callers never share one.
 */
package com.evsatix.player.account.model.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class PhoneLoginModelFactory implements Factory<PhoneLoginModel> {
    private final MembersInjector<PhoneLoginModel> membersInjector;

    public PhoneLoginModelFactory(MembersInjector<PhoneLoginModel> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public PhoneLoginModel get() {
        PhoneLoginModel instance = new PhoneLoginModel();
        membersInjector.injectMembers(instance);
        return instance;
    }

    /**
     * Wraps the given injector in a new factory.
     */
    public static Factory<PhoneLoginModel> create(MembersInjector<PhoneLoginModel> membersInjector) {
        return new PhoneLoginModelFactory(membersInjector);
    }
}
