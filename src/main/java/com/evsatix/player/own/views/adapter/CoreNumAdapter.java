/*
 * Binds a list of integers as rows and highlights the one that equals the stored download core
 * number.
 */
package com.evsatix.player.own.views.adapter;

import android.content.Context;

import com.bfmovies.R;
import com.evsatix.common.util.PreferenceUtils;
import com.evsatix.common.adapter.recycler.BaseRecyclerAdapter;
import com.evsatix.common.adapter.recycler.ViewHolder;
import com.evsatix.player.common.AppHelper;

import java.util.List;

public class CoreNumAdapter extends BaseRecyclerAdapter<Integer> {


    public CoreNumAdapter(Context context, List<Integer> datas) {
        super(context, R.layout.view_can_dowload_item, datas);
    }

    protected void convertNumber(int position, ViewHolder viewHolder, Integer item) {
        viewHolder.setText(R.id.tv_can_downlaod_name, String.valueOf(item));
        // The stored number is read from the config preferences on every bind, with a default of
        // 3. With items 1 to 5 and nothing stored, row 3 gets down_num_color and the others get
        // black. A newly stored value shows only after the rows are rebound.
        int coreNum = PreferenceUtils.getInt(AppHelper.getAppContext(), "config", "candownload_core_num", 3);
        if (item==coreNum) {
            viewHolder.setTextColorRes(R. id.tv_can_downlaod_name, R.color.down_num_color);
        } else {
            viewHolder.setTextColorRes(R.id.tv_can_downlaod_name,R.color.black );
        }
    }
    @Override
    protected void convert(int position, ViewHolder viewHolder, Integer item) {
        convertNumber(position, viewHolder, item);
    }
}
