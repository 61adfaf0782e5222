/*
 * Binds download tasks to the rows of a recycler list. Each row shows a selection mark, the last
 * path segment of the title, a thumbnail loaded from the task URL, the total size, and status
 * texts chosen by the task's numeric status. convert hands each row to convertTask, which sets the
 * selection image and then runs bindTaskViews; any exception stops binding for that row and is
 * only printed. A finished task also sends a media-scan broadcast for its save path, and source
 * type 2 overrides the texts and colours that the status switch set.
 */
package com.evsatix.player.own.views.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bfmovies.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.evsatix.common.adapter.recycler.BaseRecyclerAdapter;
import com.evsatix.common.util.PreferenceUtils;
import com.evsatix.common.util.DensityUtil;
import com.evsatix.downloader.model.DownloadTask;
import com.evsatix.downloader.core.DownloadInfoManager;
import com.evsatix.downloader.core.DownloadManager2;
import com.evsatix.downloader.entity.DownloadInfo;
import com.evsatix.player.common.AppHelper;
import com.evsatix.player.utils.FileUtils2;
import com.evsatix.player.widget.Progressbar;

import java.io.File;
import java.util.List;

public class DownloadedAdapter extends BaseRecyclerAdapter<DownloadTask> {
    /**
     * Holds 11.7% of the screen width, for example 126.36 on a 1080-pixel-wide screen.
     */
    private double sizeRatio = DensityUtil.getScreenWidth() * 0.117;

