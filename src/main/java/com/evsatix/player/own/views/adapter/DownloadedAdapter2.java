/*
 * Binds each DownloadTask into a row that shows its name, its size in binary units, an icon loaded
 * with Glide and an action button. convert casts each list item to DownloadTask and passes it to
 * convertItem, which picks the row's colours, status text and button label from the task's
 * sub-status. Each bind attaches a new DownloadedClickListener to the button. That listener reads
 * this adapter's context and listener fields to either call back or play the task.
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
import com.evsatix.downloader.model.DownloadTask;

import java.util.List;

public class DownloadedAdapter2 extends BaseRecyclerAdapter {
    public DownloadedAdapter2(Context context, List<DownloadTask> datas) {
        super(context, R.layout.view_download_ed_item, datas);
    }

    @Override
    protected void convert(int position, ViewHolder holder, Object obj) {
        // The constructor only accepts a List<DownloadTask>, which keeps this cast valid for every
        // item.
        DownloadTask task = (DownloadTask) obj;
        convertItem(position, holder, task);
    }

    /**
     * Package-private so DownloadedClickListener can read it. It must be set through setListener
     * before a row with sub-status 2 is tapped, because the click listener calls it without
     * checking for null.
     */
    DownloadedActionListener listener;

    public void setListener(DownloadedActionListener listener) {
        this.listener = listener;
    }

    protected void convertItem(int position, ViewHolder holder, final DownloadTask task) {
        TextView tvSize = (TextView) holder.getView(R.id.tv_size);
        TextView tvFileName = (TextView) holder.getView(R.id.tv_file_name);
        TextView tvPlay = (TextView) holder.getView(R.id.tv_play);
        TextView tvStatus = (TextView) holder.getView(R.id.tv_status);
        // 2: local file has been removed
        if (task.getSubStatus() == 2) {
            tvSize.setTextColor(context.getResources().getColor(R.color.download_localfile_remove));
            tvFileName.setTextColor(context.getResources().getColor(R.color.download_localfile_remove));
            tvStatus.setTextColor(context.getResources().getColor(R.color.download_localfile_remove));
            tvStatus.setText(context.getString(R.string.download_loacl_file_remove));
            tvStatus.setVisibility(View.VISIBLE);
            tvPlay.setText(context.getString(R.string.download_status_download));
        } else {
            // Rows are recycled, so this branch resets every colour, text and visibility that the
            // removed-file branch changes. Otherwise a reused row would keep the removed-file
            // look.
            tvSize.setTextColor(context.getResources().getColor(R.color.download_item_file_size_text_color));
            tvFileName.setTextColor(context.getResources().getColor(R.color.black));
            tvStatus.setTextColor(context.getResources().getColor(R.color.download_item_file_size_text_color));
            tvStatus.setText("");
            tvPlay.setText(context.getString(R.string.download_status_play));
            tvStatus.setVisibility(View.GONE);
        }
        // Passing false selects 1024-based units, so 1536 bytes shows as "1.5 KB".
        tvSize.setText(formatSize(task.getTotalBytes(), false));
        tvFileName.setText(task.getName());
        ImageView imageView = (ImageView) holder.getView(R.id.iv_icon);
        // The placeholder shows until the icon arrives. DiskCacheStrategy.SOURCE caches the
        // downloaded source image rather than resized copies.
        Glide.with(context)
                .load(task.getIconUrl())
                .placeholder(R.drawable.icon_img_none).diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(imageView);
        // A fresh listener is made on every bind, so the task and holder it holds always match the
        // row's current item.
        tvPlay.setOnClickListener(new DownloadedClickListener(this, task, holder));

    }

    /**
     * Receives the task and its holder when a row whose local file is gone is tapped.
     */
    public interface DownloadedActionListener {
        void onAction(DownloadTask task, ViewHolder viewHolder);
    }

    /**
     * Format byte length to KB or MB or GB or EB or PB. eg.
     *
     * @param bytes byte length we want to format
     * @param si    whether in SI units or not
     * @return formatted string
     */
    public static String formatSize(long bytes, boolean si) {
        // The base is 1000 for SI units and 1024 otherwise.
        int unit = si ? 1000 : 1024;
        // Values below one unit are returned as whole bytes, for example 500 becomes "500 B".
        if (bytes < unit) {
            return bytes + " B";
        }
        // The exponent is the integer part of log base unit of bytes. For 1536 with base 1024, log
        // gives about 1.06, so exp is 1.
        int exp = (int) (Math.log(bytes) / Math.log(unit));
        // exp is at least 1 here, so exp - 1 indexes the prefix string from its first letter. An
        // exp of 1 picks 'K', or 'k' for SI.
        String pre = (si ? "kMGTPE" : "KMGTPE").charAt(exp - 1) + "";
        // 1536 / 1024^1 = 1.5 is formatted with one decimal, giving "1.5 KB".
        return String.format("%.1f %sB", bytes / Math.pow(unit, exp), pre);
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
}
