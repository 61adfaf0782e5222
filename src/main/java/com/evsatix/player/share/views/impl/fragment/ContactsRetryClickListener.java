/*
 * Click handler for the contacts fragment that sends the user to the app's settings through the
 * fragment, then dismisses the fragment's progress overlay.
 */
package com.evsatix.player.share.views.impl.fragment;

import android.view.View;

class ContactsRetryClickListener implements View.OnClickListener {

    final ShareContactsFragment fragment;

    ContactsRetryClickListener(ShareContactsFragment fragment) {
        this.fragment = fragment;

    }

    @Override
    public void onClick(View v) {
        fragment.openAppSettings();
        fragment.progressHud.dismiss();
    }
}
