/*
 * Recycler adapter that renders each area code bean as one text row, inflating its layout with the
 * application context rather than one supplied by the caller.
 */
package com.evsatix.player.account.views.adapter;

import com.bfmovies.R;
import com.evsatix.common.adapter.recycler.BaseRecyclerAdapter;
import com.evsatix.common.adapter.recycler.ViewHolder;
import com.evsatix.player.common.AppHelper;

import java.util.List;

import zed.accountlib.com.bean.AreaCodeBean;

public class AreaCodeAdapter extends BaseRecyclerAdapter<AreaCodeBean> {
    public AreaCodeAdapter(List<AreaCodeBean> datas) {
        super(AppHelper.getContext(), R.layout.view_areacode_item, datas);
    }

    @Override
    protected void convert(int position, ViewHolder holder, AreaCodeBean item) {
        // Row text is the bean name, a space, then whatever the bean's toString returns.
        holder.setText(R.id.code_tv, item.getName() + " " + item.toString());
    }
}
