/*
 * Calls getVideo on the presenter's task-control view and then stops the presenter, in that order.
 */
package com.evsatix.player.share.presenters;

import com.evsatix.player.share.views.ShareTaskControlView;

class ShowSentRunnable implements Runnable {
    final SendFilePresenter presenter;
    ShowSentRunnable(SendFilePresenter presenter){
        this.presenter = presenter;
    }

    public void run(){
        ((ShareTaskControlView) presenter.view).getVideo( );
        presenter.stop();
    }
}
