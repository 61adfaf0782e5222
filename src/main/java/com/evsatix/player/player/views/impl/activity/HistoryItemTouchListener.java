/*
 * Turns taps and long presses on history rows into playback or deletion. Both handlers recover the
 * entry's position by reading the section name and playUri stored as tags on the row's title view,
 * then searching activity.historyItems case-insensitively. A tap runs a chain of checks (storage
 * permission, file existence, connectivity, mobile-data warning), any of which may stop with a
 * toast or dialog before the player starts. A long press opens a delete confirmation wired to
 * HistoryDeleteConfirmClickListener.
 */
package com.evsatix.player.player.views.impl.activity;

import android.Manifest;
import android.content.Intent;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import com.bfmovies.R;
import com.evsatix.player.bean.PlayBean;
import com.evsatix.player.player.util.RecyclerItemTouchListener;
import com.evsatix.player.player.views.adapter.HistoryAdapter;
import com.evsatix.player.player.models.impl.FirstPermissionConfig;
import com.evsatix.player.utils.FileUtils2;
import com.evsatix.player.utils.NetworkUtils;
import com.evsatix.player.utils.PermissionUtils;

class HistoryItemTouchListener extends RecyclerItemTouchListener {

    final PlayerHistoryActivity activity;

    HistoryItemTouchListener(PlayerHistoryActivity activity, RecyclerView recyclerView) {
        super(recyclerView);
        this.activity = activity;
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder vh) {
        // Header rows are ignored; every other holder is cast to HistoryItemHolder.
        if(!(vh instanceof HistoryAdapter.HistoryHeaderHolder)) {
            // Whatever the key names say, the code compares these tags against a section's name
            // and an entry's playUri, not against numeric indexes.
            String itemIndexString = (String)((HistoryAdapter.HistoryItemHolder)vh).titleView.getTag(R.id.sectioning_adapter_tag_key_itemIndex);
            String sectionIndexString = (String)((HistoryAdapter.HistoryItemHolder)vh).titleView.getTag(R.id.sectioning_adapter_tag_key_sectionIndex);
            int sectionIndex = -1;
            int itemIndex = -1;
            // Only the first section whose name matches is searched, and within it the first entry
            // whose playUri matches, so a repeated uri resolves to the earlier one. Example: tags
            // "Today" and "/a.mp4" against sections [Today: /b.mp4, /a.mp4] give sectionIndex 0
            // and itemIndex 1.
            for (int i = 0; i < activity.historyItems.size(); i++) {
                if(activity.historyItems.get(i).name.equalsIgnoreCase(sectionIndexString)) {
                    sectionIndex = i;
                    for (int j = 0 ; j < activity.historyItems.get(i).histories.size(); j++) {
                        if(activity.historyItems.get(i).histories.get(j).playUri.equalsIgnoreCase(itemIndexString)) {
                            itemIndex = j;
                            break;
                        }
                    }
                    break;
                }
            }
            // If either lookup fails, the tap does nothing.
            if(itemIndex < 0 || sectionIndex < 0) {
                return;
            }
            // Storage permission is required for every playType except 10113.
            if (activity.historyItems.get(sectionIndex).histories.get(itemIndex).playType != 10113 && !PermissionUtils.hasPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                // The system permission request is made only once, since the flag is set right
                // after the request. Later taps without permission get the in-app dialog offering
                // the app settings instead.
                if(!FirstPermissionConfig.getFirstWriteSdPermission()) {
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                    FirstPermissionConfig.setFirstWriteSdPermission(true);
                    return;
                }
                activity.progressHud.showTwoButton(activity.getString(R.string.no_share_recieve_video_stroge_premission), activity.getString(R.string.cancel),
                        new StorageDeniedClickListener(this), activity.getString(R.string.request_write_setting), new StoragePermissionClickListener(this));
                return;
            }
            // A non-10113 entry whose playUri no longer exists as a file shows that path in a long
            // toast and does not play.
            if (activity.historyItems.get(sectionIndex).histories.get(itemIndex).playType != 10113 && !FileUtils2.fileExists(activity.historyItems.get(sectionIndex).histories.get(itemIndex).playUri)) {
                Toast.makeText(activity, activity.getString(R.string.player_history_tip, activity.historyItems.get(sectionIndex).histories.get(itemIndex).playUri),
                        Toast.LENGTH_LONG).show();
                return;
            }
            // Type 10113 entries skip the file checks above and instead require some network
            // connection.
            if (activity.historyItems.get(sectionIndex).histories.get(itemIndex).playType == 10113 && !NetworkUtils.isAnyNetworkConnected(activity)) {
                Toast.makeText(activity, activity.getString(R.string.player_miss_network), Toast.LENGTH_SHORT).show();
                return;
            }
            Intent intent = new Intent(activity, PlayerMainActivity.class);
            // The bean is built before the mobile-data check so that the same intent and bean can
            // be handed to the confirm button.
            PlayBean playBean = new PlayBean(10119, activity.historyItems.get(sectionIndex).histories.get(itemIndex));
            // On mobile data a 10113 entry waits for confirmation; ContinuePlayClickListener then
            // starts playback and DialogDismissClickListener abandons it.
            if (activity.historyItems.get(sectionIndex).histories.get(itemIndex).playType == 10113 && NetworkUtils.getNetworkType(activity) == NetworkUtils.NetworkType.NET_MOBILE) {
                activity.progressHud.showTwoButton(activity.getString(R.string.player_task_continue_bymobile),
                        activity.getString(R.string.cancel), new DialogDismissClickListener(this),
                        activity.getString(R.string.confirm), new ContinuePlayClickListener(this, intent, playBean));
                return;
            }
            // Direct path used when no prompt is needed; it uses the same extra key as the confirm
            // button.
            intent.putExtra("extar_video", playBean);
            activity.startActivity(intent);
        }
    }

    @Override
    public void onItemLongClick(RecyclerView.ViewHolder vh) {
        // Unlike onItemClick, this tests for the item holder type directly, so headers and any
        // other holder types are ignored.
        if(vh instanceof HistoryAdapter.HistoryItemHolder) {
            String itemIndexString = (String)((HistoryAdapter.HistoryItemHolder)vh).titleView.getTag(R.id.sectioning_adapter_tag_key_itemIndex);
            String sectionIndexString = (String)((HistoryAdapter.HistoryItemHolder)vh).titleView.getTag(R.id.sectioning_adapter_tag_key_sectionIndex);
            int sectionIndex = -1;
            int itemIndex = -1;
            for (int i = 0; i < activity.historyItems.size(); i++) {
                if(activity.historyItems.get(i).name.equalsIgnoreCase(sectionIndexString)) {
                    sectionIndex = i;
                    for (int j = 0 ; j < activity.historyItems.get(i).histories.size(); j++) {
                        if(activity.historyItems.get(i).histories.get(j).playUri.equalsIgnoreCase(itemIndexString)) {
                            itemIndex = j;
                            break;
                        }
                    }
                    break;
                }
            }
            if(itemIndex < 0 || sectionIndex < 0) {
                return;
            }
            // The prompt names the entry by fileName. The resolved indexes are captured in the
            // confirm listener and used as they are when it is pressed.
            activity.progressHud.showTwoButton(activity.getString(R.string.player_history_del_tip, activity.historyItems.get(sectionIndex).histories.get(itemIndex).fileName),
                    activity.getString(R.string.cancel), new HistoryDeleteCancelClickListener(this), activity.getString(R.string.confirm),
                    new HistoryDeleteConfirmClickListener(this,sectionIndex, itemIndex));
        }
    }
}
