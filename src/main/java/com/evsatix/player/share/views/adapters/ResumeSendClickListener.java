/*
 * Handles a tap on a paused send's resume control. The hosting ShareWaitSendActivity may first
 * stop the action, then the source file must still exist as a non-directory. The send only resumes
 * when the current neighbor's pid matches the task's imei. On resume the row's model gets status 1
 * and ListenerHub sends the file again. StatusStore marks it online, the adapter is told, and the
 * resume button is swapped for pause; a failed file or neighbor check shows the not-in-network
 * toast instead.
 */
package com.evsatix.player.share.views.adapters;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.bfmovies.R;
import com.evsatix.common.adapter.recycler.ViewHolder;
import com.evsatix.fileshare.core.StatusStore;
import com.evsatix.fileshare.core.ListenerHub;
import com.evsatix.fileshare.protocol.model.Neighbor;
import com.evsatix.fileshare.protocol.model.SendTaskModel;
import com.evsatix.fileshare.sender.SenderManager;
import com.evsatix.fileshare.util.AppContext;
import com.evsatix.player.share.views.impl.activity.ShareWaitSendActivity;

import java.io.File;

class ResumeSendClickListener implements View.OnClickListener {

    final WaitSendAdapter owner;
    final SendTaskModel model;
    final ViewHolder holder;

    ResumeSendClickListener(WaitSendAdapter owner, SendTaskModel model, ViewHolder holder) {
        this.owner = owner;
        this.model = model;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {

        // If the reference or its activity is gone, this check is skipped; only a false from
        // reloadSubtitle stops the tap here.
        if (owner.activityRef != null) {
            ShareWaitSendActivity activity = (ShareWaitSendActivity) owner.activityRef.get();
            if (activity != null) {
                if (!activity.reloadSubtitle()) {
                    return;
                }
            }
        }
        String path = model.getPath();
        if (TextUtils.isEmpty(path) || !new File(path).exists() || new File(path).isDirectory()) {
            Toast.makeText(AppContext.getContext(), AppContext.getContext().getString(R.string.app_share_not_in_network), Toast.LENGTH_SHORT).show();
            return;
        }
        holder.setText(R.id.is_start_resume, owner.context.getString(R.string.resume));
        String imei = model.getImei();
        Neighbor neighbor = SenderManager.getInstance().getNeighbor();
        // Resuming needs the receiver to still be connected: a null neighbor, or a pid other than
        // the task's imei, goes to the toast branch.
        if (neighbor != null && TextUtils.equals(neighbor.getPid(), model.getImei())) {
            holder.setText(R.id.tv_file_status, owner.context.getString(R.string.share_wait_sending));
            // The model is read again by holder position so that the adapter's list entry is the
            // one updated.
            SendTaskModel sendTaskModel = (SendTaskModel) owner.datas.get(holder.getPosition());
            if (sendTaskModel != null) {
                sendTaskModel.setStatus((byte) 1);
                owner.datas.set(holder.getPosition(), sendTaskModel);
            }
            ListenerHub.getInstance().sendFile(
                    sendTaskModel.getImei(),
                    sendTaskModel.getPath(),
                    sendTaskModel.getFileName(),
                    sendTaskModel.getType());
            StatusStore.getInstance().markOnline(sendTaskModel.getImei(), model.getMd5());
            owner.sendResume(model);
            holder.setVisible(R.id.is_start_pause, true);
            holder.setVisible(R.id.is_start_resume, false);

        } else {
            Toast.makeText(AppContext.getContext(), AppContext.getContext().getString(R.string.app_share_not_in_network), Toast.LENGTH_SHORT).show();
        }
    }
}
