/*
 * Dagger provider for FolderScanModel. get builds a fresh instance through the empty constructor
 * and runs the members injector on it, so each call returns a new, injected object.
 */
package com.evsatix.player.player.models.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class FolderScanModelFactory implements Factory<FolderScanModel> {
    private final MembersInjector<FolderScanModel> folderScanModelMembersInjector;

    public FolderScanModelFactory(MembersInjector<FolderScanModel> folderScanModelMembersInjector) {
        // The assert runs only when JVM assertions are enabled; otherwise a null injector is
        // accepted here and get fails with a NullPointerException.
        assert folderScanModelMembersInjector != null;
        this.folderScanModelMembersInjector = folderScanModelMembersInjector;
    }

    @Override
    public FolderScanModel get() {
        FolderScanModel model = new FolderScanModel();
        folderScanModelMembersInjector.injectMembers(model);
        return model;
    }

    public static Factory<FolderScanModel> create(MembersInjector<FolderScanModel> folderScanModelMembersInjector) {
        return new FolderScanModelFactory(folderScanModelMembersInjector);
    }
}
