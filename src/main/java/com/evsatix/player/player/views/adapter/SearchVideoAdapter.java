/*
 * Binds search-result videos into a refreshable RecyclerView using a single item layout. Each row
 * shows a cover, formatted duration, file name and uploader, and the click handler holds the row's
 * position and bean. The divider is inset except on the last row.
 */
package com.evsatix.player.player.views.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bfmovies.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.evsatix.common.adapter.recycler.ViewHolder;
import com.evsatix.common.util.DensityUtil;
import com.evsatix.player.bean.SearchVideoBean;
import com.evsatix.player.common.AppHelper;
import com.evsatix.player.utils.TimeUtils;
import com.evsatix.player.widget.refresh.adpter.RecyclerRefreshAdapter;

import java.util.List;

public class SearchVideoAdapter extends RecyclerRefreshAdapter {
    /**
     * Read by VideoItemClickListener at click time, so it may be set after rows are bound; null
     * means taps are ignored.
     */
    VideoItemListener listener;

    @Override
    protected void convert(int position, ViewHolder holder, Object item) {
        bindVideo(position, holder, (SearchVideoBean) item);
    }

    /**
     * Uses the app-level context from AppHelper rather than one passed in.
     */
    public SearchVideoAdapter(List list) {
        super(AppHelper.getContext(), R.layout.adapter_td, list);
    }

    public void setListener(VideoItemListener listener) {
        this.listener = listener;
    }

    /**
     * The index argument is not used; the click handler and the divider rule both take the
     * holder's own item position.
     */
    protected void bindVideo(int index, ViewHolder holder, SearchVideoBean bean) {
        int position = holder.getItemPosition();
        holder.setOnClickListener(R.id.content_fl, new VideoItemClickListener(this, position, bean));

        ImageView imageView = (ImageView) holder.getView(R.id.cover_iv);
        Glide.with(imageView.getContext())
                .load(bean.getImgUrl())
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .centerCrop()
                .placeholder(R.drawable.img_none)
                .into(imageView);
        // The duration is multiplied by 1000L, so a value in seconds such as 125 becomes 125000 ms
        // as a long before formatting.
        holder.setText(R.id.during_tv, TimeUtils.formatDuration(bean.getDuration() * 1000L));
        holder.setText(R.id.name_tv, bean.getFileName());
        holder.setText(R.id.username_tv, bean.getUserName());

        View divide = holder.getView(R.id.line);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) divide.getLayoutParams();
        // Rows other than the last get a 10 dp divider inset on each side; the last row's divider
        // is full width.
        if (position != datas.size() - 1) {
            lp.setMargins(DensityUtil.dp2px(10.0F), 0, DensityUtil.dp2px(10.0F), 0);
        } else {
            lp.setMargins(0, 0, 0, 0);
        }
        // The params are set back on the view so the changed margins are applied.
        divide.setLayoutParams(lp);
    }

    public interface VideoItemListener {
        void onVideoClick(int position, SearchVideoBean searchVideoBean);
    }
}
