/*
 * Shows image folders as a list. Each row gets the folder title, its image count and a cover
 * loaded with Glide from the folder's first image. getItems returns the backing list so callers
 * can map a clicked position back to its group.
 */
package com.evsatix.player.share.views.adapters;

import android.content.Context;
import android.widget.ImageView;

import com.bfmovies.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.evsatix.common.adapter.recycler.BaseRecyclerAdapter;
import com.evsatix.common.adapter.recycler.ViewHolder;
import com.evsatix.player.share.models.sharefilesscan.entity.ShareImageGroup;
import com.evsatix.player.share.models.sharefilesscan.entity.ShareImageItem;

import java.util.List;

public class ImageFolderAdapter extends BaseRecyclerAdapter<ShareImageGroup> {

    public ImageFolderAdapter(Context context, List<ShareImageGroup> datas) {
        super(context, R.layout.view_share_image_dirtory_item, datas);
    }

    @Override
    protected void convert(int position, ViewHolder holder, ShareImageGroup shareImageGroup) {
        ImageView cover = (ImageView) holder.findViewById(R.id.iv_share_image_dirtory);
        holder.setText(R.id.tv_image_dietory_name, shareImageGroup.getTitle());
        // A null image list shows "0" rather than failing on size().
        holder.setText(R.id.iv_image_num, shareImageGroup.getImages() != null ? shareImageGroup.getImages().size() + "" : 0 + "");
        List<ShareImageItem> datas = shareImageGroup.getImages();
        // With no images, the placeholder is set as the background and the method returns before
        // Glide is called.
        if(datas == null || datas.isEmpty()){
            cover.setBackgroundResource(R.drawable.icon_img_none);
            return;
        }
        // Loads the first image's path as the cover, center-cropped, with the placeholder shown
        // while loading and no disk caching.
        Glide.with(context)
                .load(datas.get(0).getPath())
                .placeholder(R.drawable.icon_img_none)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .centerCrop()
                .into(cover);
    }

    public List<ShareImageGroup> getItems(){
        return datas;
    }
}
