/*
 * Lists torrent file entries with a type icon, name, size and a selection image. Tapping the
 * selection image hands the entity stored in that image's tag to the TorrentFileView callback;
 * this adapter does not flip the selection itself. selectAll and getSelectedCount both work on the
 * adapter's data list, and selectAll also refreshes every row.
 */
package com.evsatix.player.own.views.adapter;

import android.content.Context;
import android.view.View;

import com.bfmovies.R;
import com.evsatix.common.adapter.recycler.BaseRecyclerAdapter;
import com.evsatix.common.adapter.recycler.ViewHolder;
import com.evsatix.player.own.models.db.entity.TorrentEntity;
import com.evsatix.player.own.views.TorrentFileView;
import com.evsatix.player.utils.FileUtils2;

import java.util.List;

public class TorrentFileAdapter extends BaseRecyclerAdapter<TorrentEntity> implements  View.OnClickListener {
    private TorrentFileView callback;
    public TorrentFileAdapter(Context context, List<TorrentEntity> datas) {
        super(context, R.layout.view_download_file_item, datas);
    }

    protected void bindFileItem(int position, ViewHolder viewHolder, TorrentEntity torrentEntity) {
        viewHolder.setImageResource(R.id.iv_file_type, getFileIconRes(torrentEntity.getFileType()));
        viewHolder.setText(R.id.tv_file_name, torrentEntity.getFileName());
        // The size is turned into a string first because formatSizeText takes text.
        viewHolder.setText(R.id.tv_file_size, FileUtils2.formatSizeText(torrentEntity.getFileSize()+""));
        viewHolder.setImageResource(R.id.iv_selected,R.drawable.download_image_nor);
        if (torrentEntity.getSelected()) {
            viewHolder.setImageResource(R.id.iv_selected,R.drawable.download_image_sel);
        } else {
            viewHolder.setImageResource(R.id.iv_selected,R.drawable.download_image_nor);
        }
        // The tag is set on every bind; without that, a recycled image would still point at an
        // earlier row's entity.
        viewHolder.getView(R.id.iv_selected).setTag(torrentEntity);
        viewHolder.getView(R.id.iv_selected).setOnClickListener(this);
    }

    /**
     * Sets the same flag on every entity, for example false to clear all, then rebinds every row
     * so the images match.
     */
    public void selectAll(boolean isSelectAll){
        for(TorrentEntity item:datas){
            item.setSelected(isSelectAll);
        }
        notifyDataSetChanged();
    }

    public int getSelectedCount(){
        int selectedCount=0;
        for (TorrentEntity item:datas){
            if(item.getSelected()){
                selectedCount++;
            }
        }
        return selectedCount;
    }

    public void setCallback(TorrentFileView callback) {
        this.callback = callback;
    }

    /**
     * Any key other than the five listed keeps the generic files icon.
     */
    private int getFileIconRes(String key) {
        int resId = R.drawable.choosebt_icon_files;
        switch (key) {
            case "audio":
                resId = R.drawable.choosebt_icon_audio;
                break;
            case "image":
                resId = R.drawable.choosebt_icon_image;
                break;
            case "video":
                resId = R.drawable.choosebt_icon_video;
                break;
            case "file":
                resId = R.drawable.choosebt_icon_files;
                break;
            case "folder":
                resId = R.drawable.choosebt_icon_folder;
                break;
        }
        return resId;
    }

    @Override
    public void onClick(View v) {
        // With no callback set, taps on the selection image do nothing.
        if(callback!=null){
            TorrentEntity torrentEntity= (TorrentEntity)v.getTag();
            callback.selectedFileChangeUI(torrentEntity);
        }
    }

    @Override
    protected void convert(int position, ViewHolder viewHolder, TorrentEntity item) {
        bindFileItem(position,viewHolder,item);
    }
}
