/*
 * Add-to-playlist action from a playlist entry's long-press menu. Three checks run in order. If
 * the PlayerApplication secret is empty by StringUtils.isEmpty, the menu closes and
 * PrivateScopeSettingActivity opens. Without WRITE_EXTERNAL_STORAGE a short toast appears and the
 * menu stays open. Otherwise the menu closes and the presenter's showFolderChoices gets the
 * folder.
 */
package com.evsatix.player.player.views.impl.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.bfmovies.R;
import com.evsatix.common.util.StringUtils;
import com.evsatix.player.PlayerApplication;
import com.evsatix.player.own.views.impl.activity.PrivateScopeSettingActivity;
import com.evsatix.player.player.models.db.entity.PlayFolder;
import com.evsatix.player.player.view.FolderMenuView;
import com.evsatix.player.utils.PermissionUtils;

import java.util.ArrayList;
import java.util.List;

class PlayListAddToPlaylistClickListener implements android.view.View.OnClickListener {
   final PlayListFolderMoreListener parent;
   final PlayFolder input;

   PlayListAddToPlaylistClickListener(PlayListFolderMoreListener parent, PlayFolder input) {
      this.parent = parent;
      this.input = input;
   }

   @Override
   public void onClick(View v) {
      if(StringUtils.isEmpty((Object)((PlayerApplication)this.parent.activity.getApplication()).getSecret())) {
         this.parent.activity.operationDialog.dismiss();
         Intent i = new Intent(this.parent.activity, PrivateScopeSettingActivity.class);
         this.parent.activity.startActivity(i);
      } else if(!PermissionUtils.hasPermission(this.parent.activity, "android.permission.WRITE_EXTERNAL_STORAGE")) {
         Toast.makeText(this.parent.activity, this.parent.activity.getText(R.string.no_write_premission), 0).show();
      } else {
         this.parent.activity.operationDialog.dismiss();
         // showFolderChoices takes a list, so the single folder is wrapped in a new one-element
         // list.
         List<PlayFolder> playFolders = new ArrayList<>();
         playFolders.add(this.input);
         ((FolderMenuView)this.parent.activity.presenter).showFolderChoices(playFolders);
      }

   }
}
