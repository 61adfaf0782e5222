/*
 * Menu handler for moving one folder: it closes the menu dialog, then starts MoveActivity with the
 * folder as a one-element parcelable list under the key "extra_data".
 */
package com.evsatix.player.player.views.impl.fragment;

import android.content.Intent;
import android.view.View;

import com.evsatix.player.player.models.db.entity.PlayFolder;
import com.evsatix.player.player.views.impl.activity.MoveActivity;

import java.util.ArrayList;

class MoveFolderClickListener implements View.OnClickListener {
    final PlayFolderMoreListener fragment;
    final PlayFolder folder;

    MoveFolderClickListener(PlayFolderMoreListener fragment, PlayFolder folder) {
        this.fragment = fragment;
        this.folder = folder;
    }

    @Override
    public void onClick(View v) {
        fragment.fragment.progressHud.dismiss();
        Intent intent = new Intent(fragment.fragment.getContext(), MoveActivity.class);
        // The list is untyped, but putParcelableArrayListExtra still requires the folder to be
        // Parcelable, and MoveActivity must read the same "extra_data" key.
        ArrayList objects = new ArrayList<>();
        objects.add(folder);
        intent.putParcelableArrayListExtra("extra_data", objects);
        fragment.fragment.startActivity(intent);
    }
}
