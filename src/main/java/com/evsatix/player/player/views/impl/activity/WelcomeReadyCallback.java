package com.evsatix.player.player.views.impl.activity;

import com.evsatix.player.cache.LocalCache;
import com.evsatix.player.player.models.impl.CacheMigrator;

/**
 * After the private-video migration, asks the server whether a splash screen is to be shown.
 */
class WelcomeReadyCallback implements CacheMigrator.MigrationCallback {
    final WelcomeActivity activity;

    WelcomeReadyCallback(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMigrated(Boolean result) {
        // result is ignored: the resource request goes out whether or not migration succeeded, as
        // long as a presenter exists.
        if (activity.presenter != null) {
            activity.presenter.openResource(LocalCache.getInstance(activity), activity);
        }
    }
}
