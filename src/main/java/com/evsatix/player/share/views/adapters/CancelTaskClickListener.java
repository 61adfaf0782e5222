/*
 * Cancels a receive task when its row is clicked. It first asks the ConnectionRegistry to cancel
 * the transfer keyed by the model's IMEI and MD5. It then marks the row at the holder's current
 * position with the cancel text and status -6, and finally passes the model to the adapter's
 * cancelTask.
 */
package com.evsatix.player.share.views.adapters;

import android.view.View;

import com.bfmovies.R;
import com.evsatix.common.adapter.recycler.ViewHolder;
import com.evsatix.fileshare.core.ConnectionRegistry;
import com.evsatix.fileshare.protocol.model.ReceiveTaskModel;

/**
 * Click listener that cancels a receive task and marks its row as canceled.
 */
class CancelTaskClickListener implements View.OnClickListener {

    final ReceiveTaskAdapter adapter;
    final ReceiveTaskModel model;
    final ViewHolder holder;

    CancelTaskClickListener(ReceiveTaskAdapter adapter, ReceiveTaskModel model, ViewHolder holder) {
        this.adapter = adapter;
        this.model = model;
        this.holder = holder;
    }

    @Override public void onClick(View v) {
        ConnectionRegistry.getInstance().cancel(model.getImei(), model.getMd5());
        // The row is fetched again by the holder's current position instead of reusing the
        // captured model, so the entry that is changed and re-set is whatever sits at that index
        // now.
        ReceiveTaskModel receiveTaskModel = (ReceiveTaskModel) adapter.datas.get(holder.getPosition());
        if (receiveTaskModel != null) {
            holder.setText(R.id.tv_file_status, adapter.context.getString(R.string.share_cancel));
            receiveTaskModel.setStatus((byte) -6);
            adapter.set(holder.getPosition(), receiveTaskModel);
        }
        adapter.cancelTask(model);
    }
}
