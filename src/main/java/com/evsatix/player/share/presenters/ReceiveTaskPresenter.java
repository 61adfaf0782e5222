/*
 * Presents the receiving side of a neighbor-to-neighbor file transfer. It decodes incoming
 * protocol messages and has the view show an incoming batch summary. It answers each offered file
 * list by accepting every file, and records each file as a new receive task once that reply is
 * sent. attachView registers the presenter with NeighborLink and TransferCenter, and detachView
 * removes both registrations, so callbacks reach it only between those calls. cancelAll and
 * finishTransfer both send a type 32785 reply that differs only in its boolean payload. cancelTask
 * reloads the receive tasks for the current neighbor and shows them.
 */
package com.evsatix.player.share.presenters;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.widget.Toast;

import com.evsatix.fileshare.core.ConnectionRegistry;
import com.evsatix.fileshare.core.LinkManager;
import com.evsatix.fileshare.core.MainThreadRunner;
import com.evsatix.fileshare.core.NeighborManager;
import com.evsatix.fileshare.core.TransferCenter;
import com.evsatix.fileshare.core.TransferNotifier;
import com.evsatix.fileshare.database.ReceiveTaskDao2;
import com.evsatix.fileshare.download.NeighborLink;
import com.evsatix.fileshare.protocol.MessageCallback;
import com.evsatix.fileshare.protocol.model.Neighbor;
import com.evsatix.fileshare.protocol.model.ReceiveTaskModel;
import com.evsatix.fileshare.protocol.model.Status;
import com.evsatix.fileshare.protocol.v2.Header;
import com.evsatix.fileshare.protocol.v2.ProtocolDecoder;
import com.evsatix.fileshare.protocol.v2.ProtocolEncoder;
import com.evsatix.fileshare.protocol.v2.decode.SendFileRequestPayloadDecode;
import com.evsatix.fileshare.protocol.v2.decode.SendSumFileReqPayloadDecode;
import com.evsatix.fileshare.protocol.v2.encode.AckCSendSumFileReqEncode;
import com.evsatix.fileshare.protocol.v2.encode.AckFileRequestPayloadEncode;
import com.evsatix.fileshare.protocol.v2.encode.SendMessage;
import com.evsatix.fileshare.sender.AccepteFile;
import com.evsatix.fileshare.util.AppContext;
import com.evsatix.player.base.presenter.impl.BasePresenter2;
import com.evsatix.player.base.view.BaseView;
import com.evsatix.player.common.AppGlobals;
import com.evsatix.player.common.BackgroundExecutor;
import com.evsatix.player.share.models.ReceiveTaskQueryModel;
import com.evsatix.player.share.models.core.ReceiveTaskRepository;
import com.evsatix.player.share.contract.TransferContract;
import com.evsatix.player.share.views.ShareReceiveView;
import com.evsatix.player.utils.PermissionUtils;
import com.evsatix.player.utils.SafUtils;
import com.evsatix.player.utils.json.JsonUtils;

