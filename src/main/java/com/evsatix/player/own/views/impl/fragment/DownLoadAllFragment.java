/*
 * Fragment that lists every download task and lets the user start them. createView finds the
 * views, and initView injects DownloadedListPresenter and installs it as the base class's
 * presenter. initListeners builds the adapter, scroll listener and HUDs, then asks the presenter
 * to load. The presenter later pushes the whole list through showDownloadTasks, new tasks through
 * addDownloadTask and progress through showRecord, which changes task objects in place. Before
 * starting a task, the fragment applies the Wi-Fi-only setting and checks permission, free space
 * and network.
 */
package com.evsatix.player.own.views.impl.fragment;

import android.Manifest;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bfmovies.R;
import com.evsatix.downloader.model.DownloadTask;
import com.evsatix.player.base.view.impl.BaseFragment;
import com.evsatix.player.base2.PlaybackView;
import com.evsatix.player.own.contract.LoadingView;
import com.evsatix.player.own.models.db.entity.TaskInfoEntity;
import com.evsatix.player.own.models.db.entity.TorrentTaskEntity;
import com.evsatix.player.own.presenter.DownloadedListPresenter;
import com.evsatix.player.own.views.DownloadTaskView;
import com.evsatix.player.own.views.adapter.DownloadIngAdapter;
import com.evsatix.player.utils.DownloadUtil;
import com.evsatix.player.utils.NetworkUtils;
import com.evsatix.player.utils.SharedPrefs;
import com.evsatix.player.widget.EmptyRecyclerView;
import com.evsatix.player.widget.WrapLinearLayoutManager;
import com.evsatix.player.widget.modialog.MoPlayDetailHUD;
import com.evsatix.player.widget.modialog.MoProgressHUD;

import java.util.List;

import javax.inject.Inject;

/**
 * 全部下载任务列表
 */
