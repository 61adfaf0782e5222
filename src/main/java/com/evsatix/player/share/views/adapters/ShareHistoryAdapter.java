/*
 * Shows the share history as date header rows mixed with sent or received file rows, with the
 * layout chosen by ShareHistoryTypeSupport. A file row shows its name, size, type icon and a
 * direction line naming the other device's nick and platform. Bottom spacing is set from the next
 * row's type.
 */
package com.evsatix.player.share.views.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bfmovies.R;
import com.evsatix.common.adapter.recycler.BaseRecyclerAdapter;
import com.evsatix.common.adapter.recycler.ViewHolder;
import com.evsatix.player.bean.ShareHistroyResult;
import com.evsatix.player.common.AppHelper;
import com.evsatix.player.share.models.db.entity.ShareFileEntity;
import com.evsatix.player.utils.DurationFormatter;

import java.util.List;

public class ShareHistoryAdapter extends BaseRecyclerAdapter<ShareHistroyResult> {

    public ShareHistoryAdapter(List<ShareHistroyResult> datas) {
        super(AppHelper.getContext(), datas, new ShareHistoryTypeSupport());
    }

    @Override
    protected void convert(int viewType, ViewHolder holder, ShareHistroyResult shareEntityResult) {
        // Index of this row within datas, used to look ahead at the next row.
        int pos = holder.getPosition();
        View itemView = holder.getItemView();
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        // Margins are reset on every bind because RecyclerView reuses item views, and a gap left
        // from an earlier binding would otherwise remain.
        params.setMargins(0,0,0,0);
        itemView.setLayoutParams(params);
        // 1001: date header row
        if (viewType == 1001) {
            holder.setText(R.id.tv_send_time, shareEntityResult.getDate());
        } else {
            ShareFileEntity fileEntity = shareEntityResult.getShareFileEntity();
            holder.setText(R.id.tv_file_name, fileEntity.getName());
            holder.setText(R.id.tv_file_size, DurationFormatter.format(fileEntity.getSize()));
            holder.setImageResource(R.id.lv_type_icon, getFileIcon(fileEntity.getType()));
            Context context = AppHelper.getContext();
            // 10011: the file was sent from this device
            String devices = String.format(context.getString(fileEntity.getSource() == 10011 ? R.string.to_device : R.string.form_device), fileEntity.getOtherNick(), fileEntity.getDeviceType() == 1 ? "Android" : "iPhone");
            holder.setText(R.id.tv_form, devices);
            // A file row gets a 24px bottom margin when the next row is another file, and none
            // before a date header. For [header, A, B, header, C], A gets 24, B gets 0, and C, the
            // last row, is checked against the final element.
            if (pos < datas.size() - 1) {
                ShareHistroyResult result = datas.get(pos + 1);
                if (result.getType() != 1001) {
                    params.setMargins(0,0,0,24);
                    itemView.setLayoutParams(params);
                }

            } else {
                if (datas.get(datas.size() - 1).getType() != 1001) {
                    params.setMargins(0,0,0,24);
                    itemView.setLayoutParams(params);
                }
            }
        }
    }

    // 1: app, 4: image, 5: contact; any other type uses the video icon
    public int getFileIcon(int type) {
        // The video icon is the default, so unknown types still get an icon.
        int res = R.drawable.share_icon_video;
        switch (type) {
            case 1:
                res = R.drawable.share_icon_app;
                break;
            case 4:
                res = R.drawable.share_icon_image;
                break;
            case 5:
                res = R.drawable.share_icon_contact;
                break;

        }
        return res;
    }
}
