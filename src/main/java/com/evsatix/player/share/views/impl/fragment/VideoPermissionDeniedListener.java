/*
 * Cancel-button handler for ShareVideosFragment's missing-permission dialog: it shows a long toast
 * with the no-permission message, then dismisses the dialog without starting any load.
 */
package com.evsatix.player.share.views.impl.fragment;

import android.view.View;
import android.widget.Toast;

import com.bfmovies.R;

class VideoPermissionDeniedListener implements View.OnClickListener{
    final ShareVideosFragment fragment;
    VideoPermissionDeniedListener (ShareVideosFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onClick(View v) {
        Toast.makeText(fragment.getContext(),
                fragment.getText(R.string.no_share_send_premission), Toast.LENGTH_LONG)
                .show();
        fragment.progressHud.dismiss();
    }
}
