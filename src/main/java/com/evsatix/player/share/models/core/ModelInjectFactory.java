/*
 * Dagger factory that builds a ShareHistoryModel with its no-argument constructor and then has the
 * supplied members injector fill its injected fields. Both get and the static create path go
 * through createInstance.
 */
package com.evsatix.player.share.models.core;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ModelInjectFactory implements Factory<ShareHistoryModel> {

    private final MembersInjector<ShareHistoryModel> membersInjector;

    @Override
    public ShareHistoryModel get() {
        return createInstance();
    }

    public ModelInjectFactory(MembersInjector<ShareHistoryModel> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    public ShareHistoryModel createInstance() {
        ShareHistoryModel instance = new ShareHistoryModel();
        // Injection runs only after construction, so injected fields are still unset while the
        // constructor runs.
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<ShareHistoryModel> create(MembersInjector<ShareHistoryModel> membersInjector) {
        return new ModelInjectFactory(membersInjector);
    }

}
