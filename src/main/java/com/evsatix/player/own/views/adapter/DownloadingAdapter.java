/*
 * Binds each DownloadTask into a row showing its name, icon, size, a progress bar, speed and
 * remaining-time text, and a start/pause button. bindDownloadingItem first fills the fixed fields,
 * then sets the button, progress and speed text in a switch on task.getStatus(). The sub-status 2
 * check runs after the switch and overrides the button and speed text. Each bind gives the button
 * a DownloadingClickListener that holds the button and speed views so a tap can update them at
 * once. setEnabled(false) makes binding skip rows entirely.
 */
package com.evsatix.player.own.views.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bfmovies.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.evsatix.common.adapter.recycler.BaseRecyclerAdapter;
import com.evsatix.common.adapter.recycler.ViewHolder;
import com.evsatix.common.util.PreferenceUtils;
import com.evsatix.downloader.core.DownloadInfoManager;
import com.evsatix.downloader.core.DownloadManager2;
import com.evsatix.downloader.core.DownloadStatus;
import com.evsatix.downloader.entity.DownloadInfo;
import com.evsatix.downloader.model.DownloadTask;
import com.evsatix.player.common.AppHelper;
import com.evsatix.player.utils.FileUtils2;
import com.evsatix.player.widget.Progressbar;

import java.util.List;

public class DownloadingAdapter extends BaseRecyclerAdapter {

    @Override
    protected void convert(int position, ViewHolder holder, Object obj) {
        // The constructor only takes a List<DownloadTask>, which keeps this cast valid.
        DownloadTask task = (DownloadTask) obj;
        convertItem(position, holder, task);
    }

    private static String TAG = "DownloadingAdapter";

    public DownloadingAdapter(Context context, List<DownloadTask> list) {
        super(context, R.layout.view_download_ing_item, list);
    }

    /**
     * Package-private so DownloadingClickListener can call it. It is invoked without a null check,
     * so it must be set through setActionListener before rows are tapped.
     */
    DownloadingActionListener listener;

    public void setActionListener(DownloadingActionListener listener) {
        this.listener = listener;
    }

    protected void convertItem(int position, ViewHolder holder, final DownloadTask task) {
        // When disabled, the row is left untouched and keeps whatever the previous bind put in it.
        if (enabled) {
            bindDownloadingItem(holder, task);
        }
    }

    /**
     * Format byte length to KB or MB or GB or EB or PB. eg.
     *
     * @param bytes byte length we want to format
     * @param si    whether in SI units or not
     * @return formatted string
     */
    public static String formatSize(long bytes, boolean si) {
        // For example, 5242880 bytes in base 1024 gives log ratio about 2.23, so exp is 2, the
        // prefix 'M', and 5242880 / 1048576 = 5.0, shown as "5.0 MB". With si true, 1500 gives
        // "1.5 kB".
        int unit = si ? 1000 : 1024;
        if (bytes < unit) {
            return bytes + " B";
        }
        int exp = (int) (Math.log(bytes) / Math.log(unit));
        String pre = (si ? "kMGTPE" : "KMGTPE").charAt(exp - 1) + "";
        return String.format("%.1f %sB", bytes / Math.pow(unit, exp), pre);
    }

