/*
 * Lets the user select downloaded or unfinished tasks and delete them after a confirmation dialog.
 * The presenter supplies the list through showDownloadTasks. While the screen is resumed, a
 * broadcast receiver copies progress updates into matching tasks and refreshes their rows.
 * Select-all and the delete icon work on the tasks' selected flags, with selectionMode and
 * allSelected driving the title, label and icon.
 */
package com.evsatix.player.own.views.impl.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bfmovies.R;
import com.evsatix.downloader.model.DownloadTask;
import com.evsatix.player.base.view.impl.BaseActivity;
import com.evsatix.player.own.models.db.entity.TaskInfoEntity;
import com.evsatix.player.own.contract.LoadingView;
import com.evsatix.player.own.presenter.DownloadedListPresenter;
import com.evsatix.player.own.views.DownloadItemAnimator;
import com.evsatix.player.own.views.DownloadTaskView;
import com.evsatix.player.own.views.adapter.DownloadedAdapter;
import com.evsatix.player.utils.DownloadUtil;
import com.evsatix.player.widget.EmptyRecyclerView;
import com.evsatix.player.widget.modialog.MoProgressHUD;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class DownLoadDeleteTaskActivity
        extends BaseActivity<LoadingView> implements View.OnClickListener, DownloadTaskView {
    @BindView(R.id.er_download_task_view)
    EmptyRecyclerView downloadTaskView;
    DownloadedAdapter adapter;
    /**
     * Null until showDownloadTasks assigns the presenter's list.
     */
    List<DownloadTask> tasks;
    @BindView(R.id.iv_delete)
    ImageView tvDelete;
    @BindView(R.id.tv_return)
    TextView tvReturn;
    @BindView(R.id.tv_select_all)
    TextView tvSelectAll;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.download_empty)
    View emptyView;
    @Inject
    DownloadedListPresenter presenter8;
    MoProgressHUD progressHud;
    /**
     * True while at least one task is selected; deleteSelectedTasks does nothing while it is
     * false.
     */
    boolean selectionMode = false;
    private int pendingCount = 0;
    private int completedCount = 0;
    /**
     * Whether every task is selected; toggleSelectAll uses it to decide which way to flip all
     * tasks.
     */
    private boolean allSelected = false;
    /**
     * Reads a TaskInfoEntity from the "data" extra. Intents without extras or without that entry
     * are ignored, and any exception, such as a different serializable type, is printed rather
     * than thrown.
     */
    BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                Bundle bundle = intent.getExtras();
                if (bundle != null) {
                    TaskInfoEntity info = (TaskInfoEntity) bundle
                            .getSerializable("data");
                    if (info != null) {
                        updateTask(info);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    protected void initDependencies() {
        setContentView(R.layout.activity_download_delete_task_list);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        progressHud = new MoProgressHUD(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered in onResume and unregistered in onPause, so progress updates only arrive
        // while the screen is in the foreground.
        registerDownloadReceiver();
    }

    private void registerDownloadReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("HTTP_UPDATE_PROGRESS");
        // RECEIVER_NOT_EXPORTED, available from API 33, keeps broadcasts sent by other apps from
        // being delivered.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(downloadReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(downloadReceiver, intentFilter);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(downloadReceiver);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * Every task whose type equals the update's type gets its total, downloaded bytes, state and
     * priority (as text) replaced. State -3 refreshes the whole list, while other states refresh
     * only that row. If tasks is still null, the loop throws and the exception is printed.
     */
    private void updateTask(TaskInfoEntity info) {
        try {
            for (int i = 0; i < tasks.size(); i++) {
                DownloadTask task = tasks.get(i);
                if (info.getType() == task.getType()) {
                    task.setTotal(info.getSize());
                    task.setDownloaded(info.getDownloaded());
                    task.setState(info.getState());
                    task.setPriority(String.valueOf(info.getPriority()));
                    if (info.getState() == -3) {
                        task.setState((byte) -3);
                        adapter.notifyDataSetChanged();
                    } else {
                        adapter.notifyItemChanged(i);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void initContentView() {
        activityComponent.inject(this);
        // Puts the injected presenter into the base class's presenter field; initViews calls
        // presenter.showLoading and relies on this having run first.
        this.presenter = presenter8;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The adapter starts with whatever tasks holds now, which is null before showDownloadTasks
        // has run; later lists reach it through replaceAll.
        adapter = new DownloadedAdapter(this, this.tasks);
        RecyclerView.ItemAnimator animator = new DownloadItemAnimator();
        downloadTaskView.setItemAnimator(animator);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this.getApplicationContext());
        downloadTaskView.setLayoutManager(layoutManager);
        downloadTaskView.setAdapter(adapter);
        downloadTaskView.setEmptyView(emptyView);
        presenter.showLoading();
    }

    @Override
    protected void initData() {
        super.initData();
        tvReturn.setOnClickListener(this);
        tvSelectAll.setOnClickListener(this);
        tvDelete.setOnClickListener(this);
        adapter.setItemClickListener(new DeleteTaskItemClickListener(this));
    }

    @Override
    public void onClick(View v) {
        // Deletion proceeds only when checkPermission returns true for write storage; otherwise
        // this click does nothing here.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_return:
                finish();
                break;
            case R.id.tv_select_all:
                toggleSelectAll();
                break;
            case R.id.iv_delete:
                if (DownloadUtil.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, this)) {
                    deleteSelectedTasks();
                }
                break;
        }
    }

    /**
     * Counts selected tasks as completed (state -3) or unfinished, and sums completed totals and
     * unfinished downloaded bytes. The counts pick one of three messages: unfinished only,
     * completed only, or both. Example: completed tasks of 1000 and 2000 bytes plus one unfinished
     * list-type-2 task give counts 2 and 1 and size 3000, shown as "2.9 KB" with the mixed
     * message.
     */
    private void deleteSelectedTasks() {
        if (selectionMode) {
            List<DownloadTask> rmTasks = new ArrayList<>();
            int completedTaskCount = 0;
            int progressTaskCount = 0;
            long size = 0L;
            for (DownloadTask task : tasks) {
                if (task.isSelected()) {
                    if (task.getState() == -3) {//已完成
                        completedTaskCount++;
                        if (task.getListType() != 2) {//类型为2的任务不计入大小
                            size += task.getTotal();
                        }
                    } else {//未完成
                        progressTaskCount++;
                        if (task.getListType() != 2) {
                            size += task.getDownloaded();
                        }
                    }
                    rmTasks.add(task);
                }
            }
            String originFileSize = formatSize(size, false);
            String showTile;
            if (completedTaskCount == 0) {
                showTile = String.format(getString(R.string.download_delete_task_tips_progress_task), progressTaskCount);
            } else if (progressTaskCount == 0) {
                showTile = String.format(getString(R.string.download_delete_task_tips_completed_task), completedTaskCount);
            } else {
                showTile = String.format(getString(R.string.download_delete_task_tips_completed_and_progress_task),
                        completedTaskCount, progressTaskCount);
            }
            // Nothing is deleted here; the selected tasks go to DeleteConfirmListener along with
            // the dialog text and size.
            progressHud.showDownloadDeleteTask(showTile, originFileSize, new DeleteConfirmListener(this, rmTasks));
        }
    }


    /**
     * exp is floor(log(size)/log(unit)) and picks the prefix letter. For example, 1536 in binary
     * units gives exp 1, "K" and 1.5, so "1.5 KB". Anything under the unit, including 0 and
     * negatives, prints as plain bytes such as "512 B". The decimal point follows the default
     * locale.
     */
    private String formatSize(long size, boolean si) {
        int unit = si ? 1000 : 1024;
        if (size < unit) return size + " B";
        int exp = (int) (Math.log(size) / Math.log(unit));
        String pre = (si ? "kMGTPE" : "KMGTPE").charAt(exp - 1) + "";
        return String.format("%.1f %sB", size / Math.pow(unit, exp), pre);
    }

    /**
     * Recounts the selected tasks and sets allSelected, the select-all label, the title with the
     * count and the delete icon to match. Example: 2 of 3 selected gives allSelected false and a
     * title formatted with 2. For a null or empty list the count stays 0, so selection mode turns
     * off while allSelected keeps its old value.
     */
    final void updateSelectionState() {
        int size = 0;
        if (tasks != null && tasks.size() > 0) {
            for (DownloadTask task : tasks) {
                size = task.isSelected() ? size + 1 : size;
            }
            if (size == tasks.size()) {
                allSelected = true;
                tvSelectAll.setText(getString(R.string.cancel_select_all));
            } else {
                allSelected = false;
                tvSelectAll.setText(getString(R.string.select_all));
            }
        }
        if (size == 0) {
            selectionMode = false;
            tvTitle.setText(getString(R.string.download_delete_task_title));
            tvDelete.setImageResource(R.drawable.icon_download_delete_sel);
        } else {
            String title = String.format(getString(R.string.download_delete_task_title_selected), size);
            tvTitle.setText(title);
            selectionMode = true;
            tvDelete.setImageResource(R.drawable.download_delete);
        }

    }

    /**
     * Sets every task to the opposite of allSelected, so a partial selection becomes a full one,
     * then flips allSelected and updates the label, title, icon and selectionMode. A null or empty
     * list leaves everything unchanged.
     */
    private void toggleSelectAll() {
        if (tasks != null && tasks.size() > 0) {
            for (DownloadTask task : tasks) {
                task.setSelected(!allSelected);// reverse
            }
            if (allSelected) {
                allSelected = false;
                selectionMode = false;
                tvSelectAll.setText(getString(R.string.select_all));
                tvTitle.setText(getString(R.string.download_delete_task_title));
                tvDelete.setImageResource(R.drawable.icon_download_delete_sel);
            } else {
                allSelected = true;
                tvSelectAll.setText(getString(R.string.cancel_select_all));
                selectionMode = true;
                String title = String.format(getString(R.string.download_delete_task_title_selected), tasks.size());
                tvTitle.setText(title);
                tvDelete.setImageResource(R.drawable.icon_download_task_delete);
            }
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void showDownloadTasks(List<DownloadTask> downloadTasks) {
        // tasks now refers to the presenter's list, so later progress updates and selection
        // changes act on that same list.
        this.tasks = downloadTasks;
        adapter.replaceAll(downloadTasks);
    }

    @Override
    public void addDownloadTask(DownloadTask downloadTask) {
    }
}
