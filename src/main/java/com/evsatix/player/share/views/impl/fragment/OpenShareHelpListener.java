/*
 * Click handler on the main share screen that opens ShareHelpActivity through the fragment's
 * startActivity, using the fragment's activity as the intent context and passing no extras.
 */
package com.evsatix.player.share.views.impl.fragment;

import android.content.Intent;
import android.view.View;

import com.evsatix.player.share.views.impl.activity.ShareHelpActivity;

class OpenShareHelpListener implements View.OnClickListener {

    final ShareMainFragment fragment;

    OpenShareHelpListener(ShareMainFragment fragment) {
        this.fragment = fragment;

    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), ShareHelpActivity.class);
        fragment.startActivity(intent);
    }
}
