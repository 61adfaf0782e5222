/*
 * Runnable that calls onHeaderRefreshFinish on the CSRefreshView given at construction; the owner
 * fragment is kept but run does not use it.
 */
package com.evsatix.player.player.views.impl.fragment;

import com.evsatix.player.widget.refreshview.CSRefreshView;

class HeaderRefreshRunnable implements Runnable{
    final TdVideoFragment owner;
    final CSRefreshView refreshView;

    HeaderRefreshRunnable(TdVideoFragment fragment,CSRefreshView csRefreshView){
        this.owner = fragment;
        this.refreshView = csRefreshView;
    }
    @Override
    public void run() {
        refreshView.onHeaderRefreshFinish();
    }
}
