/*
 * Dagger factory for IpLookupModel: each get() builds a new model with the no-argument constructor
 * and runs the members injector on it, so no instance is shared between calls.
 */
package com.evsatix.player.player.models.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class IpAreaModelFactory implements Factory<IpLookupModel> {
    private final MembersInjector<IpLookupModel> membersInjector;

    public IpAreaModelFactory(MembersInjector<IpLookupModel> membersInjector2) {
        // This check is an assert and runs only when assertions are enabled; otherwise a null
        // injector fails at the first create().
        assert membersInjector2 != null;
        this.membersInjector = membersInjector2;
    }

    @Override
    public IpLookupModel get() {
        return create();
    }

    public IpLookupModel create() {
        IpLookupModel ipLookupModel = new IpLookupModel();
        this.membersInjector.injectMembers(ipLookupModel);
        return ipLookupModel;
    }

    public static Factory<IpLookupModel> create(MembersInjector<IpLookupModel> membersInjector2) {
        return new IpAreaModelFactory(membersInjector2);
    }
}
