package com.evsatix.player.own.views.impl.fragment;

import android.support.v7.widget.RecyclerView;

class DownloadScrollListener extends RecyclerView.OnScrollListener{
  final DownLoadingFragment fragment;

  DownloadScrollListener(DownLoadingFragment downLoadingFragment) {
    fragment = downLoadingFragment;
  }

  @Override
  public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    super.onScrollStateChanged(recyclerView, newState);
    // List updates are held back while the list is scrolling and resumed once it is idle
    if(newState == RecyclerView.SCROLL_STATE_IDLE){
      fragment.updatesPaused = false;
      fragment.adapter.setEnabled(true);
      fragment.adapter.replaceAll(fragment.downloadTasks);
    }else{
      fragment.adapter.setEnabled(false);
      fragment.updatesPaused = true;
    }
  }
}
