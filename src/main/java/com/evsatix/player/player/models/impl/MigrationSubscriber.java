/*
 * Adapts an Rx stream to a CacheMigrator.MigrationCallback: each emitted Boolean is passed to
 * onMigrated, an error is reported as onMigrated(false), and a null callback turns these events
 * into no-ops.
 */
package com.evsatix.player.player.models.impl;

import rx.Subscriber;

class MigrationSubscriber extends Subscriber {
    final CacheMigrator migrator;
    final CacheMigrator.MigrationCallback callback;

    MigrationSubscriber(CacheMigrator migrator, CacheMigrator.MigrationCallback callback) {
        this.migrator = migrator;
        this.callback = callback;
    }

    @Override
    public void onNext(Object result) {
        notifyResult((Boolean) result);
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        if (callback != null) {
            callback.onMigrated(false);
        }
    }

    public void notifyResult(Boolean result) {
        if (callback != null) {
            callback.onMigrated(result);
        }
    }
}
