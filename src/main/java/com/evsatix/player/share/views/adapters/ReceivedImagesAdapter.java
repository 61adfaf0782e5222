/*
 * Shows received images in a grid of mixed rows, where ImageItemTypeSupport picks either an image
 * cell or a date header for each entity. Image cells are loaded with Glide, centre-cropped and
 * without disk caching. The image comes either from a Uri string converted to a file or from a
 * plain path, depending on the store type.
 */
package com.evsatix.player.share.views.adapters;

import android.net.Uri;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bfmovies.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.evsatix.common.adapter.recycler.BaseRecyclerAdapter;
import com.evsatix.common.adapter.recycler.ViewHolder;
import com.evsatix.common.util.DensityUtil;
import com.evsatix.player.common.AppHelper;
import com.evsatix.player.share.models.db.entity.ShareFileEntity;
import com.evsatix.player.utils.FileUtils2;

import java.util.List;

public class ReceivedImagesAdapter extends BaseRecyclerAdapter {
    private int itemWidth ;
    private int itemHeight ;

    public ReceivedImagesAdapter(List datas) {
        super(AppHelper.getContext(),datas,new ImageItemTypeSupport());
        // Cells are a third of the screen wide, and the height first subtracts 14dp. On a
        // 1080-pixel screen where dp2px(14) gives 42, a cell is 360 wide and (1080 - 42) / 3 = 346
        // high.
        itemWidth = DensityUtil.getScreenWidth() / 3;
        itemHeight= (DensityUtil.getScreenWidth()- DensityUtil.dp2px(14.0F)) / 3;
    }

    protected void bindItem(int position, ViewHolder holder, ShareFileEntity item) {
        if (position == 1001) {
            ViewGroup.LayoutParams layoutParams = holder.getItemView().getLayoutParams();
            if(layoutParams == null){
                layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }

            layoutParams.width = itemWidth;
            layoutParams.height = itemHeight;
            ImageView mImageIV = (ImageView) holder.getView(R.id.iv_image);
            // Store type 2 means the path is parsed as a Uri and turned into a File by FileUtils2;
            // any other value hands the path string straight to Glide.
            if(item.getStoreType() == 2){
                Glide.with(context)
                        .load(FileUtils2.uriToFile(Uri.parse(item.getPath())))
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .centerCrop()
                        .into(mImageIV);
            }else{
                Glide.with(context)
                        .load(item.getPath())
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .centerCrop()
                        .into(mImageIV);
            }

        }else if(position == 1002){
            holder.setText(R.id.tv_date,item.getDate());
        }

    }
    @Override
    protected void convert(int position, ViewHolder holder, Object item) {
        bindItem(position,holder, (ShareFileEntity) item);
    }

}
