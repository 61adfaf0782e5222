/*
 * Binds received videos into recycler rows. Each PlayFolder is unwrapped to its share file, which
 * supplies the name and date. A centre-cropped thumbnail is loaded with Glide, with a placeholder
 * shown until it arrives.
 */
package com.evsatix.player.share.views.adapters;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bfmovies.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.evsatix.common.adapter.recycler.BaseRecyclerAdapter;
import com.evsatix.common.adapter.recycler.ViewHolder;
import com.evsatix.player.player.models.db.entity.PlayFolder;
import com.evsatix.player.share.models.db.entity.ShareFileEntity;
import com.evsatix.player.utils.FileUtils2;

import java.io.File;
import java.util.List;

public class ReceivedVideosAdapter extends BaseRecyclerAdapter {
    @Override
    protected void convert(int position, ViewHolder holder, Object item) {
        bindItem(position,holder, (PlayFolder) item);
    }

    public ReceivedVideosAdapter(Context context, List<PlayFolder> datas) {
        super(context, R.layout.view_received_video_item, datas);
    }

    protected void bindItem(int position, ViewHolder holder, PlayFolder item) {
        ImageView imageView = holder.getView(R.id.tv_item_name);
        ShareFileEntity fileItem = item.getShareFile();
        holder.setText(R.id.tv_video_file, fileItem.getName());
        holder.setText(R.id.tv_video_time,fileItem.getDate());
        Uri url;
        // Store type 1 holds a plain file path. Any other value is treated as a Uri string,
        // converted to a File by FileUtils2 and then back to a file Uri, so Glide always receives
        // a file Uri.
        if(fileItem.getStoreType() == 1){
            url = Uri.fromFile(new File(fileItem.getPath()));
        }else{
            url = Uri.fromFile(FileUtils2.uriToFile(Uri.parse(fileItem.getPath())));
        }

        // Glide's RESULT disk strategy caches the transformed thumbnail, so a row scrolled back
        // into view can reuse it.
        Glide.with(context)
                .load(url)
                .placeholder(R.drawable.icon_img_none)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .centerCrop()
                .into(imageView);


    }

}
