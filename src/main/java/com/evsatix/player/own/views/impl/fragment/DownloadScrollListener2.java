package com.evsatix.player.own.views.impl.fragment;

import android.support.v7.widget.RecyclerView;

/**
 * 列表滚动时list选择模式切换
 *
 */
class DownloadScrollListener2 extends RecyclerView.OnScrollListener{

    final DownLoadAllFragment fragment;

    DownloadScrollListener2(DownLoadAllFragment fragment) {
        this.fragment = fragment;
    }
    /**
     * Callback method to be invoked when RecyclerView's scroll state changes.
     *
     * @param recyclerView The RecyclerView whose scroll state has changed.
     * @param newState     The updated scroll state. One of {@link RecyclerView#SCROLL_STATE_IDLE},
     *                     {@link RecyclerView#SCROLL_STATE_DRAGGING} or {@link RecyclerView#SCROLL_STATE_SETTLING}.
     */
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if(newState == RecyclerView.SCROLL_STATE_IDLE){
            fragment.isScrolling = false;
            fragment.adapter.setSelectMode(true);
            fragment.adapter.notifyDataSetChanged();
        }else{
            fragment.adapter.setSelectMode(false);
            fragment.isScrolling = true;
        }
    }
}