import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ReceiveTaskPresenter extends BasePresenter2<ShareReceiveView, ReceiveTaskQueryModel>
    implements LinkManager.LinkListener, TransferCenter.TransferObserver, NeighborLink.NeighborListener, TransferContract {

  /**
   * Adds this presenter as a NeighborLink listener and a TransferCenter observer so that onMessage
   * and the transfer callbacks arrive; detachView must undo both, or the singletons keep
   * referencing it after the view is gone.
   */
  @Override public void attachView(@NonNull BaseView mvpView) {
    super.attachView(mvpView);
    NeighborLink.getInstance().addListener(this);
    TransferCenter.getInstance().addObserver(this);
  }

  @Override public void detachView() {
    super.detachView();
    NeighborLink.getInstance().removeListener(this);
    TransferCenter.getInstance().removeObserver(this);
  }

  @Inject public ReceiveTaskPresenter(ReceiveTaskRepository taskRepository) {
    super(taskRepository);
  }

  /**
   * Dispatches on the header's message type and decodes the JSON body into the payload class for
   * that type; any type other than 17 or 2 is ignored.
   */
  @Override public void onMessage(ProtocolDecoder fromJson) {
    Header header = fromJson.getReceiveMessage().getHeader();
    String body = fromJson.getReceiveMessage().getBody();
    int messageType = header.getMsgType();
    switch (messageType) {
      case 17:
        SendSumFileReqPayloadDecode decode =
            JsonUtils.fromJson(body, SendSumFileReqPayloadDecode.class);
        decode.getFileNum();
        decode.getTotalSize();
        String ssid = header.getPid();

        // The sender is looked up by the header pid; for an unknown sender the index falls back to
        // 0 and the alias to null, so the view still receives a progress call.
        Neighbor neighbor = NeighborManager.getInstance().getNeighborBySsid(ssid);
        final int index = neighbor == null ? 0 : neighbor.getHeaderIndex();
        final String alias = neighbor == null ? null : neighbor.getAlias();

        // The view is touched only inside the posted Runnable, never directly on the thread that
        // delivered the message.
        MainThreadRunner.getInstance().post(new Runnable() {
          @Override public void run() {
            Context context = AppContext.getContext();
            // Without write-storage permission the view is asked for getVideo and no progress is
            // shown; with it, the summary's file count and total size go to onTaskProgress.
            boolean permission = PermissionUtils.hasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (!permission) {
              view.getVideo();
            } else {
              view.onTaskProgress(index, alias, decode.getFileNum(), decode.getTotalSize());
            }
          }
        });
        break;
      case 2:
        //发送过来的是文件数据
        final SendFileRequestPayloadDecode sendFileRequestPayloadDecode = JsonUtils.fromJson(body, SendFileRequestPayloadDecode.class);
        final String pid = header.getPid();
        List<AccepteFile> files = sendFileRequestPayloadDecode.getFiles();
        // An empty or missing file list returns without sending any reply, so the sender never
        // gets an acknowledgement for it.
        if (files == null || files.isEmpty())
          return;
        // The reply uses type 32770 with this device's id as pid; SendTaskPresenter handles 32770
        // by reading isAck and the acknowledged md5 list.
        Header header1 = new Header.HeaderBuilder().msgType(32770).pid(AppContext.getDeviceId()).build();

        //全部接受
        AckFileRequestPayloadEncode ackReqPayload = new AckFileRequestPayloadEncode(true, files);

        SendMessage message1 = new SendMessage.SenderMessageBuilder().header(header1).body(ackReqPayload).build();
        byte[] respBytes = new ProtocolEncoder().protoclMessage(message1).build();
        // Receive tasks are recorded only in onSuccess; if the reply fails to send, nothing is
        // recorded and no error is shown.
        NeighborLink.getInstance().send(respBytes, new MessageCallback() {
          @Override public void onSuccess() {
            super.onSuccess();
            for (AccepteFile file : files) {
              long fileLength = file.getFileLength();
              String fileName = file.getFileName();
              int type = file.getType();
              String md5 = file.getMd5();
              recordReceived(pid, fileLength, fileName, type, md5);
            }
          }
        });
        break;
    }
  }

  @Override public void onNeighborChanged(boolean online, Neighbor host) {
  }

  /**
   * Chooses network type 1 when SafUtils reports availability; otherwise it is 2 on KitKat (API
   * 19) or later and 1 below. For example, unavailable on API 21 gives 2. It then drops the
   * pid/md5 pair from ConnectionRegistry before announcing the new task to TransferNotifier with
   * the same pid and md5.
   */
  final void recordReceived(String pid, long fileLength, String fileName, int type, String md5) {
    int netWorkType;
    Boolean available = SafUtils.isAvailable(AppContext.getContext());
    if (available) {
      netWorkType = 1;
    } else {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
        netWorkType = 2;
      } else {
        netWorkType = 1;
      }
    }
    String networkName = SafUtils.getNetworkName(AppContext.getContext());
    ConnectionRegistry.getInstance().unregister(pid, md5);
    TransferNotifier.getInstance().notifyNewTask(pid, fileName, netWorkType, networkName, type, fileLength, md5);
  }

  /**
   * Sends a 32785 reply with payload true; only a send failure is surfaced, as a toast posted
   * through MainThreadRunner.
   */
  @Override public void cancelAll() {
    Header header = new Header.HeaderBuilder().msgType(32785).pid(AppContext.getDeviceId()).build();

    AckCSendSumFileReqEncode ackReqPayload = new AckCSendSumFileReqEncode(true);

    SendMessage message1 = new SendMessage.SenderMessageBuilder().header(header).body(ackReqPayload).build();
    byte[] respBytes = new ProtocolEncoder().protoclMessage(message1).build();
    NeighborLink.getInstance().send(respBytes, new MessageCallback() {
      @Override public void onFail(Exception e) {
        super.onFail(e);
        MainThreadRunner.getInstance().post(new Runnable() {
          @Override public void run() {
            Toast.makeText(AppGlobals.getContext(), "回复文件请求错误", Toast.LENGTH_SHORT).show();
          }
        });
      }
    });
  }

  /**
   * Same 32785 message as cancelAll but with payload false; success is silent.
   */
  @Override public void finishTransfer() {
    Header header2 = new Header.HeaderBuilder().msgType(32785).pid(AppContext.getDeviceId()).build();
    AckCSendSumFileReqEncode ackCSendSumFileReqEncode = new AckCSendSumFileReqEncode(false);
    SendMessage message2 = new SendMessage.SenderMessageBuilder().header(header2).body(ackCSendSumFileReqEncode).build();
    byte[] respBytes2 = new ProtocolEncoder().protoclMessage(message2).build();
    NeighborLink.getInstance().send(respBytes2, new MessageCallback() {
      @Override public void onFail(Exception e) {
        super.onFail(e);
        MainThreadRunner.getInstance().post(new Runnable() {
          @Override
          public void run() {
            Toast.makeText(AppGlobals.getContext(), "取消文件请求指令发送错误", Toast.LENGTH_SHORT).show();
          }
        });
      }
    });
  }

  /**
   * Loads receive tasks for the current neighbor's pid, or for null when no neighbor is linked.
   * Loading runs on BackgroundExecutor and the result is delivered to showFileList on the Android
   * main thread.
   */
  @Override public void cancelTask(String sessionId) {
    ReceiveTaskQueryModel mode = model;
    String ssid = NeighborLink.getInstance().getNeighbor() == null ? null:NeighborLink.getInstance().getNeighbor().getPid();

    mode.getReceiveTasks(ssid)
        .subscribeOn(Schedulers.from(BackgroundExecutor.getInstance()))
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(this::showFileList, ReceiveTaskPresenter::logError);
  }

  private void showFileList(List<ReceiveTaskModel> model) {
    ShareReceiveView view = this.view;
    view.showReceiveTasks(model);
  }

  private static void logError(Throwable throwable) {
  }

  @Override public void onPeerSeen(String pid) {

  }

  @Override public void onReceiveCancelled(String pid, String md5) {

  }

  @Override public void onSendPaused(String pid, String md5) {
    ReceiveTaskModel receiveTask = view.findReceiveTask(pid, md5);
    if (receiveTask != null) {
      ReceiveTaskDao2.getInstance().markCancelledById(receiveTask);
    }
    // The view is notified whether or not a matching stored task was found.
    view.onSendCancelled(pid, md5);
  }

  @Override public void onSendCancelled(String pid, String md5) {
    ReceiveTaskModel receiveTask = view.findReceiveTask(pid, md5);
    if (receiveTask != null) {
      ReceiveTaskDao2.getInstance().markPaused(receiveTask, receiveTask.getFinished());
    }
    view.onSendCancelled(pid, md5);
  }

  @Override public void onLinkCreated() {

  }

  @Override public void onLinkBroken(Neighbor neighbor) {
  }

  @Override public void onTaskStateChanged(String pid, boolean accept, String md5) {

  }

  @Override public void onResumeRequested(String pid, String md5) {
  }

  @Override public void onStatusesReceived(List<Status> statuses) {

  }

  /**
   * Both the status change to 5 and the view update happen when the posted Runnable runs, not when
   * this method returns, so the caller's model is mutated later on the posting target.
   */
  @Override public synchronized void onTaskChanged(final boolean rec, final ReceiveTaskModel model) {
    MainThreadRunner.getInstance().post(new Runnable() {
      @Override
      public void run() {
        model.setStatus((byte) 5);
        view.onReceiveTaskChanged(rec, model);
      }
    });
  }
}
