/*
 * RecyclerView adapter for a list of downloadable versions of a video, one row per
 * SearchVideoDownloadBean. Each bind sets the row title from the bean's description type, a
 * formatted size, an optional width*height label, and a download button whose text and enabled
 * state follow the download state. Taps on the row and on the button are handed to an
 * OnDownloadClickListener through DownloadItemClickListener and DownloadButtonClickListener, which
 * read the package-visible listener field.
 */
package com.evsatix.player.player.views.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bfmovies.R;
import com.evsatix.common.util.DensityUtil;
import com.evsatix.player.bean.SearchVideoDownloadBean;
import com.evsatix.player.utils.DurationFormatter;

import java.util.List;

/**
 *下载列表适配器
 */
public class HotVideoAdapter extends RecyclerView.Adapter{

    /**
     * May be null, in which case getItemCount reports 0 rows.
     */
    private List<SearchVideoDownloadBean> items;
    private Context context;
    OnDownloadClickListener listener;
    public List<SearchVideoDownloadBean> getItems() {
        return items;
    }
    public void setItems(List<SearchVideoDownloadBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }
    /**
     * Unlike setItems, the constructor does not call notifyDataSetChanged.
     */
    public HotVideoAdapter(Context context,List<SearchVideoDownloadBean> items, OnDownloadClickListener listener) {
        this.items = items;
        this.listener = listener;
        this.context=context;
    }
    public DownloadViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_item_download_list_adapter, parent, false);
        return new DownloadViewHolder(view);
    }
	public void bindHolder(final DownloadViewHolder holder, int position) {
        final SearchVideoDownloadBean bean=items.get(position);

        ((RecyclerView.LayoutParams)holder.content.getLayoutParams()).height = DensityUtil.dpToPx(192.0F)/3;

        // A null or empty type shows the source-file title, "1" shows the standard transcoded
        // title and "2" the HD one. Any other value leaves the title unchanged, so a recycled
        // holder keeps the previous row's text.
        if(bean.getDescType()!=null && bean.getDescType().length()!=0)  {
            if (bean.getDescType().equals("1")) {
                holder.title.setText(holder.title.getResources().getText(R.string.transcoded_file_standard));
            }
            else if (bean.getDescType().equals("2")) {
                holder.title.setText(holder.title.getResources().getText(R.string.transcoded_file_hd));
            }
        }  else {
            holder.title.setText(holder.title.getResources().getText(R.string.source_file));
        }
        //文件大小
        long size=bean.getFileSize()*1024L;
        // The bean's size is multiplied by 1024 before formatting, so 2048 becomes 2,097,152. The
        // 1024L literal forces long arithmetic for the product.
        holder.size.setText(DurationFormatter.formatSize(size));

        //视频分辨率
        if(0==bean.getFrameWidth() || 0==bean.getFrameHeight()){
            // A 0 width or height hides the label; otherwise it reads like 1920*1080.
            holder.resolution.setVisibility(View.GONE);
        } else {
            holder.resolution.setVisibility(View.VISIBLE);
            holder.resolution.setText(bean.getFrameWidth()+"*"+bean.getFrameHeight());
        }

        // While downloading, the button is disabled and the row enabled. When finished, both are
        // enabled and the button offers play. In any other state the button is enabled and the row
        // disabled. A disabled view does not deliver taps to its click listener, so in that last
        // state row taps are ignored.
        if (bean.getDownloadedState() == SearchVideoDownloadBean.DOWNLOAD_TASK_CONDUCT) {
            holder.download.setEnabled(false);
            holder.content.setEnabled(true);
            holder.download.setText(context.getString(R.string.downloading));
        } else if (bean.getDownloadedState() == SearchVideoDownloadBean.DOWNLOAD_TASK_FINISH) {
            holder.download.setEnabled(true);
            holder.content.setEnabled(true);
            holder.download.setText(context.getString(R.string.download_status_play));
        } else {
            holder.download.setEnabled(true);
            holder.content.setEnabled(false);
            holder.download.setText(context.getString(R.string.download));
        }
        // Listeners are recreated on each bind, so they carry this row's current bean and holder.
        holder.content.setOnClickListener(new DownloadItemClickListener(this,bean));
        holder.download.setOnClickListener(new DownloadButtonClickListener(this,bean,holder));
    }
    /**
     * Holds the views of one row; its fields are public so the OnDownloadClickListener that
     * receives the holder can change them.
     */
    public class DownloadViewHolder extends RecyclerView.ViewHolder {
		public TextView title;         //视频标题
		public TextView resolution;    //分辨率
		public TextView size;          //文件大小
		public TextView download;      //下载
		public RelativeLayout content; //内容
		public View line;              //横线

		public DownloadViewHolder(View itemView) {
			super(itemView);
            title = (TextView)itemView.findViewById(R.id.title_tv);
            resolution =(TextView)itemView.findViewById(R.id.resolve_tv);
            size =(TextView) itemView.findViewById(R.id.size_tv);
			download = (TextView) itemView.findViewById(R.id.tv_download);
			line = (View) itemView.findViewById(R.id.line);
			content=(RelativeLayout) itemView.findViewById(R.id.content_fl);
		}
    }
    /**
     * onDownloadClick also receives the row's holder, which lets the callee change that row's
     * views directly.
     */
    public interface OnDownloadClickListener {
        void onItemClick(SearchVideoDownloadBean item);
        void onDownloadClick(SearchVideoDownloadBean item,DownloadViewHolder downloadViewHolder);
    }
    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((DownloadViewHolder)holder, position);
    }
}
