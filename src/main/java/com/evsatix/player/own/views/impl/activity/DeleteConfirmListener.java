package com.evsatix.player.own.views.impl.activity;

import android.app.Activity;

import com.evsatix.player.utils.DownloadUtil;
import com.evsatix.player.widget.modialog.MoProgressHUD;

import java.util.List;

/**
 * Delete confirm button listener.
 * 
 */
class DeleteConfirmListener implements MoProgressHUD.OnDownloadDeleteListener {
    final DownLoadDeleteTaskActivity activity;

    final List list;

    /**
     * Constructs a new DeleteConfirmListener.
     *
     * @param activity caller activity.
     * @param list    list of tasks to be deleted.
     */
    DeleteConfirmListener(final DownLoadDeleteTaskActivity activity,
                          final List list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public void deleteWithLocation(final Boolean deleteFile) {
        DownloadUtil.removeTasks(this.list, deleteFile);
        this.activity.progressHud.dismiss();
        // the result has to be set before finishing, otherwise it is not delivered
        this.activity.setResult(Activity.RESULT_OK);
        this.activity.finish();
    }

}
