/*
 * Lists DownloadTask items in an EmptyRecyclerView that falls back to an empty view, and keeps a
 * detail dialog in step with one task. The presenter pushes data through showTaskList. The list is
 * reloaded when the page becomes visible, when a link is created, and when a visible record
 * reaches state -3. The lifecycle hooks depend on their order: initView injects and assigns
 * presenter, initListeners builds the dialogs and adapter and loads items, and initObservers then
 * attaches the click listener to that adapter. onAction restarts a task only after preference,
 * permission, storage, space and network checks pass.
 */
package com.evsatix.player.own.views.impl.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.bfmovies.R;
import com.hwangjr.rxbus.RxBus;
import com.evsatix.common.adapter.recycler.ViewHolder;
import com.evsatix.downloader.model.DownloadTask;
import com.evsatix.player.base.view.impl.BaseFragment;
import com.evsatix.player.base2.PlaybackView;
import com.evsatix.player.bean.EventStartDownload;
import com.evsatix.player.common.AppHelper;
import com.evsatix.player.own.models.db.entity.DownloadParamsEntity;
import com.evsatix.player.own.models.db.entity.TaskInfoEntity;
import com.evsatix.player.own.models.db.entity.TorrentTaskEntity;
import com.evsatix.player.own.contract.ItemListView;
import com.evsatix.player.own.presenter.DownloadedPresenter;
import com.evsatix.player.own.views.DownloadListView;
import com.evsatix.player.own.views.adapter.DownloadedAdapter2;
import com.evsatix.player.utils.DownloadUtil;
import com.evsatix.player.utils.NetworkUtils;
import com.evsatix.player.utils.SharedPrefs;
import com.evsatix.player.widget.EmptyRecyclerView;
import com.evsatix.player.widget.dialog.BtTorrentFilesDialog;
import com.evsatix.player.widget.modialog.MoPlayDetailHUD;
import com.evsatix.player.widget.modialog.MoProgressHUD;

import java.text.DecimalFormat;
import java.util.List;

import javax.inject.Inject;

