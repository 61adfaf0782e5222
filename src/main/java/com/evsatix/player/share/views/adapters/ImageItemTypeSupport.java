/*
 * Maps shared-file entities to recycler row layouts: each entity's category serves as its view
 * type, and getLayoutId turns that view type into either a received-image cell or a date header
 * cell.
 */
package com.evsatix.player.share.views.adapters;

import com.bfmovies.R;
import com.evsatix.common.adapter.recycler.AdapterConfig;
import com.evsatix.player.share.models.db.entity.ShareFileEntity;

class ImageItemTypeSupport implements AdapterConfig<ShareFileEntity> {
    @Override
    public int getItemViewType(ShareFileEntity t, int position) {
        return t.getCategory();
    }

    @Override
    public int getLayoutId(int viewType) {
        // Any view type other than 1001 or 1002 falls through the switch and returns 0.
        int layoutId = 0;
        switch (viewType){
            case 1001:
                layoutId = R.layout.view_received_image_item;
                break;
            case 1002:
                layoutId = R.layout.view_received_image_date_item;
                break;
        }
        return layoutId;
    }
    @Override
    public boolean isForViewType(ShareFileEntity item, int position) {
        return true;
    }
}
