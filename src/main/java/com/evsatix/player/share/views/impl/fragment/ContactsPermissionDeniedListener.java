/*
 * Click handler for the contacts fragment that tells the user, through a long toast built from a
 * string resource, that contacts permission is missing, and then dismisses the fragment's progress
 * overlay.
 */
package com.evsatix.player.share.views.impl.fragment;

import android.view.View;
import android.widget.Toast;

import com.bfmovies.R;

class ContactsPermissionDeniedListener implements View.OnClickListener {

    final ShareContactsFragment fragment;

    ContactsPermissionDeniedListener(ShareContactsFragment fragment) {
        this.fragment = fragment;

    }

    @Override
    public void onClick(View v) {
        Toast.makeText(fragment.getContext(), fragment.getText(R.string.no_share_contacts_premission), Toast.LENGTH_LONG).show();
        fragment.progressHud.dismiss();
    }
}
