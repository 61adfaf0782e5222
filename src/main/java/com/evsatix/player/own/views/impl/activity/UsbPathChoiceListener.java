/*
 * Handles a tap on the USB option the same way as the external-storage option. It closes the
 * progress HUD and opens the folder picker on API 21 and later; otherwise it stores the USB path
 * as the default save location before calling initBus.
 */
package com.evsatix.player.own.views.impl.activity;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.evsatix.player.utils.SharedPrefs;

class UsbPathChoiceListener implements View.OnClickListener{
    final UsbStorageClickListener outer;

    UsbPathChoiceListener(UsbStorageClickListener usbStorageClickListener) {
        this.outer = usbStorageClickListener;
    }

    @Override
    public void onClick(View view) {
        outer.activity.progressHud.dismiss();
        if (Build.VERSION.SDK_INT >= 21) {
            try {
                Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
                outer.activity.startActivityForResult(intent, 0);
            } catch (Exception e) {
                // If the picker fails to start, the error is only logged: the HUD stays closed and
                // no preference changes.
                e.printStackTrace();
            }
        } else {
            // Index 2 marks the USB choice, where the external-storage option uses 1.
            SharedPrefs.put(outer.activity, "config",
                    "save_default_save_index_", 2);
            SharedPrefs.put(outer.activity, "config",
                    "save_default_uri_", "");
            SharedPrefs.put(outer.activity, "config",
                    "save_default_path_", outer.activity.usbPath);
            SharedPrefs.put(outer.activity, "config",
                    "default_selected_path", outer.activity.usbPath);
            outer.activity.initBus();
        }
    }
}
