/*
 * Handles a tap on the external-storage option. It closes the activity's progress HUD, then either
 * opens the system folder picker or, on older devices, saves the external path as the default save
 * location and calls initBus.
 */
package com.evsatix.player.own.views.impl.activity;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.evsatix.player.utils.SharedPrefs;

class ExternalPathChoiceListener implements View.OnClickListener{
    final ExternalStorageClickListener outer;


    ExternalPathChoiceListener(ExternalStorageClickListener externalStorageClickListener) {
        this.outer = externalStorageClickListener;
    }

    @Override
    public void onClick(View view) {
        outer.activity.progressHud.dismiss();
        // Folder-tree picking needs API 21; the picked tree returns to the activity's
        // onActivityResult under request code 0.
        if (Build.VERSION.SDK_INT >= 21) {
            try {
                Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
                outer.activity.startActivityForResult(intent, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Index 1 marks the external choice, and the uri key is blanked because no tree was
            // picked.
            SharedPrefs.put(outer.activity, "config",
                    "save_default_save_index_", 1);
            SharedPrefs.put(outer.activity, "config",
                    "save_default_uri_", "");
            SharedPrefs.put(outer.activity, "config",
                    "save_default_path_", outer.activity.externalPath);
            SharedPrefs.put(outer.activity, "config",
                    "default_selected_path", outer.activity.externalPath);
            outer.activity.initBus();
        }
    }
}
