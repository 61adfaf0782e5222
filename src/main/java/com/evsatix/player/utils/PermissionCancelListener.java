/*
 * Click handler that shows the no_write_premission string as a short toast, then dismisses the
 * MoProgressHUD it was given, so the message and the dialog's closing happen on the same tap.
 */
package com.evsatix.player.utils;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.bfmovies.R;
import com.evsatix.player.widget.modialog.MoProgressHUD;

final class PermissionCancelListener implements View.OnClickListener {
    final Context context;
    final MoProgressHUD dialog;

    PermissionCancelListener(Context context, MoProgressHUD dialog) {
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Toast.makeText(context, context.getText(R.string.no_write_premission),
                Toast.LENGTH_SHORT).show();
        dialog.dismiss();
    }

}