public class DownLoadAllFragment extends BaseFragment<LoadingView>
        implements PlaybackView, DownloadTaskView, DownloadIngAdapter.OnTaskActionListener {
    /**
     * Given emptyView in initListeners, to show when the list has no rows.
     */
    EmptyRecyclerView downloadList;
    View emptyView;
    @Inject
    DownloadedListPresenter downloadPresenter;
    DownloadIngAdapter adapter;
    /**
     * The last list passed to showDownloadTasks. It stays null until then, and showRecord ignores
     * updates while it is null.
     */
    List<DownloadTask> taskList;
    MoPlayDetailHUD playDetailHud;
    /**
     * Set in initListeners to the same object as playDetailHud, so it is not a second HUD.
     */
    MoPlayDetailHUD progressHud;
    /**
     * Two-button dialog that asks before a download starts over mobile data.
     */
    MoProgressHUD confirmDialog;
    /**
     * While true, showRecord still updates task data but skips redrawing the row.
     */
    boolean isScrolling = false;

    public static DownLoadAllFragment newInstance() {
        return new DownLoadAllFragment();
    }

    /**
     * Queues the task in the shared DownloadUtil after converting it to its parameter entity; the
     * 1 is passed through as is.
     */
    static void startDownloadTask(DownLoadAllFragment fragment, DownloadTask task) {
        DownloadUtil.getInstance().addTask(DownloadUtil.toParamsEntity(task), 1);
    }

    /**
     * Chooses the detail HUD's button label from the task status. A status of -3 gives the play
     * label, -2 and -1 give the download label, and any other value, for example 0, gives the
     * pause label.
     */
    static void updateDownloadButton(DownLoadAllFragment fragment, DownloadTask task) {
        switch (task.getStatus()) {
            case -3:
                fragment.playDetailHud.getDownloadBtn().setText(fragment.getString(R.string.download_status_play));
                break;
            case -2:
            case -1:
                fragment.playDetailHud.getDownloadBtn().setText(fragment.getString(R.string.download_status_download));
                break;
            default:
                fragment.playDetailHud.getDownloadBtn().setText(fragment.getString(R.string.pause));
                break;
        }
    }

    @Override
    protected View createView(Bundle savedInstanceState, LayoutInflater inflater, ViewGroup container) {
        // Only the layout and the two views are set up here; the adapter is wired later in
        // initListeners.
        View view = inflater.inflate(R.layout.fragment_download_all, container, false);
        downloadList = (EmptyRecyclerView) view.findViewById(R.id.er_download_all_list);
        emptyView = view.findViewById(R.id.download_empty);
        return view;
    }

    @Override
    protected void initView() {
        // inject fills downloadPresenter, and that same instance then becomes the base presenter
        // that the other methods call.
        component.inject(this);
        presenter = downloadPresenter;
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // The adapter starts with no tasks until showDownloadTasks supplies them.
        adapter = new DownloadIngAdapter(getContext(), null);
        adapter.setActionListener(this);
        adapter.setItemClickListener(new DownloadAllTaskListener(this));
        // With no item animator, the frequent notifyItemChanged calls from showRecord redraw rows
        // in place, without RecyclerView's default change animation.
        downloadList.setItemAnimator(null);
        downloadList.setLayoutManager(new WrapLinearLayoutManager(getContext()));
        downloadList.setAdapter(adapter);
        downloadList.setEmptyView(emptyView);
        downloadList.addOnScrollListener(new DownloadScrollListener2(this));
        playDetailHud = new MoPlayDetailHUD(getContext());
        progressHud = playDetailHud;
        // Registers the HUD's broadcast receiver; onDestroy unregisters it.
        playDetailHud.registBroadcast();
        confirmDialog = new MoProgressHUD(getActivity());
        // Starts the first load; the tasks come back later through showDownloadTasks.
        presenter.showLoading();
    }

    @Override
    public void showDownloadTasks(List<DownloadTask> tasks) {
        // Kept so that showRecord can find tasks by id.
        taskList = tasks;
        adapter.setTasks(tasks);
        // A full redraw, because the whole list may have changed.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void addDownloadTask(DownloadTask task) {
        // The adapter adds the task itself; taskList is not touched here.
        adapter.addTask(task);
    }

    @Override
    public void showRecord(TaskInfoEntity info, TorrentTaskEntity entity) {
        // Updates are dropped if they arrive before the first list or without a record.
        if (info == null || taskList == null) {
            return;
        }
        // Linear scan that compares each task's id with info.getType(). Every matching task gets
        // size, progress, state, priority and name copied in, and its row is redrawn. For example,
        // a match at index 2 calls notifyItemChanged(2).
        for (int i = 0; i < taskList.size(); i++) {
            DownloadTask task = taskList.get(i);
            if (task.getId() == info.getType()) {
                task.setTotal(info.getSize());
                task.setDownloaded(info.getDownloaded());
                task.setState(info.getState());
                task.setPriority(String.valueOf(info.getPriority()));
                task.setDuring(info.getName());
                // While scrolling, the data still changes but the row keeps showing old values
                // until it is next bound.
                if (!isScrolling) {
                    adapter.notifyItemChanged(i);
                }
            }
        }
    }

    @Override
    public void onLinkCreated() {
        // Reloads the list after a link is created, but only once a presenter has been set.
        if (presenter != null) {
            presenter.showLoading();
        }
    }

    @Override
    public void onTaskAction(DownloadTask task, DownloadIngAdapter.DownloadIngViewHolder holder) {
        // The Wi-Fi-only setting defaults to true when it was never saved. On mobile data the user
        // is asked first: StartDownloadClickListener2 continues the download and
        // DismissFragmentClickListener cancels it.
        if (SharedPrefs.getBoolean(getContext(), "config", "only_download_by_wifi", true)
                && NetworkUtils.getNetworkType(getContext()) == NetworkUtils.NetworkType.NET_MOBILE) {
            confirmDialog.showTwoButton(getString(R.string.download__task_continue_bymobile),
                    getString(R.string.download__task_cancel), new DismissFragmentClickListener(this),
                    getString(R.string.download__task_continue), new StartDownloadClickListener2(this, task, holder));
        } else if (DownloadUtil.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, getContext())
                && DownloadUtil.hasEnoughSpace(task.getTotalBytes() - task.getSoFarBytes())
                && DownloadUtil.checkNetwork()) {
            startDownloadTask(this, task);
            // The row's button switches to the pause label at once, without waiting for a status
            // update.
            holder.startPauseView.setText(getString(R.string.pause));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before initListeners has created the HUD.
        if (playDetailHud != null) {
            playDetailHud.unregistBroadcast();
        }
    }

    @Override
    public boolean isConsumed() {
        // A back press goes first to the confirm dialog, then to the detail HUD, then to the base
        // class. The first one that returns true consumes it.
        return confirmDialog.onPressBack() || playDetailHud.onPressBack() || super.isConsumed();
    }
}
