/*
 * Shows a grid of images, each cell loading its image's path into the cover view through Glide.
 */
package com.evsatix.player.share.views.adapters;

import android.content.Context;
import android.widget.ImageView;

import com.bfmovies.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.evsatix.common.adapter.recycler.BaseRecyclerAdapter;
import com.evsatix.common.adapter.recycler.ViewHolder;
import com.evsatix.player.share.models.sharefilesscan.entity.ShareImageItem;

import java.util.List;

public class ShareImageAdapter extends BaseRecyclerAdapter<ShareImageItem> {

    public ShareImageAdapter(Context context, List<ShareImageItem> datas) {
        super(context, R.layout.view_share_image_item, datas);
    }

    @Override
    protected void convert(int position, ViewHolder holder, ShareImageItem shareImageItem) {
        ImageView cover = (ImageView) holder.findViewById(R.id.iv_share_image);
        // The load center-crops the image, shows the placeholder until the image arrives and skips
        // the disk cache, the same settings as the folder covers.
        Glide.with(context)
                .load(shareImageItem.getPath())
                .placeholder(R.drawable.icon_img_none)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .centerCrop()
                .into(cover);
    }


}
