/*
 * Presents a neighbor-search screen that listens to the LinkManager singleton while a view is
 * attached: attachView registers this presenter as a LinkListener and detachView unregisters it.
 * When a link is created, the presenter posts to the main thread, calls the view's onCancel and
 * stops listening. A broken link calls the view's getVideo directly on the callback's thread. The
 * remaining listener callbacks do nothing.
 */
package com.evsatix.player.share.presenters;

import android.support.annotation.NonNull;

import com.evsatix.fileshare.core.LinkManager;
import com.evsatix.fileshare.core.MainThreadRunner;
import com.evsatix.fileshare.protocol.model.Neighbor;
import com.evsatix.fileshare.protocol.model.Status;
import com.evsatix.player.base.presenter.impl.BasePresenter2;
import com.evsatix.player.base.view.BaseView;
import com.evsatix.player.share.contract.ShareEmptyContract;
import com.evsatix.player.share.models.ShareSearchModel;
import com.evsatix.player.share.models.core.ShareSearchModelImpl;
import com.evsatix.player.share.views.ShareCancelView;

import java.util.List;

import javax.inject.Inject;

public class NeighborPresenter extends BasePresenter2<ShareCancelView, ShareSearchModel>
    implements LinkManager.LinkListener, ShareEmptyContract {

  @Inject
  public NeighborPresenter(ShareSearchModelImpl model) {
    super(model);
  }

  @Override
  public void attachView(@NonNull BaseView view) {
    super.attachView(view);
    LinkManager.getInstance()
        .addListener(this);
  }

  @Override
  public void detachView() {
    super.detachView();
    LinkManager.getInstance()
        .removeListener(this);
  }

  @Override
  public void onStatusesReceived(List<Status> statuses) {

  }

  @Override
  public void onPeerSeen(String pid) {

  }

  @Override
  public void onSendPaused(String pid, String taskId) {

  }

  @Override
  public void onSendCancelled(String pid, String taskId) {

  }

  @Override
  public void onReceiveCancelled(String pid, String taskId) {

  }

  @Override
  public void onLinkCreated() {
    // The view call and the listener removal run together in one posted Runnable on the main
    // thread rather than on the callback's thread.
    MainThreadRunner.getInstance()
        .post(new Runnable() {
          @Override
          public void run() {
            view.onCancel();
            // After the first created link this presenter stops listening, so later link events do
            // not reach it until attachView registers it again.
            LinkManager.getInstance()
                .removeListener(NeighborPresenter.this);
          }
        });
  }

  @Override
  public void onLinkBroken(Neighbor peer) {
    view.getVideo();
  }

  @Override
  public void onTaskStateChanged(String taskId, boolean transferActive, String peerId) {

  }

  @Override
  public void onResumeRequested(String pid, String taskId) {

  }
}
