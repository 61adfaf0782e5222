/*
 * Presents the sending side of a neighbor file transfer. dismissMessage offers the files held by
 * SenderManager to the receiver as a type 2 request. onMessage handles the receiver's 32770
 * acknowledgement by handing each acknowledged file to ListenerHub, and handles type 6 completion
 * reports by updating and saving the matching send task. attachView and detachView add and remove
 * this presenter as a listener on SendTaskManager and SenderManager. SenderManager's accepted-file
 * list is the shared state: dismissMessage reads it, sendFiles takes from it, and every 32770
 * message clears it.
 */
package com.evsatix.player.share.presenters;

import android.Manifest;
import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.Toast;

import com.evsatix.fileshare.core.ConnectionRegistry;
import com.evsatix.fileshare.core.LinkManager;
import com.evsatix.fileshare.core.ListenerHub;
import com.evsatix.fileshare.core.MainThreadRunner;
import com.evsatix.fileshare.core.SendTaskManager;
import com.evsatix.fileshare.database.SendPartThreadDao;
import com.evsatix.fileshare.database.SqliteSendTaskDao;
import com.evsatix.fileshare.protocol.MessageCallback;
import com.evsatix.fileshare.protocol.model.Neighbor;
import com.evsatix.fileshare.protocol.model.SendPartThreadModel;
import com.evsatix.fileshare.protocol.model.SendTaskModel;
import com.evsatix.fileshare.protocol.model.Status;
import com.evsatix.fileshare.protocol.model.UDPSocketMessage;
import com.evsatix.fileshare.protocol.v2.Header;
import com.evsatix.fileshare.protocol.v2.ProtocolDecoder;
import com.evsatix.fileshare.protocol.v2.ProtocolEncoder;
import com.evsatix.fileshare.protocol.v2.decode.AckFileRequestPayloadDecode;
import com.evsatix.fileshare.protocol.v2.decode.SendOverPayloadDecode;
import com.evsatix.fileshare.protocol.v2.encode.SendFileRequestPayloadEncode;
import com.evsatix.fileshare.protocol.v2.encode.SendMessage;
import com.evsatix.fileshare.sender.AccepteFile;
import com.evsatix.fileshare.sender.SenderManager;
import com.evsatix.fileshare.util.AppContext;
import com.evsatix.player.base.presenter.impl.BasePresenter2;
import com.evsatix.player.base.view.BaseView;
import com.evsatix.player.common.BackgroundExecutor;
import com.evsatix.player.share.models.SendTaskQueryModel;
import com.evsatix.player.share.models.core.SendTaskRepository;
import com.evsatix.player.share.contract.DeviceMessageContract;
import com.evsatix.player.share.views.SendTaskView;
import com.evsatix.player.utils.PermissionUtils;
import com.evsatix.player.utils.json.JsonUtils;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SendTaskPresenter extends BasePresenter2<SendTaskView, SendTaskQueryModel> implements SendTaskManager.TaskListener, LinkManager.LinkListener, SenderManager.SenderListener, DeviceMessageContract {

  @Override public void attachView(@NonNull BaseView view) {
    super.attachView(view);
    SendTaskManager.getInstance().addListener(this);
    SenderManager.getInstance().addListener(this);
  }

  @Override public void detachView() {
    super.detachView();
    SendTaskManager.getInstance().removeListener(this);
    SenderManager.getInstance().removeListener(this);
  }

  @Inject public SendTaskPresenter(SendTaskRepository repository) {
    super(repository);
  }

  /**
   * Loads the send tasks for the given pid on BackgroundExecutor and shows them on the Android
   * main thread.
   */
  @Override public void showMessage(String pid) {
    final SendTaskQueryModel mode = model;
    mode.getSendTasks(pid)
        .subscribeOn(Schedulers.from(BackgroundExecutor.getInstance()))
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(model -> showFileList(model), throwable -> logError(throwable));
  }

  private void showFileList(List<SendTaskModel> model) {
    SendTaskView view = this.view;
    view.showTasks(model);
  }

  private static void logError(Throwable throwable) {
  }

  @Override public void dismissMessage() {
    // The Observable exists only to run requestSend on BackgroundExecutor; requestSend never calls
    // the subscriber, so none of the subscriber callbacks below ever run.
    Observable.create(new Observable.OnSubscribe<Void>() {
      @Override public void call(Subscriber<? super Void> subscriber) {
        requestSend(subscriber);
      }

      public void requestSend(Subscriber<? super Void> subscriber) {
        Context context = AppContext.getContext();
        boolean permission = PermissionUtils.hasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Without write-storage permission the view is asked for getSubtitleConfig and no request
        // is sent.
        if (!permission) {
          view.getSubtitleConfig();
        } else {
          SenderManager instance = SenderManager.getInstance();
          List<AccepteFile> acceptedFiles = instance.getAcceptedFiles();
          // With a null or empty accepted-file list nothing is sent.
          if (acceptedFiles != null && !acceptedFiles.isEmpty()) {
            /**
             * 发送文件信息给接收端
             */
            Header header = new Header.HeaderBuilder().pid(AppContext.getDeviceId())
                .msgType(2)
                .build();

            SendFileRequestPayloadEncode encode = new SendFileRequestPayloadEncode(acceptedFiles);

            SendMessage message = new SendMessage.SenderMessageBuilder()
                .header(header)
                .body(encode)
                .build();

            byte[] bytes = new ProtocolEncoder().protoclMessage(message)
                .build();

            // Only failure is reported here, as a toast; success shows up later as the 32770 reply
            // handled in onMessage.
            SenderManager.getInstance().sendBytes(bytes, new MessageCallback() {
              @Override public void onFail(Exception e) {
                super.onFail(e);
                MainThreadRunner.getInstance().post(new Runnable() {
                  @Override public void run() {
                    Toast.makeText(AppContext.getContext(), "发送文件请求失败", Toast.LENGTH_SHORT)
                        .show();
                  }
                });
              }
            });
          }
        }
      }
    }).subscribeOn(Schedulers.from(BackgroundExecutor.getInstance()))
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<Void>() {
          @Override public void onCompleted() {

          }

          @Override public void onError(Throwable e) {

          }

          @Override public void onNext(Void o) {
            handleResult(o);
          }

          public void handleResult(Void empty) {
          }
        });
  }

  @Override public void onPeerSeen(String pid) {

  }

  @Override public void onReceiveCancelled(String pid, String md5) {

  }

  @Override public void onSendPaused(String ssid, String md5) {

  }

  @Override public void onSendCancelled(String ssid, String md5) {

  }

  @Override public void onLinkCreated() {

  }

  /**
   * Any broken link, whatever the neighbor, makes the view call getVideo.
   */
  @Override public void onLinkBroken(Neighbor host) {
    view.getVideo();
  }

  @Override public void onTaskStateChanged(String pid, boolean accept, String md5) {

  }

  /**
   * Drops the pid/md5 pair from ConnectionRegistry, the same call the receiving side makes in
   * recordReceived.
   */
  @Override public void onResumeRequested(String pid, String md5) {
    ConnectionRegistry.getInstance().unregister(pid, md5);
  }

  @Override public void onStatusesReceived(List<Status> statuses) {

  }

  /**
   * The task id is added to SenderManager's pending hashes right away, while the view update is
   * posted and happens later.
   */
  @Override public void onTaskChanged(final boolean changed, final SendTaskModel model) {
    SenderManager.getInstance().addPendingHash(model.getId());
    MainThreadRunner.getInstance().post(new Runnable() {
      @Override public void run() {
        view.onTaskChanged(changed, model);
      }
    });
  }

  @Override public void onMessage(ProtocolDecoder fromJson) {
    Header header = fromJson.getReceiveMessage().getHeader();
    String body = fromJson.getReceiveMessage().getBody();
    int type = header.getMsgType();
    switch (type) {
      // Files are sent only when isAck is true, but the accepted list is cleared in every case.
      // sendFiles takes the acknowledged files out first, so offered files not listed in the
      // acknowledgement are discarded, and a negative acknowledgement discards the whole offer.
      case 32770:
        AckFileRequestPayloadDecode decode =
            JsonUtils.fromJson(body, AckFileRequestPayloadDecode.class);
        String pid = header.getPid();
        List<String> ackMd5s = decode.getAckMd5s();
        if (decode.isAck()) {
          sendFiles(pid, ackMd5s);
        }
        SenderManager.getInstance().clearAcceptedFiles();
        break;
      // A null payload, or a task the view cannot find, changes nothing. If totalFinish is above
      // 0, finished is set to the full length and the status to -7. Otherwise the task is reset,
      // for example a 100-byte task goes back to finished 0 and status -1. Either way the task is
      // saved and then removed from the view.
      case 6:

        SendOverPayloadDecode sendOverPayloadDecode =
            JsonUtils.fromJson(body, SendOverPayloadDecode.class);
        //重置发送线程状态
        String pid1 = header.getPid();
        if (sendOverPayloadDecode != null) {
          String md5 = sendOverPayloadDecode.getMd5();
          int totalFinish = sendOverPayloadDecode.getTotalFinish();
          SendTaskModel model = view.findTask(pid1, md5);
          if (model != null) {
            if (totalFinish > 0) {
              model.setFinished(model.getLength());
              model.setStatus((byte) -7);
              SqliteSendTaskDao.getInstance().save(model);
            } else {//失败也是重置为准备
              model.setStatus((byte) -1);
              resetTask(model);
              SqliteSendTaskDao.getInstance().save(model);
            }

            MainThreadRunner.getInstance().post(new Runnable() {
              @Override public void run() {
                view.removeTask(model);
              }
            });
          }
        }
        break;
      default:
        break;
    }
  }

  @Override public void onUdpMessage(UDPSocketMessage fromJson) {

  }

  @Override public void onUpdate() {

  }

  /**
   * Null-safe. It sets finished to 0 and the status to -1, then resets every part-thread record
   * stored for the task id. It does not save the task itself, so the caller must save afterwards.
   */
  private void resetTask(SendTaskModel model) {
    if (model != null) {
      model.setFinished(0l);
      model.setStatus((byte) -1);
      List<SendPartThreadModel> sendPartThreadModels = SendPartThreadDao.getInstance().listByTaskId(model.getId());
      if (sendPartThreadModels != null && !sendPartThreadModels.isEmpty()) {
        for (SendPartThreadModel sendPartThreadModel : sendPartThreadModels) {
          SendPartThreadDao.getInstance().resetFailed(sendPartThreadModel);
        }
      }
    }
  }

  /**
   * 发送文件
   */
  private void sendFiles(String pid, List<String> ackMd5s) {
    // Each acknowledged md5 is removed from SenderManager's accepted files, and its path, name and
    // type are passed to ListenerHub.notifyFile together with the receiver's pid.
    if (ackMd5s == null || ackMd5s.isEmpty()) {
      return;
    }
    for (String ackMd5 : ackMd5s) {
      AccepteFile accepteFile = SenderManager.getInstance().takeAcceptedFile(ackMd5);
      ListenerHub.getInstance().notifyFile(pid, accepteFile.getFilePath(), accepteFile.getFileName(), accepteFile.getType());
    }
  }

}
