/*
 * Lists music files with name, formatted size and a check icon. A MusicItemClickListener on each
 * row flips selection and calls back through selectListener. setAllSelected and isAllSelected work
 * on the whole list, and getItems hands out the backing list itself.
 */
package com.evsatix.player.share.views.adapters;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bfmovies.R;
import com.evsatix.common.adapter.recycler.BaseRecyclerAdapter;
import com.evsatix.common.adapter.recycler.ViewHolder;
import com.evsatix.player.share.models.sharefilesscan.entity.ShareMusicItem;
import com.evsatix.player.utils.DurationFormatter;

import java.util.ArrayList;
import java.util.List;

public class MusicShareAdapter extends BaseRecyclerAdapter<ShareMusicItem> {

    /**
     * Package-private so MusicItemClickListener can call it; it may stay null.
     */
    OnMusicSelectedListener selectListener;

    public interface OnMusicSelectedListener {
        void onItemSelected(ShareMusicItem item, boolean isSelected);
    }

    public MusicShareAdapter(Context context,List<ShareMusicItem> datas) {
        super(context, R.layout.view_layout_share_music_item, datas);
    }

    @Override
    protected void convert(int position, ViewHolder holder, ShareMusicItem shareMusicItem) {
        // The holder's position is what the click listener later passes to set.
        final int pos = holder.getPosition();
        holder.setText(R.id.tv_music_name, shareMusicItem.getFileName());
        // The size is shown through DurationFormatter.format, the same call used for app sizes.
        holder.setText(R.id.tv_music_size, DurationFormatter.format(shareMusicItem.getSize()));
        final ImageView selectImage = (ImageView) holder.findViewById(R.id.cb_select);
        if (shareMusicItem.isSelected()) {
            selectImage.setImageResource(R.drawable.download_image_sel);
        } else {
            selectImage.setImageResource(R.drawable.sendapp_image_unsel);
        }
        LinearLayout contentContainer = (LinearLayout) holder.findViewById(R.id.ll_content);
        contentContainer.setOnClickListener(new MusicItemClickListener(this, shareMusicItem, pos));
    }

    /**
     * Sets every track's flag and hands a new list of the same objects to replaceAll. With no
     * data, it returns before changing anything.
     */
    public void setAllSelected(boolean isSelected) {
        List<ShareMusicItem> musicItems = new ArrayList<>();
        if (datas == null || datas.isEmpty()) {
            return;
        }
        for (ShareMusicItem item : datas) {
            item.setSelected(isSelected);
            musicItems.add(item);
        }
        replaceAll(musicItems);
    }

    /**
     * Breaks at the first unselected track; an empty list yields true.
     */
    public boolean isAllSelected() {
        Boolean selected = true;
        for (ShareMusicItem item : datas) {
            if (!item.isSelected()) {
                selected = false;
                break;
            }
        }
        return selected;
    }

    public List<ShareMusicItem> getItems() {
        return datas;
    }

    public void setSelectListener(OnMusicSelectedListener listener) {
        this.selectListener = listener;
    }


}
