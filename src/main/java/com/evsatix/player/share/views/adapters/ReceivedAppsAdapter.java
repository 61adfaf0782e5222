/*
 * Binds received apps and contacts into single-layout recycler rows, each showing the entity's
 * name, its formatted size and a type icon. loadAppIcon can also replace that generic icon with
 * the APK's own by publishing a ReceivedAppIconLoader for the row's views.
 */
package com.evsatix.player.share.views.adapters;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bfmovies.R;
import com.safewaychina.rxsynctask.RxAysnTaskManger;
import com.evsatix.common.adapter.recycler.BaseRecyclerAdapter;
import com.evsatix.common.adapter.recycler.ViewHolder;
import com.evsatix.player.share.models.db.entity.ShareFileEntity;
import com.evsatix.player.utils.DurationFormatter;

import java.util.List;

public class ReceivedAppsAdapter extends BaseRecyclerAdapter {
    @Override
    protected void convert(int position, ViewHolder holder, Object item) {
        // The base adapter passes items untyped, so each one must be a ShareFileEntity or the cast
        // throws.
        bindItem(position,holder, (ShareFileEntity) item);
    }

    public ReceivedAppsAdapter(Context context, List<ShareFileEntity> datas) {
        super(context, R.layout.view_received_app_item, datas);
    }

    protected void bindItem(int position, ViewHolder holder, ShareFileEntity item) {
        holder.setText(R.id.tv_music_name, item.getName());
        holder.setText(R.id.tv_music_size, DurationFormatter.format(item.getSize()));
        LinearLayout linearLayout = holder.getView(R.id.ll_share_image_dirtory);
        ImageView imageView = holder.getView(R.id.iv_share_image_dirtory);

        // Type 1 gets the app icon and type 5 the contact icon as a background; any other type
        // leaves the recycled view's previous background in place.
        int type = item.getType();
        if(type == 1){
            imageView.setBackgroundResource(R.drawable.share_icon_app);
        }else if(type == 5){
            imageView.setBackgroundResource(R.drawable.share_icon_contact);
        }
    }

    public void loadAppIcon(String filePath,LinearLayout layout,ImageView imageView) {
         ReceivedAppIconLoader loader = new ReceivedAppIconLoader(this, new Object[]{},layout,imageView,filePath);
         RxAysnTaskManger.getInstance().publishTask(loader);
    }
}
