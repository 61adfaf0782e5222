/*
 * Binds received music files into single-layout recycler rows, each showing the entity's name and
 * its size passed through DurationFormatter.
 */
package com.evsatix.player.share.views.adapters;

import android.content.Context;

import com.bfmovies.R;
import com.evsatix.common.adapter.recycler.BaseRecyclerAdapter;
import com.evsatix.common.adapter.recycler.ViewHolder;
import com.evsatix.player.share.models.db.entity.ShareFileEntity;
import com.evsatix.player.utils.DurationFormatter;

import java.util.List;

public class ReceivedMusicAdapter extends BaseRecyclerAdapter {
    @Override
    protected void convert(int position, ViewHolder holder, Object item) {
        // Every item must be a ShareFileEntity, because the base adapter supplies it untyped and
        // the cast throws on anything else.
        bindItem(position,holder, (ShareFileEntity) item);
    }

    public ReceivedMusicAdapter(Context context, List<ShareFileEntity> datas) {
        super(context, R.layout.view_received_music_item, datas);
    }

    protected void bindItem(int position, ViewHolder holder, ShareFileEntity item) {
        holder.setText(R.id.tv_music_name, item.getName());
        holder.setText(R.id.tv_music_size, DurationFormatter.format(item.getSize()));
    }

}
