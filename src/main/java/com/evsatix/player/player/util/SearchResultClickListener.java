/*
 * Handles taps on the download-option rows of a search result. The row position is taken from its
 * container's tag and used to pick the download option. If that task already exists, nothing is
 * queued. Otherwise a task is added directly, or the user is first asked to confirm use of mobile
 * data. Reads and writes DownloadPanel's parentLayout and progressHud.
 */
package com.evsatix.player.player.util;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bfmovies.R;
import com.evsatix.player.bean.SearchVideoBean;
import com.evsatix.player.bean.SearchVideoDownloadBean;
import com.evsatix.player.own.models.db.entity.DownloadParamsEntity;
import com.evsatix.player.utils.DownloadUtil;
import com.evsatix.player.utils.NetworkUtils;
import com.evsatix.player.utils.SharedPrefs;
import com.evsatix.player.widget.modialog.MoProgressHUD;

class SearchResultClickListener extends RecyclerItemTouchListener {
    final DownloadPanel panel;
    final SearchVideoBean video;
    final Context context;

    SearchResultClickListener(DownloadPanel panel, RecyclerView recyclerView, SearchVideoBean video, Context context) {
        super(recyclerView);
        this.panel = panel;
        this.video = video;
        this.context = context;
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder vh) {
        // The adapter must store an Integer position in the container's tag; a null tag fails when
        // it is unboxed.
        final int position = (Integer) ((SearchDownloadAdapter.DownloadViewHolder) vh).container.getTag();
        final SearchVideoDownloadBean bean = video.getDownloadUrl().get(position);
//        1用户点击后如果本地列表数据存在该视频，删除所有选集
        if (DownloadUtil.isTaskExist(bean.getDestFileId(),true)) {
            // When the task already exists, the panel is only cleared and hidden.
            panel.parentLayout.removeAllViews();
            panel.parentLayout.setVisibility(View.INVISIBLE);
        } else {
            // Defaults to true, so Wi-Fi-only behaviour applies until the user turns it off.
            if (SharedPrefs.getBoolean(context, "config", "only_download_by_wifi", true)) {
//        2用户点击后如果不是WIFI环境则弹出提示是否使用WIFI环境
                if (NetworkUtils.getNetworkType(context) == NetworkUtils.NetworkType.NET_MOBILE) {
                    // On mobile data, creating the task is left to DownloadConfirmListener, which
                    // gets the chosen bean; the panel is closed below while the dialog stays open.
                    panel.progressHud = new MoProgressHUD(context);
                    panel.progressHud.showTwoButton(
                            context.getString(R.string.download__task_continue_bymobile),
                            context.getString(R.string.download__task_cancel),
                            new DismissClickListener(this),
                            context.getString(R.string.download__task_continue),
                            new DownloadConfirmListener(this, bean));
                } else {
                    //WIFI网络
//        3用户点击后如果是WIFI环境真正创建下载任务
                    DownloadParamsEntity entity = panel.buildDownloadEntity(bean, video);
                    DownloadUtil.getInstance().addTask(entity, 0);
                }
            } else {
                //用户希望在任何网络下直接下载
                DownloadParamsEntity entity = panel.buildDownloadEntity(bean, video);
                DownloadUtil.getInstance().addTask(entity, 0);
            }
            // Runs in every branch where the task did not exist, including before the user answers
            // the mobile-data dialog.
            panel.parentLayout.removeAllViews();
            panel.parentLayout.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onItemLongClick(RecyclerView.ViewHolder vh) {
        //do nothing
    }
}
