/*
 * Relays contact selection changes from the contact share adapter to the hosting share activity.
 * It first re-reads the adapter's all-selected state into the fragment, then passes that state,
 * the item and its new selection on.
 */
package com.evsatix.player.share.views.impl.fragment;

import android.support.v4.app.FragmentActivity;

import com.evsatix.player.share.models.sharefilesscan.entity.ShareContactItem;
import com.evsatix.player.share.views.adapters.ContactShareAdapter;
import com.evsatix.player.share.views.impl.activity.ShareFileActivityNew;

/**
 * OnContactSelectedListener of contact adapter
 */
class ContactsSelectionListener implements ContactShareAdapter.OnContactSelectedListener{
    final ShareContactsFragment fragment;

    ContactsSelectionListener(ShareContactsFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(ShareContactItem shareItem, boolean isSelected){
        FragmentActivity activity = fragment.getActivity();
        // Ignored when the fragment is detached or its host is not the share activity.
        if(activity != null && activity instanceof ShareFileActivityNew){
            ShareFileActivityNew parent = (ShareFileActivityNew) activity;
            fragment.allSelected = fragment.adapter.isAllSelected();
            parent.updateSelectionSynced(fragment.allSelected,isSelected,shareItem);
        }
    }

}
