/*
 * Handles a click on one contact row. It flips the contact's selection flag, writes the contact
 * back to the owning adapter at its stored position so the row is rebound, and then reports the
 * new state to the adapter's optional select listener.
 */
package com.evsatix.player.share.views.adapters;

import android.view.View;

import com.evsatix.player.share.models.sharefilesscan.entity.ShareContactItem;

class ContactItemClickListener implements View.OnClickListener{

    final ShareContactItem contact;
    final int position;
    final ContactShareAdapter owner;

    ContactItemClickListener(ContactShareAdapter owner,ShareContactItem contact,int position) {
        this.owner = owner;
        this.contact = contact;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Boolean isSelected = !contact.isSelected();
        contact.setSelected(isSelected);
        // Calling set with the same object at its old index is what makes the row redraw its check
        // icon.
        owner.set(position, contact);
        if(owner.selectListener != null){
            owner.selectListener.onItemSelected(contact,isSelected);
        }
    }
}
