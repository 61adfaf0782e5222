/*
 * Click handler for UserHeaderSelectDialog's ll_add_private_scope row: calls onCamera on the
 * listener if one is set, then always dismisses the dialog.
 */
package com.evsatix.player.widget.dialog;

import android.view.View;

class UserHeaderSelectCameraListener implements View.OnClickListener {

    final UserHeaderSelectDialog dialog;

    UserHeaderSelectCameraListener(UserHeaderSelectDialog dialog){
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.userHeaderSelectListener != null){
            dialog.userHeaderSelectListener.onCamera();
        }
        dialog.dismiss();
    }
}
