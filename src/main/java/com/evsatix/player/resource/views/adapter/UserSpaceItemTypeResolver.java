/*
 * Maps a user space bean to its row type and layout for the shared recycler adapter. The type is
 * the bean's own getType value. Types 1001, 1002 and 1005 have layouts. Types 1003 and 1004 are
 * marked as not selectable.
 */
package com.evsatix.player.resource.views.adapter;

import com.bfmovies.R;
import com.evsatix.common.adapter.recycler.AdapterConfig;
import com.evsatix.player.bean.UserSpaceBean;

class UserSpaceItemTypeResolver implements AdapterConfig<UserSpaceBean> {
    @Override
    public int getItemType(UserSpaceBean data, int position) {
        // The position is ignored, so the row type depends only on the bean.
        return data.getType();
    }

    @Override
    public int getLayoutRes(int itemType) {
        // res stays 0 for any type outside the switch, including 1003 and 1004.
        int res = 0;
        switch (itemType){
            case 1001:
                res = R.layout.view_userspaceadapter_file;
                break;
            case 1002:
                res = R.layout.view_userspaceadapter_folder;
                break;
            case 1005:
                res = R.layout.view_ad_layout_item;
                break;
        }
        return res;
    }

    @Override
    public boolean isSelectable(UserSpaceBean data, int position) {
        // Only beans of type 1003 and 1004 return false. Every other type, including any unknown
        // one, is selectable.
        if(data.getType() == 1003 || data.getType() == 1004){
            return false;
        } else {
            return true;
        }
    }
}
