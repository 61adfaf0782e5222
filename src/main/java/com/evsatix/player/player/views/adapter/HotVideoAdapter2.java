/*
 * Shows videos as rows with a thumbnail, name and duration, and reports taps by position through
 * HotVideoListener. The adapter owns a copy of the videos filled by setVideos, and each bound row
 * gets a HotVideoItemClickListener holding its position.
 */
package com.evsatix.player.player.views.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bfmovies.R;
import com.bumptech.glide.Glide;
import com.evsatix.player.bean.HotVideoBean;
import com.evsatix.player.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class HotVideoAdapter2 extends RecyclerView.Adapter<HotVideoAdapter2.HotVideoHolder> {

    /**
     * Never null; its contents change only through setVideos.
     */
    private List<HotVideoBean> videos = new ArrayList<>();
    HotVideoListener listener;

    public interface HotVideoListener {
        void onVideoClick(int position);
    }

    /**
     * Used for Glide requests, so image loads follow this context's lifecycle rather than each
     * row's view.
     */
    private Context context;

    public HotVideoAdapter2(Context context) {
        this.context = context;
    }

    public HotVideoBean getVideo(int position) {
        return videos.get(position);
    }

    public HotVideoListener getListener() {
        return listener;
    }

    public void setListener(HotVideoListener listener) {
        this.listener = listener;
    }

    @Override
    public HotVideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HotVideoHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_new_video_item, parent, false));
    }

    @Override
    public void onBindViewHolder(HotVideoHolder holder, final int position) {
        HotVideoBean video = videos.get(position);
        // Thumbnails skip Glide's memory cache and are decoded at 570 by 367 px, then
        // center-cropped; img_none shows until the image arrives.
        Glide.with(context)
                .load(video.getVideoIconUrl())
                .skipMemoryCache(true)
                .override(570, 367)
                .centerCrop()
                .placeholder(R.drawable.img_none)
                .into(holder.cover);
        holder.name.setText(video.getVideoName());
        // The duration value is multiplied by 1000 as a long before formatting, e.g. 95 becomes
        // 95000.
        holder.duration.setText(TimeUtils.formatClock(video.getVideoDuration() * 1000L));

        holder.content.setOnClickListener(new HotVideoItemClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    /**
     * Copies rather than keeps the caller's list, and null leaves the adapter empty; all rows are
     * then redrawn.
     */
    public void setVideos(List<HotVideoBean> videos) {
        this.videos.clear();
        if (videos != null) {
            this.videos.addAll(videos);
        }
        notifyDataSetChanged();
    }

    class HotVideoHolder extends RecyclerView.ViewHolder {

        ImageView cover;
        TextView name;
        TextView duration;

        LinearLayout content;

        public HotVideoHolder(View itemView) {
            super(itemView);
            cover = (ImageView) itemView.findViewById(R.id.iv_image);
            name = (TextView) itemView.findViewById(R.id.tv_video_name);
            duration = (TextView) itemView.findViewById(R.id.tv_video_time);
            content = (LinearLayout) itemView.findViewById(R.id.ll_content);
        }
    }

}
