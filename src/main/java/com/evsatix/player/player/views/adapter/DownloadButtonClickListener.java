/*
 * Forwards a tap on a download row's button to the adapter's OnDownloadClickListener. It passes
 * the row's bean and view holder, so the callee can change that row directly.
 */
package com.evsatix.player.player.views.adapter;

import android.view.View;

import com.evsatix.player.bean.SearchVideoDownloadBean;

//下载Button的监听
class DownloadButtonClickListener implements View.OnClickListener {
    final HotVideoAdapter hotVideoAdapter;
    final SearchVideoDownloadBean bean;
    final HotVideoAdapter.DownloadViewHolder holder;
    DownloadButtonClickListener(HotVideoAdapter adapter,SearchVideoDownloadBean sBean,HotVideoAdapter.DownloadViewHolder mholder){
        hotVideoAdapter = adapter;
        bean=sBean;
        holder=mholder;
    }
    @Override
    public void onClick(View v) {
        // The listener is read at click time, so while it is null the tap does nothing.
        if (hotVideoAdapter.listener != null) {
            hotVideoAdapter.listener.onDownloadClick(bean,holder);
        }
    }
}
