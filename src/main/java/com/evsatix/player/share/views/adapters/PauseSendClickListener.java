/*
 * Handles a tap on a pending send's pause control. It swaps the pause button for resume, asks the
 * owning adapter to pause the task, and shows the paused label. It then sets the row's stored
 * model to status -2 and records the file's md5 as pending for this device in StatusStore.
 */
package com.evsatix.player.share.views.adapters;

import android.view.View;

import com.bfmovies.R;
import com.evsatix.common.adapter.recycler.ViewHolder;
import com.evsatix.fileshare.core.StatusStore;
import com.evsatix.fileshare.protocol.model.SendTaskModel;
import com.evsatix.fileshare.util.AppContext;

class PauseSendClickListener implements View.OnClickListener {
    final WaitSendAdapter owner;
    final ViewHolder holder;
    final SendTaskModel model;

    PauseSendClickListener(WaitSendAdapter owner, ViewHolder holder, SendTaskModel model) {
        this.owner = owner;
        this.holder = holder;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        holder.setVisible(R.id.is_start_pause, false);
        holder.setVisible(R.id.is_start_resume, true);
        owner.sendPause(model);
        holder.setText(R.id.tv_file_status, owner.context.getString(R.string.share_pause));
        // The model is read again by the holder's current position, not taken from the captured
        // one, so the adapter's own list entry receives the new status.
        SendTaskModel sendTaskModel = (SendTaskModel) owner.datas.get(holder.getPosition());
        if (sendTaskModel != null) {
            sendTaskModel.setStatus((byte) -2);
            owner.datas.set(holder.getPosition(), sendTaskModel);
        }
        StatusStore.getInstance().markPending(AppContext.getDeviceId(), model.getMd5());
    }

}
