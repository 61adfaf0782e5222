/*
 * Click handler for UserHeaderSelectDialog's ll_remove_video row: calls onPhotos on the listener
 * if one is set, then always dismisses the dialog.
 */
package com.evsatix.player.widget.dialog;

import android.view.View;

class UserHeaderSelectPhotosListener implements View.OnClickListener {

    final UserHeaderSelectDialog dialog;

    UserHeaderSelectPhotosListener(UserHeaderSelectDialog dialog){
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.userHeaderSelectListener != null){
            dialog.userHeaderSelectListener.onPhotos();
        }
        dialog.dismiss();
    }
}