public class DownLoadedFragment extends BaseFragment<ItemListView>
    implements PlaybackView, DownloadedAdapter2.DownloadedActionListener, DownloadListView {

  @BindView(R.id.er_download_list)
  EmptyRecyclerView downloadList;
  @BindView(R.id.download_empty) View emptyView;
  @Inject DownloadedPresenter downloadPresenter;
  /**
   * Mirrors the user-visible hint; showRecord reloads items only while this is true.
   */
  protected boolean userVisible;
  MoProgressHUD progressHud;
  /**
   * Holds the same list instance handed to the adapter, so onAction can remove a row and resubmit
   * it. It is null until the first showTaskList call.
   */
  List<DownloadTask> downloadTasks;
  DownloadedAdapter2 adapter;
  private BtTorrentFilesDialog torrentFilesDialog;
  MoPlayDetailHUD playDetailHud;

  public static DownLoadedFragment newInstance() {
    return new DownLoadedFragment();
  }

  @Override
  public void setUserVisibleHint(boolean visible) {
    super.setUserVisibleHint(visible);

    // Becoming visible reloads the items through unselectAll, and presenter may still be null if
    // the hint arrives before initView.
    if (getUserVisibleHint()) {
      userVisible = true;
      unselectAll();
    } else {
      userVisible = false;
    }
  }

  protected void unselectAll() {
    if (presenter != null) {
      presenter.showItems();
    }
  }

  @Override
  protected View createView(Bundle savedInstanceState, LayoutInflater inflater, ViewGroup container) {
    return inflater.inflate(R.layout.fragment_download_ed, container, false);
  }

  /**
   * Only a record in state -3 triggers a reload, and only while the page is visible. Every other
   * state is ignored.
   */
  @Override public void showRecord(TaskInfoEntity originTaskInfoRecord, TorrentTaskEntity torrentTaskRecord) {
    // -3: task completed
    if (userVisible && originTaskInfoRecord.getState() == -3) {
      if (presenter != null) {
        presenter.showItems();
      }
    }
  }

  @Override public void onLinkCreated() {
    if (presenter != null) {
      presenter.showItems();
    }
  }

  @Override protected void initView() {
    // initListeners dereferences presenter without a null check, so this assignment has to happen
    // before it runs.
    component.inject(this);
    presenter = downloadPresenter;
  }

  @Override protected void initListeners() {
    super.initListeners();
    progressHud = new MoProgressHUD(getActivity());
    playDetailHud = new MoPlayDetailHUD(getContext());
    // Paired with the unregistBroadcast call in onDestroy.
    playDetailHud.registBroadcast();
    // Starts with no data; the rows arrive later through showTaskList.
    adapter = new DownloadedAdapter2(AppHelper.getContext(), null);
    adapter.setListener(this);
    downloadList.setLayoutManager(new LinearLayoutManager(getContext()));
    downloadList.setAdapter(adapter);
    downloadList.setEmptyView(emptyView);
    presenter.showItems();
  }

  @Override
  protected void initObservers() {
    // Relies on adapter having been created in initListeners.
    adapter.setItemClickListener(new DownloadedItemClickListener(this));
    super.initObservers();
  }

  @Override public void showTaskList(List<DownloadTask> downloadList) {
    this.downloadTasks = downloadList;
    adapter.replaceAll(downloadList);
  }

  /**
   * Does nothing unless the detail dialog exists, is showing, and displays the task with this id.
   */
  void refreshDetailIfMatch(DownloadTask downloadTask) {
    if (playDetailHud == null || !playDetailHud.isShow() || downloadTask.getId() != playDetailHud.getDownloadTaskId()) {
      return;
    }
    updateDetailView(downloadTask);
  }

  /**
   * Sets the visibility, texts, progress bar and percentage of each dialog widget from the task
   * status. Any other status leaves the widgets as they were, though the local-status block below
   * still runs. The percentage is completed/total*100 formatted with DecimalFormat "0", which
   * rounds half-even. For example, 512 of 2048 gives "25%", while 12.5 gives "12%". When the total
   * length is 0 the percentage is not computed, which avoids a division by zero, and the previous
   * text stays.
   */
  private void updateDetailView(DownloadTask downloadTask) {
    // -3: completed, -2: paused, -1: error, 3: downloading
    switch (downloadTask.getStatus()) {
      case -3:
        playDetailHud.getSpeedTV().setVisibility(View.GONE);
        playDetailHud.getDownloadStatueTV().setVisibility(View.VISIBLE);
        playDetailHud.getPb().setVisibility(View.GONE);
        playDetailHud.getDownloadProgressTV().setVisibility(View.GONE);
        playDetailHud.getDuringTv().setVisibility(View.GONE);
        playDetailHud.getFilenameTv().setText(downloadTask.getName());
        playDetailHud.getDownloadBtn().setText(getString(R.string.download_status_play));
        playDetailHud.getDownloadStatueTV().setText(R.string.download_status_completed);
        playDetailHud.getDownloadStatueTV().setTextColor(getResources().getColor(R.color.theme_color_2));
        break;
      case -2:
        playDetailHud.getSpeedTV().setVisibility(View.GONE);
        playDetailHud.getDownloadStatueTV().setVisibility(View.VISIBLE);
        playDetailHud.getPb().setVisibility(View.VISIBLE);
        playDetailHud.getDownloadProgressTV().setVisibility(View.VISIBLE);
        playDetailHud.getDuringTv().setVisibility(View.GONE);
        playDetailHud.getFilenameTv().setText(downloadTask.getName());
        playDetailHud.getDownloadBtn().setText(getString(R.string.download_status_download));
        playDetailHud.getDownloadStatueTV().setText(R.string.download_paused);
        playDetailHud.getPb().setMax(downloadTask.getTotalLength());
        playDetailHud.getPb().setProgress(downloadTask.getCompletedLength());
        if (downloadTask.getTotalLength() > 0) {
          float percentCompleted = (float) downloadTask.getCompletedLength() / (float) downloadTask.getTotalLength() * 100f;
          DecimalFormat df = new DecimalFormat("0");
          String download_progress = df.format(percentCompleted);
          playDetailHud.getDownloadProgressTV().setText(download_progress + "%");
        }
        playDetailHud.getDownloadStatueTV().setTextColor(getResources().getColor(R.color.download_task_detail_error));
        break;
      case -1:
        playDetailHud.getSpeedTV().setVisibility(View.GONE);
        playDetailHud.getDownloadStatueTV().setVisibility(View.VISIBLE);
        playDetailHud.getPb().setVisibility(View.VISIBLE);
        playDetailHud.getDownloadProgressTV().setVisibility(View.VISIBLE);
        playDetailHud.getDuringTv().setVisibility(View.GONE);
        playDetailHud.getFilenameTv().setText(downloadTask.getName());
        playDetailHud.getDownloadBtn().setText(getString(R.string.download_status_retry));
        playDetailHud.getDownloadStatueTV().setText(R.string.download_status_error);
        playDetailHud.getPb().setMax(downloadTask.getTotalLength());
        playDetailHud.getPb().setProgress(downloadTask.getCompletedLength());
        if (downloadTask.getTotalLength() > 0) {
          float percentCompleted = (float) downloadTask.getCompletedLength() / (float) downloadTask.getTotalLength() * 100f;
          DecimalFormat df = new DecimalFormat("0");
          String download_progress = df.format(percentCompleted);
          playDetailHud.getDownloadProgressTV().setText(download_progress + "%");
        }
        playDetailHud.getDownloadStatueTV().setTextColor(getResources().getColor(R.color.download_task_detail_error));
        break;
      case 3:
        playDetailHud.getSpeedTV().setVisibility(View.VISIBLE);
        playDetailHud.getDownloadStatueTV().setVisibility(View.VISIBLE);
        playDetailHud.getPb().setVisibility(View.VISIBLE);
        playDetailHud.getDownloadProgressTV().setVisibility(View.VISIBLE);
        playDetailHud.getDuringTv().setVisibility(View.GONE);
        playDetailHud.getFilenameTv().setText(downloadTask.getName());
        // A speed given as the literal string "null" is treated like a missing speed.
        if (downloadTask.getSpeed() != null && !"null".equals(downloadTask.getSpeed())) {
          playDetailHud.getSpeedTV().setText(downloadTask.getSpeed() + "KB/S");
        } else {
          playDetailHud.getSpeedTV().setText("");
        }
        if (downloadTask.getTotalLength() > 0) {
          float percentCompleted = (float) downloadTask.getCompletedLength() / (float) downloadTask.getTotalLength() * 100f;
          DecimalFormat df = new DecimalFormat("0");
          String download_progress = df.format(percentCompleted);
          playDetailHud.getDownloadProgressTV().setText(download_progress + "%");
        }
        playDetailHud.getDownloadBtn().setText(getString(R.string.pause));
        playDetailHud.getPb().setMax(downloadTask.getTotalLength());
        playDetailHud.getPb().setProgress(downloadTask.getCompletedLength());
        playDetailHud.getDownloadStatueTV().setText(R.string.download_status_downloading);
        playDetailHud.getDownloadStatueTV().setTextColor(getResources().getColor(R.color.theme_color_2));
        break;
    }
    // 2: local file removed
    if (downloadTask.getLocalStatus() == 2) {
      playDetailHud.getFilenameTv().setTextColor(getResources().getColor(R.color.download_localfile_remove));
      playDetailHud.getDownloadStatueTV().setTextColor(getResources().getColor(R.color.download_localfile_remove));
      playDetailHud.getDownloadStatueTV().setText(R.string.download_loacl_file_remove);
      playDetailHud.getDownloadBtn().setText(getString(R.string.download_status_download));
    } else {
      playDetailHud.getFilenameTv().setTextColor(getResources().getColor(R.color.black));
      playDetailHud.getDownloadStatueTV().setTextColor(getResources().getColor(R.color.black));
    }
  }

  //格式化文件大小 si：是否为SI单位
  public static String formatFileSize(long bytes, boolean si) {
    int unit = si ? 1000 : 1024;
    if (bytes < unit) return bytes + " B";
    int exp = (int) (Math.log(bytes) / Math.log(unit));
    String pre = (si ? "kMGTPE" : "KMGTPE").charAt(exp - 1) + "";
    return String.format("%.1f %sB", bytes / Math.pow(unit, exp), pre);
  }

  /**
   * Returns the text after the last '/', or the whole trimmed string when there is none. For
   * example, "/sdcard/a/b.mp4" gives "b.mp4". Null or empty input gives "".
   */
  private String getFileName(String filePath) {
    if (TextUtils.isEmpty(filePath)) return "";
    filePath = filePath.trim();
    int index = filePath.lastIndexOf("/");
    return filePath.substring(index + 1);
  }

  /**
   * When the Wi-Fi-only preference is on (it defaults to true) and the device is on mobile data, a
   * two-button prompt asks first, and its start listener receives the task and its holder.
   * Otherwise the storage permission, storage location, free space and network are checked in that
   * order. If any check fails, this method does nothing further.
   */
  @Override public void onAction(DownloadTask taskInfoEntity, ViewHolder holder) {
    if (SharedPrefs.getBoolean(getContext(), "config", "only_download_by_wifi", true) && NetworkUtils.getNetworkType(
        getContext()) == NetworkUtils.NetworkType.NET_MOBILE) {
      progressHud.showTwoButton(getContext().getString(R.string.download__task_continue_bymobile),
          getContext().getString(R.string.download__task_cancel), new DownloadedFragmentCancelListener(this),
          getContext().getString(R.string.download__task_continue),
          new DownloadedStartButtonListener(this, taskInfoEntity, holder));
    } else if (DownloadUtil.checkPermission("android.permission.WRITE_EXTERNAL_STORAGE", getContext())) {
      if (DownloadUtil.checkExternalStorage(taskInfoEntity.getDownloadPathType())) {
        if (DownloadUtil.hasEnoughSpace(taskInfoEntity.getTotalLength())) {
          if (DownloadUtil.checkNetwork()) {
            // Deletes the stored record first, then marks the row as paused, removes the task from
            // the list and redraws the list.
            deleteTaskRecord(taskInfoEntity);
            //重新下载
            ((TextView) holder.getView(R.id.tv_status)).setText(getContext().getString(R.string.pause));
            // Removal uses DownloadTask equality against the list kept from showTaskList.
            downloadTasks.remove(taskInfoEntity);
            adapter.replaceAll(downloadTasks);
            // Posts under the tag "selecte_download_count" so that subscribers can start the
            // download.
            RxBus.get().post("selecte_download_count", new EventStartDownload(true));
          }
        }
      }
    }
  }

  /**
   * Wraps the single file id of the task in a one-element array for the presenter delete call.
   */
  void deleteTaskRecord(DownloadTask downloadTaskInfo) {
    DownloadParamsEntity downloadTask = DownloadUtil.toParamsEntity(downloadTaskInfo);
    String[] fileIds = new String[1];
    fileIds[0] = downloadTaskInfo.getFileId();
    downloadPresenter.deleteTask(downloadTask, fileIds);
  }

  @Override public void onDestroy() {
    super.onDestroy();
    // The null check covers a fragment destroyed before initListeners created the dialog.
    if (playDetailHud != null) {
      playDetailHud.unregistBroadcast();
    }
  }

  /**
   * Offers the back press to the progress dialog, then the detail dialog, then the base class. The
   * first one that returns true stops the chain.
   */
  @Override
  public boolean isConsumed() {
    Boolean consumed = progressHud.onPressBack();
    if (!consumed) {
      consumed = playDetailHud.onPressBack();
      if (!consumed) {
        consumed = super.isConsumed();
      }
    }
    return consumed;
  }
}
