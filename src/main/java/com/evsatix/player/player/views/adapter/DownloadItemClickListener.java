/*
 * Forwards a tap on a whole download row to the adapter's listener as onItemClick, with the bean
 * captured at bind time; a null listener ignores the tap.
 */
package com.evsatix.player.player.views.adapter;

import android.view.View;

import com.evsatix.player.bean.SearchVideoDownloadBean;

//下载条目的监听
class  DownloadItemClickListener implements View.OnClickListener{
    final HotVideoAdapter hotVideoAdapter;
    final SearchVideoDownloadBean bean;
    DownloadItemClickListener(HotVideoAdapter adapter,SearchVideoDownloadBean sBean){
        hotVideoAdapter = adapter;
        bean=sBean;
    }
    @Override
    public void onClick(View v) {
        if (hotVideoAdapter.listener != null) {
            hotVideoAdapter.listener.onItemClick(bean);
        }
    }
}
