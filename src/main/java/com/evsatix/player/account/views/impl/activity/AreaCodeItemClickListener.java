/*
 * Sends the tapped area code back to the activity's caller: the item at the clicked position goes
 * into a result intent and the activity finishes.
 */
package com.evsatix.player.account.views.impl.activity;

import android.content.Intent;
import android.view.View;

import com.evsatix.common.adapter.recycler.RecyclerAdapter;

import zed.accountlib.com.bean.AreaCodeBean;

class AreaCodeItemClickListener implements RecyclerAdapter.ItemClickListener{
    final ChoiceAreaCodeActivity activity;

    AreaCodeItemClickListener(ChoiceAreaCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int i) {
        AreaCodeBean areaCodeBean = (AreaCodeBean) activity.areaAdapter.getItem(i);
        Intent intent = new Intent();
        // The caller must read the bean under this exact key, spelled as here, with result code
        // 17.
        intent.putExtra("reuslt_data",areaCodeBean);
        activity.setResult(17,intent);
        activity.finish();
    }
}
