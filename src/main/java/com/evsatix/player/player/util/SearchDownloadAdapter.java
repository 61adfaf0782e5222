/*
 * Adapter that shows one row per download entry, with its frame size and file size. Creating and
 * binding are passed to the public createItemHolder and bindItem. The list passed in must be
 * non-null, because getItemCount reads its size directly.
 */
package com.evsatix.player.player.util;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bfmovies.R;
import com.evsatix.player.bean.SearchVideoDownloadBean;
import com.evsatix.player.utils.FileUtils2;

import java.util.List;

public class SearchDownloadAdapter extends RecyclerView.Adapter<SearchDownloadAdapter.DownloadViewHolder>{
    public List<SearchVideoDownloadBean> downloads;

    @Override
    public void onBindViewHolder(DownloadViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public DownloadViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createItemHolder(viewGroup, i);
    }

    public SearchDownloadAdapter(List<SearchVideoDownloadBean> downloads) {
        this.downloads = downloads;
    }

    public void bindItem(DownloadViewHolder holder, final int position) {
        // Shows the size as width*height, for example 1280*720. If either side is 0, the text is
        // still set but the view is hidden.
        holder.dimText.setText(downloads.get(position).getFrameWidth() + "*" + downloads.get(position).getFrameHeight());

        if(downloads.get(position).getFrameWidth() != 0 && downloads.get(position).getFrameHeight() != 0) {
            holder.dimText.setVisibility(View.VISIBLE);
        } else {
            holder.dimText.setVisibility(View.GONE);
        }

        // The stored size is multiplied by 1024 before formatting, so 2048 becomes 2097152.
        holder.fileSizeText.setText(FileUtils2.formatFileSize((double) (downloads.get(position).getFileSize() * 1024L)));
        // Stores the row position as a tag on the container, so code given only the view can find
        // the entry.
        holder.container.setTag(position);
    }

    /**
     * The view type is ignored, so every row uses the same layout.
     */
    public DownloadViewHolder createItemHolder(ViewGroup viewGroup, int position) {
        View root = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.player_download_item, null);
        DownloadViewHolder holder = new DownloadViewHolder(root);
        return holder;
    }

    @Override
    public int getItemCount() {
        return downloads.size();
    }

    public static class DownloadViewHolder extends RecyclerView.ViewHolder {
        public ImageView iconView;
        public RelativeLayout container;
        public TextView dimText;
        public TextView fileSizeText;

        public DownloadViewHolder(View root) {
            super(root);
            container = (RelativeLayout) root.findViewById(R.id.source);
            dimText = (TextView) root.findViewById(R.id.source_dim);
            fileSizeText = (TextView) root.findViewById(R.id.source_file_size);
            iconView = (ImageView) root.findViewById(R.id.icon_sd_hd);
        }
    }
}