    /**
     * Any exception thrown while binding is caught here, so one bad task cannot abort the list's
     * layout pass; the row keeps whatever had been set before the throw.
     */
    protected void convertTask(int position, com.evsatix.common.adapter.recycler.ViewHolder viewHolder, DownloadTask item) {
        try {
            if (item.isSelected()) {
                viewHolder.setImageResource(R.id.iv_selected, R.drawable.download_image_sel);
            } else {
                viewHolder.setImageResource(R.id.iv_selected, R.drawable.download_image_nor);
            }
            bindTaskViews(viewHolder, item);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public DownloadedAdapter(Context context, List<DownloadTask> datas) {
        super(context, datas, new DownloadTypeSelector());
    }

    @Override
    protected void convert(int position, com.evsatix.common.adapter.recycler.ViewHolder viewHolder, DownloadTask item) {
        convertTask(position, viewHolder, item);
    }

    private void bindTaskViews(com.evsatix.common.adapter.recycler.ViewHolder holder, DownloadTask task) {
        TextView startPauseView = (TextView) holder.getView(R.id.is_start_pause);
        TextView sizeView = (TextView) holder.getView(R.id.tv_size);
        TextView nameView = (TextView) holder.getView(R.id.tv_file_name);
        TextView speedView = (TextView) holder.getView(R.id.tv_file_speed);
        TextView leftTimeView = (TextView) holder.getView(R.id.tv_left_time);
        Progressbar progressBar = (Progressbar) holder.getView(R.id.pb);
        nameView.setText(getFileName(task.getTitle()));
        ImageView iconView = (ImageView) holder.getView(R.id.iv_icon);
        // The task URL is also used as the thumbnail source. The placeholder shows until loading
        // ends, and SOURCE caches the original downloaded data rather than resized copies.
        Glide.with(context)
                .load(task.getUrl())
                .placeholder(R.drawable.icon_img_none)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(iconView);
        // The size is cleared when unknown, because rows are recycled and would otherwise keep a
        // previous task's size.
        if (task.getTotalSize() > 0L) {
            sizeView.setText(formatSize(task.getTotalSize(), false));
        } else {
            sizeView.setText("");
        }
        // Status codes are matched as raw ints with no default branch, so any other status leaves
        // the progress bar and texts as the recycled view last had them.
        switch (task.getStatus()) {
            // For a completed task the media scan runs every time this row is bound, not just
            // once.
            case -3:
                String localFilePath = task.getSavePath();
                progressBar.setVisibility(View.GONE);
                startPauseView.setText(context.getString(R.string.download_status_play));
                speedView.setText(context.getString(R.string.download_status_completed));
                leftTimeView.setText("");
                scanMediaFile(localFilePath);
                break;
            // Status 1 shows the waiting label, with the progress bar scaled to the total size.
            case 1:
                DownloadInfoManager infoManager2 = DownloadInfoManager.getInstance();
                DownloadInfo info2 = infoManager2.getDownloadInfo(task.getTaskId());
                speedView.setText("");
                leftTimeView.setText("");
                progressBar.setVisibility(View.VISIBLE);
                startPauseView.setText(context.getString(R.string.download_status_waite));
                progressBar.setMax(task.getTotalSize());
                progressBar.setProgress(task.getProgress());
                leftTimeView.setText(task.getRemainTime());
                break;
            case 0:
            case 2:
            case 3:
            case 5:
            // Statuses 0, 2, 3, 5 and 6 share one layout: the pause label, live speed, progress
            // and remaining time.
            case 6: {
                progressBar.setVisibility(View.VISIBLE);
                DownloadInfoManager infoManager = DownloadInfoManager.getInstance();
                DownloadInfo info = infoManager.getDownloadInfo(task.getTaskId());
                // The speed may arrive as the literal text "null". A numeric value is in KB/s and
                // is turned into bytes, so "150" becomes 153600 before formatting. A non-numeric
                // value throws here and ends binding in convertTask.
                if (task.getSpeed() != null && !"null".equals(task.getSpeed())) {
                    // task speed is given in KB per second
                    long speed = Long.valueOf(task.getSpeed()) * 1024;
                    speedView.setText(FileUtils2.formatSize(speed) + "/S");
                } else {
                    // With no speed, the paused text appears only when no DownloadInfo exists for
                    // this task id; otherwise the speed stays blank.
                    if (info == null) {
                        speedView.setText(context.getString(R.string.download_paused));
                    } else {
                        speedView.setText("");
                    }
                }
                startPauseView.setText(context.getString(R.string.pause));
                progressBar.setMax(task.getTotalSize());
                progressBar.setProgress(task.getProgress());
                leftTimeView.setText(task.getRemainTime());
                break;
            }
            // Status -2 keeps the progress bar visible, offers the download label again and marks
            // the task paused.
            case -2:
                progressBar.setVisibility(View.VISIBLE);
                startPauseView.setText(context.getString(R.string.download_status_download));
                progressBar.setMax(task.getTotalSize());
                progressBar.setProgress(task.getProgress());
                speedView.setText(context.getString(R.string.download_paused));
                leftTimeView.setText("");
                break;
            case -1: {
                progressBar.setVisibility(View.VISIBLE);
                // For status -1, source type 1 shows paused texts plus the pause-by-mobile
                // message; any other source type offers retry and shows the error text.
                if (task.getSourceType() == 1) {
                    startPauseView.setText(context.getString(R.string.download_status_download));
                    speedView.setText(context.getString(R.string.download_paused));
                    leftTimeView.setText(context.getString(R.string.download__pause_by_mobile));
                } else {
                    startPauseView.setText(context.getString(R.string.download_status_retry));
                    speedView.setText(context.getString(R.string.download_status_error));
                    leftTimeView.setText("");
                }
                break;
            }
        }
        // Runs after the switch, so for source type 2 it replaces the start/pause label and the
        // speed text set above. The else branch restores the normal colours, which a recycled row
        // may have lost.
        if (task.getSourceType() == 2) {
            sizeView.setTextColor(context.getResources().getColor(R.color.download_localfile_remove));
            nameView.setTextColor(context.getResources().getColor(R.color.download_localfile_remove));
            speedView.setTextColor(context.getResources().getColor(R.color.download_localfile_remove));
            startPauseView.setText(context.getString(R.string.download_status_download));
            speedView.setText(context.getString(R.string.download_loacl_file_remove));
        } else {
            sizeView.setTextColor(context.getResources().getColor(R.color.download_item_file_size_text_color));
            nameView.setTextColor(context.getResources().getColor(R.color.black));
            speedView.setTextColor(context.getResources().getColor(R.color.download_item_file_size_text_color));
        }
    }


    /**
     * The exponent is the floor of log base unit. For 1536 with si false, exp is 1, the prefix is
     * 'K' and 1536/1024 gives "1.5 KB"; values below the unit print as bytes. String.format uses
     * the default locale, so the decimal separator can be a comma.
     */
    public static String formatSize(long i, boolean si) {
        int unit = si ? 1000 : 1024;
        if (i < unit)
            return i + " B";
        int exp = (int) (Math.log(i) / Math.log(unit));
        String pre = (si ? "kMGTPE" : "KMGTPE").charAt(exp - 1) + "";
        return String.format("%.1f %sB", i / Math.pow(unit, exp), pre);
    }

    private void scanMediaFile(String path) {
        if (Build.VERSION.SDK_INT >= 19) {
            Intent intent1 = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            File file = new File(path);
            Uri uri = Uri.fromFile(file);
            intent1.setData(uri);
            AppHelper.getAppContext().sendBroadcast(intent1);
        } else {
            AppHelper.getAppContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + path)));
        }
    }

    /**
     * A missing task list counts as room to start. The limit comes from the "config" preferences,
     * defaulting to 3, so two running tasks allow one more.
     */
    private boolean canDownloadMore() {
        List<DownloadTask> tasks = DownloadManager2.getInstance().getDownloadingTasks();
        int coreNum = PreferenceUtils.getInt(AppHelper.getAppContext(), "config", "candownload_core_num", 3);
        return tasks == null || tasks.size() < coreNum;
    }

    /**
     * With no '/', lastIndexOf gives -1 and the whole trimmed string is returned; "a/b/movie.mp4 "
     * becomes "movie.mp4".
     */
    private String getFileName(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return "";
        }
        filePath = filePath.trim();
        return filePath.substring(filePath.lastIndexOf("/") + 1);
    }


}
