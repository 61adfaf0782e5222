/*
 * Tells the shared recycler adapter which layout each hot video row uses. getItemViewType maps an
 * item's data type to a view type number, and getLayoutId maps that number to a layout.
 */
package com.evsatix.player.player.views.adapter;

import com.bfmovies.R;
import com.evsatix.common.adapter.recycler.AdapterConfig;
import com.evsatix.player.bean.HotVideoBean;

class HotVideoItemDelegate implements AdapterConfig<HotVideoBean>
{

    @Override
    public int getItemViewType(HotVideoBean item, int position)
    {
        // Activity video and activity web items give 0, and hot video items give 2. Every other
        // data type gives 1, which selects the ad layout.
        if(item.getDataType() == HotVideoBean.DATATYPE_ACVITITY_VIDEO||item.getDataType()== HotVideoBean.DATATYPE_ACVITITY_WEB){
            return 0;
        }else if(item.getDataType()== HotVideoBean.DATATYPE_HOT_VIDEO){
            return 2;
        }
        return 1;
    }

    @Override
    public int getLayoutId(int viewType) {
        if(viewType==0){
            return R.layout.view_hot_video_acvitity_item;
        }else if(viewType==2){
            return R.layout.view_hot_video_item;
        }else {
            return R.layout.view_ad_hot_video_ayout_item;
        }

    }

    @Override
    public boolean isEnabled(HotVideoBean item, int position) {
        return true;
    }
}
