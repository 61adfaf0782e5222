/*
 * Shows downloadable video variants as rows, each with a quality label, a formatted size and an
 * optional resolution, and passes a tapped row's item to a DownloadItemListener. The item list is
 * held by reference, and setItems swaps it and redraws every row.
 */
package com.evsatix.player.player.views.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bfmovies.R;
import com.evsatix.common.util.DensityUtil;
import com.evsatix.player.bean.SearchVideoDownloadBean;
import com.evsatix.player.utils.DurationFormatter;

import java.util.List;

public class DownloadAdapter extends RecyclerView.Adapter<DownloadAdapter.DownloadHolder> {

    /**
     * Read directly by DownloadClickListener; when null, taps on rows do nothing.
     */
    DownloadItemListener listener;

    /**
     * May be null, and getItemCount then reports zero rows.
     */
    List<SearchVideoDownloadBean> items;

    public interface DownloadItemListener {
        void itemClick(SearchVideoDownloadBean item);
    }

    public List<SearchVideoDownloadBean> getItems() {
        return items;
    }

    public void setItems(List<SearchVideoDownloadBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public DownloadAdapter(List<SearchVideoDownloadBean> items, DownloadItemListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public DownloadHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DownloadHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_item_moplaydetaildownload_adapter, parent, false));
    }


    @Override
    public void onBindViewHolder(DownloadHolder holder, final int position) {
        ((RecyclerView.LayoutParams) holder.content.getLayoutParams()).height = DensityUtil.dpToPx(192) / 3;
        // A null or empty desc type labels the row as the source file, "1" as a standard transcode
        // and "2" as an HD transcode; any other value sets no title text.
        if (items.get(position).getDescType() == null || items.get(position).getDescType().length() == 0) {
            holder.titleView.setText(holder.titleView.getResources().getText(R.string.source_file));
        } else {
            if (items.get(position).getDescType().equals("1")) {
                holder.titleView.setText(holder.titleView.getResources().getText(R.string.transcoded_file_standard));
            } else {
                if (items.get(position).getDescType().equals("2")) {
                    holder.titleView.setText(holder.titleView.getResources().getText(R.string.transcoded_file_hd));
                }
            }
        }
        // File size is scaled by 1024 before formatting, e.g. 2048 becomes 2097152; the long
        // constant keeps the product in 64-bit arithmetic.
        holder.sizeView.setText(DurationFormatter.formatSize(((long) 1024) * items.get(position).getFileSize()));

        // Resolution appears as width*height, e.g. 1920*1080, only when both are nonzero;
        // otherwise the view is GONE so it takes no layout space.
        if (items.get(position).getFrameWidth() != 0 && items.get(position).getFrameHeight() != 0) {
            holder.resolutionView.setVisibility(View.VISIBLE);
            holder.resolutionView.setText(items.get(position).getFrameWidth() + "*" + items.get(position).getFrameHeight());
        } else {
            holder.resolutionView.setVisibility(View.GONE);
        }

        // Each bound row gets a DownloadClickListener with the position fixed at bind time; the
        // item at that index is read only when the row is tapped.
        holder.content.setOnClickListener(new DownloadClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    class DownloadHolder extends RecyclerView.ViewHolder {

        FrameLayout content;
        TextView titleView;
        TextView sizeView;
        TextView resolutionView;
        View divider;

        public DownloadHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.title_tv);
            resolutionView = (TextView) itemView.findViewById(R.id.resolve_tv);
            sizeView = (TextView) itemView.findViewById(R.id.size_tv);
            divider = itemView.findViewById(R.id.line);
            content = (FrameLayout) itemView.findViewById(R.id.content_fl);
        }
    }

}
