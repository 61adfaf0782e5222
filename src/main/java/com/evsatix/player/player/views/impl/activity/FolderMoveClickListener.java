/*
 * Closes the dialog and opens MoveActivity, handing it the chosen folder as a one-element
 * parcelable list plus the parent folder id, a folder-type value and a tag.
 */
package com.evsatix.player.player.views.impl.activity;

import android.content.Intent;
import android.view.View;

import com.evsatix.player.player.models.db.entity.PlayFolder;

import java.util.ArrayList;

class FolderMoveClickListener implements View.OnClickListener {

    final PlayListDetailFolderListener owner;
    final PlayFolder folder;

    FolderMoveClickListener(PlayListDetailFolderListener owner, PlayFolder folder) {
        this.owner = owner;
        this.folder = folder;
    }

    @Override
    public void onClick(View v) {
        owner.activity.progressHud.dismiss();
        Intent intent = new Intent(owner.activity, MoveActivity.class);
        ArrayList<PlayFolder> children = new ArrayList<>();
        children.add(this.folder);
        // This extra requires an ArrayList of Parcelable items, hence the ArrayList rather than a
        // plain List.
        intent.putParcelableArrayListExtra("extra_data", children);
        intent.putExtra("extra_folder_type", 1004);
        intent.putExtra("extra_parent_id", owner.activity.playFolder.getId());
        // The tag is only presenter20's hashCode, an int that two different objects may share.
        intent.putExtra("extra_folder_tag", owner.activity.presenter20.hashCode());
        owner.activity.startActivity(intent);
    }
}
