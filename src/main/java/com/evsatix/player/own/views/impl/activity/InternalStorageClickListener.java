/*
 * Click handler that makes the internal path the default save location. It writes four entries to
 * the "config" preferences and then calls the storage screen's initBus.
 */
package com.evsatix.player.own.views.impl.activity;

import android.view.View;

import com.evsatix.common.util.StringUtils;
import com.evsatix.player.utils.SharedPrefs;

class InternalStorageClickListener implements View.OnClickListener {
    final StorageSettingActivity activity;

    InternalStorageClickListener(StorageSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Skipped when no internal path is known or saveIndex is already 0, so repeated clicks on
        // the current choice write nothing.
        if (StringUtils.isNotEmpty((Object) activity.internalPath) && activity.saveIndex != 0) {
            SharedPrefs.put(activity, "config",
                    "save_default_save_index_", 0);
            // The stored URI is reset to an empty string, while both path entries receive
            // internalPath.
            SharedPrefs.put(activity, "config",
                    "save_default_uri_", "");
            SharedPrefs.put(activity, "config",
                    "save_default_path_", activity.internalPath);
            SharedPrefs.put(activity, "config",
                    "default_selected_path", activity.internalPath);
            activity.initBus();
        }
    }
}
