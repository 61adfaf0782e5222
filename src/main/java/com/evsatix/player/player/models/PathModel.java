/*
 * Declares a model that reports path changes and renames to the Callback2 passed to setCallback.
 */
package com.evsatix.player.player.models;

import com.evsatix.player.base.prefs.PreferenceStore;

public interface PathModel extends PreferenceStore {
    void setCallback(Callback2 callback);

    interface Callback2 {
        void onPathChanged(String path);

        void onRenamed(String path, String name);
    }
}
