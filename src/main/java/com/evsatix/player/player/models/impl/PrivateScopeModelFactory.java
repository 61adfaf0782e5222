/*
 * Single-instance Dagger factory that returns a new CacheMigrator on every get(), without member
 * injection.
 */
package com.evsatix.player.player.models.impl;

import dagger.internal.Factory;

public enum PrivateScopeModelFactory implements Factory<CacheMigrator> {
    INSTANCE;

    @Override
    public CacheMigrator get() {
        return create();
    }

    public CacheMigrator create() {
        return new CacheMigrator();
    }

    public static Factory<CacheMigrator> getInstance() {
        return INSTANCE;
    }
}
