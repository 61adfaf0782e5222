/*
 * Receives the folder-name dialog result for PlayListFragment. An empty trimmed name shows a toast
 * and leaves the keyboard up. Type 1001 sends the name to showMenuTitle. Any other type looks up
 * the folder at the position, calling selectAll if the name is unchanged and showFolderAt
 * otherwise. Cancel only hides the keyboard.
 */
package com.evsatix.player.player.views.impl.fragment;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import com.bfmovies.R;
import com.evsatix.player.player.models.db.entity.PlayFolder;
import com.evsatix.player.player.view.FolderMenuView;
import com.evsatix.player.widget.dialog.PlayFolderDialog;

class FolderNameListener implements PlayFolderDialog.NewFolderListener{

    final PlayListFragment fragment;

    FolderNameListener(PlayListFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void opeart(EditText view, int type, int position, String name) {
        // Only the trimmed EditText text is checked for emptiness, while the name parameter is
        // what gets passed on to the presenter.
        String folderName = view.getText().toString().trim();
        if(TextUtils.isEmpty(folderName)){
            Toast.makeText(fragment.getContext(),fragment.getText(R.string.playfolder_none)
                    ,Toast.LENGTH_SHORT).show();
        }else {
            if(type==1001){
                ((FolderMenuView)fragment.presenter).showMenuTitle(name);
            }else {
                PlayFolder folder = fragment.playListAdapter.getFolder(position);
                // A null folder at that position skips the update, but the keyboard is still
                // hidden below.
                if(folder!=null){
                    if(name.equals(folder.getName())){
                        fragment.selectAll();
                    }else{
                        ((FolderMenuView)fragment.presenter).showFolderAt(name, position, folder);
                    }
                }
            }
            fragment.hideKeyboard(view);
        }
    }

    @Override
    public void onCancel(EditText view) {
        fragment.hideKeyboard(view);
    }
}