    /**
     * item bind
     */
    private void bindDownloadingItem(final ViewHolder holder, final DownloadTask task) {
        // The views are final so the click listener built below can capture the button and speed
        // view.
        final TextView isStartPause = (TextView) holder.getView(R.id.is_start_pause);
        final TextView tvSize = (TextView) holder.getView(R.id.tv_size);//总大小
        final TextView tvFileName = (TextView) holder.getView(R.id.tv_file_name);
        final TextView tvFileSpeed = (TextView) holder.getView(R.id.tv_file_speed);//速度
        final TextView tvLefTime = (TextView) holder.getView(R.id.tv_left_time);
        final Progressbar pb = (Progressbar) holder.getView(R.id.pb);
        tvFileName.setText(task.getName());
        ImageView imageView = (ImageView) holder.getView(R.id.iv_icon);
        Glide.with(context)
                .load(task.getIconUrl())
                .placeholder(R.drawable.icon_img_none).diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(imageView);
        // An unknown or zero total leaves the size blank instead of showing "0 B".
        if (task.getTotalBytes() > 0)
            tvSize.setText(formatSize(task.getTotalBytes(), false));
        else
            tvSize.setText("");
        // The listener is attached before the switch. It holds this row's button and speed view so
        // it can change their text directly on tap.
        isStartPause.setOnClickListener(new DownloadingClickListener(this, task, holder, isStartPause, tvFileSpeed));
        // Status values with no case fall through untouched, leaving the row's previous text,
        // progress and visibility in place.
        switch (task.getStatus()) {
            // Only the remaining-time text is cleared. The button label, speed text and progress
            // bar stay as the last bind left them.
            case -3:
                tvLefTime.setText("");
                break;
            case -2://已暂停
                pb.setVisibility(View.VISIBLE);
                isStartPause.setText(context.getString(R.string.download_status_download));
                pb.setMax(task.getTotalBytes());
                pb.setProgress(task.getDownloadedBytes());
                tvFileSpeed.setText(context.getString(R.string.download_paused));
                tvLefTime.setText("");
                break;
            case -1://下载出错
                pb.setVisibility(View.VISIBLE);
                // An error status is shown as paused when the sub-status is STATE_PAUSED or
                // STATE_PAUSED_BY_MOBILE. Only other sub-statuses get the retry label and error
                // text.
                if (task.getSubStatus() == (DownloadStatus.STATE_PAUSED)) {
                    isStartPause.setText(context.getString(R.string.download_status_download));
                    tvFileSpeed.setText(context.getString(R.string.download_paused));
                    tvLefTime.setText("");
                } else if (task.getSubStatus() == (DownloadStatus.STATE_PAUSED_BY_MOBILE)) {
                    isStartPause.setText(context.getString(R.string.download_status_download));
                    tvFileSpeed.setText(context.getString(R.string.download_paused));
                    // Only the mobile-pause case puts a reason in the remaining-time slot.
                    tvLefTime.setText(context.getString(R.string.download__pause_by_mobile));
                } else {
                    isStartPause.setText(context.getString(R.string.download_status_retry));
                    tvFileSpeed.setText(context.getString(R.string.download_status_error));
                    tvLefTime.setText("");
                }
                break;
            case 0:
            case 2:
            case 3:
            case 5:
            case 6:
                // Looked up by task id. Whether it is null only matters when no speed is known.
                DownloadInfo downloadInfo = DownloadInfoManager.getInstance().getDownloadInfo(task.getId());
                pb.setVisibility(View.VISIBLE);
                // Both a null speed and the literal text "null" count as no speed. The parsed
                // value is multiplied by 1024 before formatting, so "200" passes 204800 to
                // formatFileSize and "/S" is appended. A non-numeric string would make
                // Long.valueOf throw NumberFormatException.
                if (task.getSpeed() != null && !"null".equals(task.getSpeed())) {
                    isStartPause.setText(context.getString(R.string.pause));
                    long speed = Long.valueOf(task.getSpeed());
                    tvFileSpeed.setText(FileUtils2.formatFileSize(speed * 1024) + "/S");
                } else {
                    // With no speed, a task with no DownloadInfo record looks paused and offers
                    // download. One that has a record shows the pause label and a blank speed.
                    if (downloadInfo == null) {
                        tvFileSpeed.setText(context.getString(R.string.download_paused));
                        isStartPause.setText(context.getString(R.string.download_status_download));
                    } else {
                        isStartPause.setText(context.getString(R.string.pause));
                        tvFileSpeed.setText("");
                    }
                }
                pb.setMax(task.getTotalBytes());//设置进度条最大长度
                pb.setProgress(task.getDownloadedBytes());//初始进度
                tvLefTime.setText(task.getLeftTime());
                break;
            case 1://等待中
                tvFileSpeed.setText("");
                tvLefTime.setText("");
                isStartPause.setText(context.getString(R.string.download_status_waite));
                pb.setMax(task.getTotalBytes());//设置进度条最大长度
                pb.setProgress(task.getDownloadedBytes());//初始进度
                tvLefTime.setText(task.getLeftTime());
                pb.setVisibility(View.VISIBLE);
                break;
        }

        // This runs after the switch on purpose, so a missing local file overrides whatever button
        // and speed text the status case set. The else branch restores only colours and leaves the
        // text from the switch.
        if (task.getSubStatus() == 2) {
            tvSize.setTextColor(context.getResources().getColor(R.color.download_localfile_remove));
            tvFileName.setTextColor(context.getResources().getColor(R.color.download_localfile_remove));
            tvFileSpeed.setTextColor(context.getResources().getColor(R.color.download_localfile_remove));
            isStartPause.setText(context.getString(R.string.download_status_download));
            tvFileSpeed.setText(context.getString(R.string.download_loacl_file_remove));
        } else {
            tvSize.setTextColor(context.getResources().getColor(R.color.download_item_file_size_text_color));
            tvFileName.setTextColor(context.getResources().getColor(R.color.black));
            tvFileSpeed.setTextColor(context.getResources().getColor(R.color.download_item_file_size_text_color));
        }
    }


    private boolean enabled = true;//false时不绑定item

    /**
     * 当前下载数是否未达到配置的上限
     *
     * @return
     */
    private boolean isUnderDownloadLimit() {
        List<DownloadTask> list = DownloadManager2.getInstance().getDownloadingTasks();
        int count = PreferenceUtils.getInt(AppHelper.getContext(), "config", "candownload_core_num", 3);
        return list == null || list.size() < count;
    }


    private String getFileName(String fullName) {
        String trimmed;
        if (TextUtils.isEmpty(fullName)) {
            trimmed = "";
        } else {
            trimmed = fullName.trim();
            trimmed = trimmed.substring(trimmed.lastIndexOf("/") + 1);
        }
        return trimmed;
    }

    /**
     * This does not refresh the list. The flag only takes effect on the next bind.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public interface DownloadingActionListener {
        void onAction(DownloadTask task, ViewHolder viewHolder);
    }
}
