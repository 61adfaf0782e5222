/*
 * Shows the list of unfinished downloads and keeps each row, and an optional detail popup, in step
 * with progress updates pushed in from the presenter. The presenter fills the list through
 * selectTasks or selectTask. showRecord then receives either a torrent entity or a task-info
 * entity, finds the matching task in the shared downloadTasks list, copies byte counts, speed and
 * status into it, and either refreshes that row or, on status -3, removes the task and re-renders
 * the list. Row buttons come back through onAction, which checks a wifi-only preference, storage
 * permission, save path, free space and network before asking the presenter to start the task.
 * updateDetailView redraws the detail popup from the task's status code, and back presses go first
 * to the progress popup, then to the detail popup.
 */
package com.evsatix.player.own.views.impl.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.bfmovies.R;
import com.evsatix.common.adapter.recycler.ViewHolder;
import com.evsatix.common.util.StringUtils;
import com.evsatix.downloader.core.DownloadInfoManager;
import com.evsatix.downloader.core.DownloadStatus;
import com.evsatix.downloader.entity.DownloadInfo;
import com.evsatix.downloader.model.DownloadTask;
import com.evsatix.player.base.view.impl.BaseFragment;
import com.evsatix.player.base2.PlaybackView;
import com.evsatix.player.common.AppHelper;
import com.evsatix.player.own.models.db.entity.DownloadParamsEntity;
import com.evsatix.player.own.models.db.entity.TaskInfoEntity;
import com.evsatix.player.own.models.db.entity.TorrentTaskEntity;
import com.evsatix.player.own.contract.DetailView;
import com.evsatix.player.own.presenter.DownloadingPresenter;
import com.evsatix.player.own.views.DownloadSelectionView;
import com.evsatix.player.own.views.adapter.DownloadingAdapter;
import com.evsatix.player.utils.DownloadUtil;
import com.evsatix.player.utils.DurationUtil;
import com.evsatix.player.utils.FileUtils2;
import com.evsatix.player.utils.NetworkUtils;
import com.evsatix.player.utils.SharedPrefs;
import com.evsatix.player.widget.EmptyRecyclerView;
import com.evsatix.player.widget.WrapLinearLayoutManager;
import com.evsatix.player.widget.modialog.MoPlayDetailHUD;
import com.evsatix.player.widget.modialog.MoProgressHUD;

import java.text.DecimalFormat;
import java.util.List;

import javax.inject.Inject;

/**
 * 正在下载列表
 */
public class DownLoadingFragment extends BaseFragment<DetailView> implements PlaybackView, DownloadingAdapter.DownloadingActionListener, DownloadSelectionView {
    @BindView(R.id.er_downloading_list)
    EmptyRecyclerView downloadingList;
    @BindView(R.id.download_empty)
    View emptyView;
    @Inject
    DownloadingPresenter downloadingPresenter;
    DownloadingAdapter adapter;
    MoPlayDetailHUD detailHud;
    MoProgressHUD progressHud;
    /**
     * Holds the list passed to selectTasks, which is also handed to adapter.replaceAll; showRecord
     * edits and removes entries in this list and uses their indices as adapter positions for
     * notifyItemChanged.
     */
    List<DownloadTask> downloadTasks;
    /**
     * While true, showRecord still updates task objects and the detail popup but skips the row
     * notifications and list re-renders of the task-info branch.
     */
    boolean updatesPaused = false;
    /**
     * Built when the fragment is constructed, with a reference to this fragment, and attached to
     * the list in initListeners.
     */
    RecyclerView.OnScrollListener scrollListener = new DownloadScrollListener(this);
    /**
     * Follows the user-visible hint; showRecord drops every update while this is false.
     */
    protected boolean userVisible;

    /**
     * Gives helper classes outside this class body a way to run the private startDownload.
     */
    static void callStartDownload(DownLoadingFragment fragment, DownloadTask task) {
        fragment.startDownload(task);
    }

    /**
     * Gives helper classes a way to run the private updateDetailView for a task.
     */
    static void callUpdateDetailView(DownLoadingFragment fragment, DownloadTask task) {
        fragment.updateDetailView(task);
    }

    public static DownLoadingFragment newInstance() {
        DownLoadingFragment fragment = new DownLoadingFragment();
        return fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            userVisible = true;
            hideLoading();
        } else {
            userVisible = false;
        }
    }

    protected void hideLoading() {
        // presenter is only assigned in initView, and the hint can change before the view exists,
        // so a null check is needed here.
        if (presenter != null){
            presenter.showDetail();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    public DownLoadingFragment() {
        //需要无参的构造函数
    }

    @Override
    protected View createView(Bundle savedInstanceState, LayoutInflater inflater, ViewGroup container) {

        return inflater.inflate(R.layout.fragment_download_ing, container, false);
    }

    @Override
    public void showRecord(TaskInfoEntity downloadInfo, TorrentTaskEntity torrentTaskEntity) {
    	try {
            if (userVisible && downloadTasks != null && downloadTasks.size() > 0) {
                DownloadTask removeTask = null;
                if (torrentTaskEntity != null){
                    for (int i = 0; i < downloadTasks.size(); i++) {
                        DownloadTask mRdInfo = downloadTasks.get(i);
                        // A task matches only if its URL is non-empty, starts with "torrent" and
                        // equals the torrent path exactly; every other task is skipped.
                        if (!StringUtils.isNotEmpty((Object) mRdInfo.getUrl()) || !mRdInfo.getUrl().startsWith("torrent") ||
                                !torrentTaskEntity.getTorrentPath().equals(mRdInfo.getUrl())) {
                            continue;
                        }

                        // With no speed value only the byte counts are copied; otherwise only
                        // speed and remaining time are set.
                        if (StringUtils.isEmpty(torrentTaskEntity.getSpeed())) {
                            mRdInfo.setSoFarBytes(torrentTaskEntity.getCompletedLength());
                            mRdInfo.setTotalBytes(torrentTaskEntity.getTotalLength());
                        } else {
                            long speed = torrentTaskEntity.getSpeed();
                            mRdInfo.setSpeed(String.valueOf(speed));
                            if (speed > 0) {
                                // Integer division happens before the multiply by 1000, so the
                                // time has whole-second resolution: 10,000,000 total, 4,000,000
                                // done and speed 200,000 give 6,000,000 / 200,000 = 30, and 30000
                                // is passed to formatDuration.
                                String during = DurationUtil.formatDuration(((torrentTaskEntity.getTotalLength() - torrentTaskEntity.getCompletedLength()) / speed) * 1000, getContext());
                                mRdInfo.setDuring(during);
                            } else {
                                mRdInfo.setDuring("");
                            }
                        }
                        // A finished torrent is dropped from the list and a new adapter is built;
                        // the action and item-click listeners live on the adapter instance, so
                        // both must be attached again before the list is refilled.
                        if (torrentTaskEntity.getStatus() == -3) {
                            mRdInfo.setStatus((byte) -3);
                            downloadTasks.remove(mRdInfo);
                            adapter = new DownloadingAdapter(AppHelper.getAppContext(), null);
                            adapter.setActionListener(DownLoadingFragment.this);
                            adapter.setItemClickListener(new DownloadingItemClickListener(this));
                            downloadingList.setAdapter(adapter);
                            adapter.replaceAll(downloadTasks);
                        } else {
                            adapter.notifyItemChanged(i);
                        }
                    }
                } else if(downloadInfo != null){
                    // Tasks are matched by comparing downloadInfo.getType() with the task id.
                    for (int i = 0; i < downloadTasks.size(); i++) {
                            DownloadTask mRdInfo = downloadTasks.get(i);
                            if (downloadInfo.getType() == mRdInfo.getId()) {
                                // Any update clears sub-status 2, which updateDetailView shows as
                                // a removed local file.
                                if (mRdInfo.getSubStatus() == 2) {
                                    mRdInfo.setSubStatus(0);
                                }
                                mRdInfo.setSoFarBytes(downloadInfo.getDownloaded());
                                mRdInfo.setTotalBytes(downloadInfo.getSize());
                                mRdInfo.setStatus(downloadInfo.getState());
                                // The speed is taken from getPriority and the remaining-time text
                                // from getName; the detail popup later parses this speed string as
                                // a number.
                                mRdInfo.setSpeed(String.valueOf(downloadInfo.getPriority()));
                                mRdInfo.setDuring(downloadInfo.getName());

                                // For status -1 the sub-status is copied from getMaxConnections;
                                // updateDetailView uses it to tell paused, paused-on-mobile and
                                // error apart.
                                if(mRdInfo.getStatus() == -1){
                                    mRdInfo.setSubStatus(downloadInfo.getMaxConnections());
                                }

                                // Removal is deferred until the loop ends so the index-based loop
                                // is not disturbed; if several tasks match, removeTask keeps the
                                // last one.
                                if (downloadInfo.getState() == -3) {
                                    mRdInfo.setStatus((byte) -3);
                                    removeTask = mRdInfo;
                                } else {
                                    if (!updatesPaused) {
                                        adapter.notifyItemChanged(i);
                                    }
                                }
                                // The popup is refreshed whatever updatesPaused says, so it keeps
                                // moving while row updates are held back.
                                refreshDetailIfShowing(mRdInfo);
                            }
                        }

                        if (removeTask != null) {
                            downloadTasks.remove(removeTask);
                            if (!updatesPaused) {
                                adapter.replaceAll(downloadTasks);
                            }
                        }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onLinkCreated() {
        if (presenter != null) {
            presenter.showDetail();
        }
    }

    @Override
    protected void initView() {
        // Injection must happen before presenter is assigned, and initListeners calls
        // presenter.showDetail, so presenter has to be set here first.
        component.inject(this);
        presenter = downloadingPresenter;
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // Without an item animator, the frequent notifyItemChanged calls from showRecord redraw
        // rows in place with no change animation.
        downloadingList.setItemAnimator(null);
        // The adapter starts with no data; rows appear once selectTasks or selectTask is called.
        adapter = new DownloadingAdapter(AppHelper.getAppContext(), null);
        adapter.setActionListener(DownLoadingFragment.this);
        downloadingList.setLayoutManager(new WrapLinearLayoutManager(getContext()));
        downloadingList.setAdapter(adapter);
        downloadingList.setEmptyView(emptyView);
        downloadingList.addOnScrollListener(scrollListener);
        // Asks the presenter to load the task list; the results come back through selectTasks.
        presenter.showDetail();

        detailHud = new MoPlayDetailHUD(getContext());
        progressHud = new MoProgressHUD(getActivity());
        // The detail popup registers a broadcast receiver here, and onDestroy unregisters it.
        detailHud.registBroadcast();

    }

    @Override
    public void selectTasks(List<DownloadTask> tasks) {
        this.downloadTasks = tasks;
        adapter.replaceAll(tasks);
    }

    @Override
    public void selectTask(DownloadTask task) {
        adapter.add(task);
    }

    @Override
    protected void initObservers() {
        // Relies on the adapter built in initListeners; showRecord attaches the same kind of
        // listener again whenever it replaces the adapter.
        adapter.setItemClickListener(new DownloadingItemClickListener(this));
        super.initObservers();
    }
    
    private void refreshDetailIfShowing(DownloadTask mRdInfo) {
        // Redraws the popup only when it is showing and displays this same task id, so updates for
        // other tasks leave it alone.
        if(detailHud != null && detailHud.isShow() && mRdInfo.getId() ==  detailHud.getDownloadTaskId()){
            updateDetailView(mRdInfo);
        }
    }

    private void updateDetailView(DownloadTask mRdInfo) {
        // Each status code picks which popup views are visible, the button label and the status
        // text; codes not listed change nothing inside the switch.
        switch (mRdInfo.getStatus()) {
            case 3:
                // Status 3 is shown as downloading only if the download manager holds a live
                // record for this id; otherwise it is shown as paused.
                DownloadInfo downloadInfo = DownloadInfoManager.getInstance().getDownloadInfo(mRdInfo.getId());
                detailHud.getSpeedTV().setVisibility(View.VISIBLE);
                detailHud.getDownloadStatueTV().setVisibility(View.VISIBLE);
                detailHud.getPb().setVisibility(View.VISIBLE);
                detailHud.getDownloadProgressTV().setVisibility(View.VISIBLE);
                detailHud.getDuringTv().setVisibility(View.GONE);
                detailHud.getFilenameTv().setText(mRdInfo.getFileName());
                if(mRdInfo.getSpeed() != null && !"null".equals(mRdInfo.getSpeed())){
                    // The speed string is read as kilobytes, so "150" becomes 153600 bytes before
                    // formatting.
                    long speed = Long.valueOf(mRdInfo.getSpeed());
                    long downSpeed = speed * 1024;
                    detailHud.getSpeedTV().setText(FileUtils2.formatSize(downSpeed) + "/S");
                }else{
                    detailHud.getSpeedTV().setText("");
                }
                if (mRdInfo.getTotalBytes() > 0) {
                    // Example: 1 of 3 bytes gives 33.33, which the "0" pattern prints as "33%";
                    // when the total is 0 the division is skipped and the old text stays.
                    float progress = (float) ((float) mRdInfo.getSoFarBytes() / (float) mRdInfo.getTotalBytes()) * 100;
                    DecimalFormat df = new DecimalFormat("0");//格式化小数
                    String s = df.format(progress);
                    detailHud.getDownloadProgressTV().setText(s + "%");
                }
                detailHud.getPb().setMax(mRdInfo.getTotalBytes());
                detailHud.getPb().setProgress(mRdInfo.getSoFarBytes());
                detailHud.getDownloadStatueTV().setTextColor(getResources().getColor(R.color.theme_color_2));
                if(downloadInfo == null){//没有正在运行的下载信息，按暂停显示
                    detailHud.getDownloadBtn().setText(getString(R.string.download_status_download));
                    detailHud.getDownloadStatueTV().setText(R.string.download_paused);
                }else {
                    detailHud.getDownloadStatueTV().setText(R.string.download_status_downloading);
                    detailHud.getDownloadBtn().setText(getString(R.string.pause));
                }
                break;
            // Status -2 shows progress with the paused label and the error colour, and hides the
            // speed.
            case -2:
                detailHud.getSpeedTV().setVisibility(View.GONE);
                detailHud.getDownloadStatueTV().setVisibility(View.VISIBLE);
                detailHud.getPb().setVisibility(View.VISIBLE);
                detailHud.getDownloadProgressTV().setVisibility(View.VISIBLE);
                detailHud.getDuringTv().setVisibility(View.GONE);
				detailHud.getFilenameTv().setText(mRdInfo.getFileName());
                detailHud.getDownloadBtn().setText(getString(R.string.download_status_download));
                detailHud.getDownloadStatueTV().setText(R.string.download_paused);
                detailHud.getPb().setMax(mRdInfo.getTotalBytes());
                detailHud.getPb().setProgress(mRdInfo.getSoFarBytes());
                if (mRdInfo.getTotalBytes() > 0) {
                    float progress = (float) ((float) mRdInfo.getSoFarBytes() / (float) mRdInfo.getTotalBytes()) * 100;
                    DecimalFormat df = new DecimalFormat("0");//格式化小数
                    String s = df.format(progress);
                    detailHud.getDownloadProgressTV().setText(s + "%");
                }
                detailHud.getDownloadStatueTV().setTextColor(getResources().getColor(R.color.download_task_detail_error));
                break;
            // Status -3 is the finished state: progress views are hidden and the button offers
            // playback.
            case -3:
                detailHud.getSpeedTV().setVisibility(View.GONE);
                detailHud.getDownloadStatueTV().setVisibility(View.VISIBLE);
                detailHud.getPb().setVisibility(View.GONE);
                detailHud.getDownloadProgressTV().setVisibility(View.GONE);
                detailHud.getDuringTv().setVisibility(View.GONE);
                detailHud.getFilenameTv().setText(mRdInfo.getFileName());
                detailHud.getDownloadBtn().setText(getString(R.string.download_status_play));
                detailHud.getDownloadStatueTV().setText(R.string.download_status_completed);
                detailHud.getDownloadStatueTV().setTextColor(getResources().getColor(R.color.theme_color_2));
                break;
			// These codes only refresh the file name and leave the other views as they were.
			case 0:
            case 2:
            case 5:
            case 6:
                detailHud.getFilenameTv().setText(mRdInfo.getFileName());
                break ;

            // Status 1 is the waiting state; the progress text is shown only when the total size
            // is known.
            case 1:
                detailHud.getDuringTv().setVisibility(View.GONE);
                detailHud.getFilenameTv().setText(mRdInfo.getFileName());
                if (mRdInfo.getTotalBytes() > 0) {
                    detailHud.getDownloadProgressTV().setVisibility(View.VISIBLE);
                    float progress = (float) ((float) mRdInfo.getSoFarBytes() / (float) mRdInfo.getTotalBytes()) * 100;
                    DecimalFormat df = new DecimalFormat("0");//格式化小数
                    String s = df.format(progress);
                    detailHud.getDownloadProgressTV().setText(s + "%");
                }
                detailHud.getPb().setVisibility(View.VISIBLE);
                detailHud.getPb().setMax(mRdInfo.getTotalBytes());
                detailHud.getPb().setProgress(mRdInfo.getSoFarBytes());
                detailHud.getDownloadStatueTV().setVisibility(View.VISIBLE);
                detailHud.getDownloadStatueTV().setText(R.string.download_status_waite);
                detailHud.getDownloadBtn().setText(getString(R.string.download_status_waite));
                break;
            case -1:
                detailHud.getSpeedTV().setVisibility(View.GONE);
                detailHud.getDownloadStatueTV().setVisibility(View.VISIBLE);
                detailHud.getPb().setVisibility(View.VISIBLE);
                detailHud.getDownloadProgressTV().setVisibility(View.VISIBLE);
                detailHud.getDuringTv().setVisibility(View.GONE);
                detailHud.getFilenameTv().setText(mRdInfo.getFileName());
                // For status -1 the sub-status picks paused, paused because of mobile data, or
                // error with a retry button.
                if(mRdInfo.getSubStatus() == DownloadStatus.PAUSED){
                    detailHud.getDownloadBtn().setText(getString(R.string.download_status_download));
                    detailHud.getDownloadStatueTV().setText(R.string.download_paused);
                }else if(mRdInfo.getSubStatus() == DownloadStatus.PAUSED_BY_MOBILE){
                    detailHud.getDownloadBtn().setText(getString(R.string.download_status_download));
                    detailHud.getDownloadStatueTV().setText(R.string.download__pause_by_mobile);
                }else{
                    detailHud.getDownloadBtn().setText(getString(R.string.download_status_retry));
                    detailHud.getDownloadStatueTV().setText(R.string.download_status_error);
                }
                detailHud.getPb().setMax(mRdInfo.getTotalBytes());
                detailHud.getPb().setProgress(mRdInfo.getSoFarBytes());
                if (mRdInfo.getTotalBytes() > 0) {
                    float progress = (float) ((float) mRdInfo.getSoFarBytes() / (float) mRdInfo.getTotalBytes()) * 100;
                    DecimalFormat df = new DecimalFormat("0");//格式化小数
                    String s = df.format(progress);
                    detailHud.getDownloadProgressTV().setText(s + "%");
                }
                detailHud.getDownloadStatueTV().setTextColor(getResources().getColor(R.color.download_task_detail_error));
                break;

        }
        // This runs after every case: sub-status 2 replaces the status text, colours and button
        // label, while the else branch sets both text colours to black, replacing the colour
        // chosen inside the switch.
        if (mRdInfo.getSubStatus() == 2) {
            detailHud.getFilenameTv().setTextColor(getResources().getColor(R.color.download_localfile_remove));
            detailHud.getDownloadStatueTV().setTextColor(getResources().getColor(R.color.download_localfile_remove));
            detailHud.getDownloadStatueTV().setText(R.string.download_loacl_file_remove);
            detailHud.getDownloadBtn().setText(getString(R.string.download_status_download));
        } else {
            detailHud.getFilenameTv().setTextColor(getResources().getColor(R.color.black));
            detailHud.getDownloadStatueTV().setTextColor(getResources().getColor(R.color.black));
        }
    }

	/**
	 * Picks the largest unit not above the value: with si false, 1536 gives exp = 1, prefix "K"
	 * and "1.5 KB"; values below the unit come back as plain bytes, such as "512 B".
	 */
	public static String formatFileSize(long bytes, boolean si) {
		int unit = si ? 1000 : 1024;
		if (bytes < unit) return bytes + " B";
		int exp = (int) (Math.log(bytes) / Math.log(unit));
		String pre = (si ? "kMGTPE" : "KMGTPE").charAt(exp - 1) + "";
		return String.format("%.1f %sB", bytes / Math.pow(unit, exp), pre);
	}

    /**
     * Returns the part after the last slash: "a/b/c.mp4" gives "c.mp4", and a URL with no slash
     * comes back whole since lastIndexOf returns -1.
     */
    private String getFileName(String url) {
        String res = "";
        if (TextUtils.isEmpty(url)) {
            res = "";
        } else {
            url = url.trim();
            res = url.substring(url.lastIndexOf("/") + 1);
        }
        return res;
    }



    @Override
    public void onAction(DownloadTask task, ViewHolder viewHolder) {
        // The wifi-only preference defaults to true, so on a mobile network a confirm dialog is
        // shown unless the user turned it off; its continue button carries the task and row so it
        // can start the download.
        if(SharedPrefs.getBoolean(getContext(), "config", "only_download_by_wifi", true)&& NetworkUtils.getNetworkType(getContext()) == NetworkUtils.NetworkType.NET_MOBILE)
        {
            progressHud = new MoProgressHUD(getActivity());
            progressHud.showTwoButton(getContext().getString(R.string.download__task_continue_bymobile), getContext().getString(R.string.download__task_cancel), new DownloadFragmentCancelListener(this), getContext().getString(R.string.download__task_continue), new DownloadStartButtonListener(this, task, viewHolder));

        }else{
        	// All four checks must pass, free space is measured against the bytes still missing,
        	// and if any check fails nothing happens at all.
        	if (DownloadUtil.checkPermission("android.permission.WRITE_EXTERNAL_STORAGE", getContext())
        			&& DownloadUtil.isPathAvailable(task.getSavePath())
        			&& DownloadUtil.hasEnoughSpace(task.getTotalBytes() - task.getSoFarBytes())
        			&& DownloadUtil.checkNetwork()) {
        		startDownload(task);
        		((TextView)viewHolder.getView(R.id.is_start_pause)).setText(getContext().getString(R.string.pause));
                TextView speedNowTv = (TextView)viewHolder.getView(R.id.tv_file_speed);
            }
        }



    }

    private void startDownload(DownloadTask task) {
        // The task is turned into a parameter entity and sent to the presenter together with its
        // single file path.
        DownloadParamsEntity entity = DownloadUtil.toParamsEntity(task);
        String[] paths = {
                task.getFilePath()
        };
        downloadingPresenter.startTask(entity,paths);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // detailHud is only created in initListeners, so it may still be null if the view was
        // never built.
        if(detailHud != null){
            detailHud.unregistBroadcast();
        }
    }

    @Override
    public boolean isConsumed() {
        // Back is offered to the progress popup, then the detail popup, then the base class; both
        // popups are created in initListeners.
        Boolean isConsumed = progressHud.onPressBack();
        if (isConsumed) {
            return isConsumed;
        } else {
            isConsumed = detailHud.onPressBack();
            if (isConsumed) {
                return isConsumed;
            } else {
                return super.isConsumed();
            }
        }
    }

}
