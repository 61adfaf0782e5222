/*
 * Turns the selected share items into outgoing file entries, adds up their byte sizes, and sends
 * the current neighbor one summary request that carries the file count and the total. The
 * presenter registers as a sender listener first, so the neighbor's reply reaches onMessage. An
 * acceptance posts a runnable to the main thread, and a rejection clears the accepted files and
 * tells the view. Contact items are first written as JSON files so they can travel like ordinary
 * files, and stop detaches the listener again.
 */
package com.evsatix.player.share.presenters;

import com.evsatix.fileshare.core.MainThreadRunner;
import com.evsatix.fileshare.protocol.model.Neighbor;
import com.evsatix.fileshare.protocol.model.UDPSocketMessage;
import com.evsatix.fileshare.protocol.v2.Header;
import com.evsatix.fileshare.protocol.v2.ProtocolDecoder;
import com.evsatix.fileshare.protocol.v2.ProtocolEncoder;
import com.evsatix.fileshare.protocol.v2.decode.AckSendSumFileReqPayloadDecode;
import com.evsatix.fileshare.protocol.v2.encode.SendMessage;
import com.evsatix.fileshare.protocol.v2.encode.SendSumFileReqPayloadEncode;
import com.evsatix.fileshare.sender.AccepteFile;
import com.evsatix.fileshare.sender.SenderManager;
import com.evsatix.fileshare.util.AppContext;
import com.evsatix.player.base.database.model.entity.MediaItem;
import com.evsatix.player.base.presenter.impl.BasePresenter2;
import com.evsatix.player.bean.IShareFile;
import com.evsatix.player.common.StoragePaths;
import com.evsatix.player.own.models.db.entity.PrivateScopeEntity;
import com.evsatix.player.player.models.db.entity.PlayFolder;
import com.evsatix.player.player.scan.entity.CacheVideoEntity;
import com.evsatix.player.share.contract.SharedListContract;
import com.evsatix.player.share.models.ShareAccountModel;
import com.evsatix.player.share.models.core.ShareAccountModelImpl;
import com.evsatix.player.share.models.core.ShareHistoryModel;
import com.evsatix.player.share.models.sharefilesscan.entity.ShareContactItem;
import com.evsatix.player.share.views.ShareTaskControlView;
import com.evsatix.player.utils.json.JsonUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.FilenameUtils;

public class SendFilePresenter extends BasePresenter2<ShareTaskControlView, ShareAccountModel> implements SenderManager.SenderListener, SharedListContract {

  @Inject
  ShareHistoryModel repository;
  @Inject
  public SendFilePresenter(ShareAccountModelImpl shareAccountModel) {
    super(shareAccountModel);
  }

  @Override
  public void showSharedList(List<IShareFile> sharedFiles) {
    // Registration happens before the neighbor check, so the listener stays attached even when the
    // method returns early for lack of a neighbor.
    SenderManager.getInstance().addListener(SendFilePresenter.this);
    List<AccepteFile> list = new ArrayList<>();

    if (SenderManager.getInstance().getNeighbor() == null) {
      return;
    }
    // Running byte total across all entries; for example, two videos of 100 and 250 bytes give
    // 350, which goes into the summary request.
    long length = 0;

    String pid = SenderManager.getInstance().getNeighbor().getPid();
    for (IShareFile shareFile : sharedFiles) {
      // A folder expands into one entry per item, but only CacheVideoEntity and PrivateScopeEntity
      // items are added; a null or empty item list contributes nothing.
      if (shareFile instanceof PlayFolder) {
        PlayFolder folder = (PlayFolder) shareFile;
        List<MediaItem> list1 = folder.getAllItems();
        if (list1 != null && !list1.isEmpty()) {
          for (MediaItem mediaItem : list1) {
            if (mediaItem instanceof CacheVideoEntity) {
              CacheVideoEntity videoItem = (CacheVideoEntity) mediaItem;
              AccepteFile file1 = new AccepteFile();
              String fileName = FilenameUtils.getName(videoItem.getFilePath());
              file1.setFileName(fileName);
              file1.setPid(pid);
              file1.setFilePath(videoItem.getFilePath());
              file1.setFileLength(videoItem.getSize());
              // Scanned videos always get type 2, while private items take the folder's own type.
              file1.setType(2);
              length = length + videoItem.getSize();
              list.add(file1);
            } else if (mediaItem instanceof PrivateScopeEntity) {
              PrivateScopeEntity videoItem = (PrivateScopeEntity) mediaItem;
              AccepteFile file1 = new AccepteFile();
              String fileName = videoItem.getFileName();
              // Private items keep the name and suffix apart, so they are joined with a dot;
              // "clip" and "mp4" give "clip.mp4".
              file1.setFileName(fileName + "." + videoItem.getSuffix());
              file1.setPid(pid);
              file1.setFilePath(videoItem.getFilePath());
              file1.setFileLength(videoItem.getFileSize());
              file1.setType(folder.getType());
              length = length + videoItem.getFileSize();
              list.add(file1);
            }
          }
        }
      } else if (shareFile instanceof ShareContactItem) {
        ShareContactItem shareContactFile = (ShareContactItem) shareFile;

        String fileFullPath = writeContactFile(shareContactFile);
        // A contact whose file could not be written is skipped, leaving both the count and the
        // total unchanged.
        if (fileFullPath == null) {
          continue;
        }
        String fileName = FilenameUtils.getName(fileFullPath);
        AccepteFile file1 = new AccepteFile();
        file1.setFileName(fileName);
        file1.setPid(pid);
        file1.setFilePath(fileFullPath);
        file1.setFileLength(new File(fileFullPath).length());
        file1.setType(shareContactFile.getSendType());
        length = length + file1.getFileLength();
        list.add(file1);
      } else {
        AccepteFile file = new AccepteFile();
        String filePath = shareFile.getPath();
        // Any other item is sized from disk; File.length gives 0 for a missing file, so such an
        // entry is still counted but adds nothing to the total.
        long fileLength = new File(filePath).length();
        file.setFileName(shareFile.getFileName());
        file.setFilePath(filePath);
        file.setPid(pid);
        file.setType(shareFile.getSendType());
        length = length + fileLength;
        file.setFileLength(fileLength);
        list.add(file);
      }
    }

    // Runs even when the list is empty, which announces zero files and zero bytes.
    sendSumRequest(list, length);
  }

  /**
   * Only the count and the total go into the payload; the file list itself goes to the send
   * callback together with this presenter.
   */
  private void sendSumRequest(List<AccepteFile> files, long length) {

    Neighbor neighbor = SenderManager.getInstance().getNeighbor();

    // message type 17: request announcing the file count and total size
    Header header = new Header.HeaderBuilder().msgType(17).pid(
            AppContext.getPid()).build();

    SendSumFileReqPayloadEncode sendSumFileReqPayloadEncode = new SendSumFileReqPayloadEncode(files.size(), length);

    SendMessage sendMessage = new SendMessage.SenderMessageBuilder().header(header).body(sendSumFileReqPayloadEncode).build();

    ProtocolEncoder protocolEncoder2 = new ProtocolEncoder();

    byte[] bytes = protocolEncoder2.protoclMessage(sendMessage).build();

    SenderManager.getInstance().sendBytes(bytes,new SendCallback2(this, files));
  }

  /**
   * Notifies the view first, then unregisters, so no further neighbor replies reach this
   * presenter.
   */
  final void stop( ){
    view.onStart3();
    SenderManager.getInstance().removeListener(SendFilePresenter.this);
  }

  /**
   * Writes the contact as JSON to "<name>.contact" in the contact directory, replacing any
   * existing file of that name, and returns its absolute path, or null if an IOException occurs.
   */
  private String writeContactFile(ShareContactItem contactItemad) {
    String path = null;
    try {
      String dir = StoragePaths.contactDir;
      File file = new File(dir, contactItemad.getName() + ".contact");
      if (file.exists()) {
        file.delete();
      }
      file.createNewFile();
      FileUtils.writeStringToFile(file, JsonUtils.toJson(contactItemad));
      path = file.getAbsolutePath();
    } catch (IOException e) {
      e.printStackTrace();
    }
    return path;
  }

  /**
   * No action is taken on progress updates.
   */
  @Override
  public void onUpdate() {

  }

  @Override
  public void onMessage(ProtocolDecoder decoder) {

    // Every incoming message is read, but only the acknowledgement type checked below is handled.
    Header header = decoder.getReceiveMessage().getHeader();
    String jsonData = decoder.getReceiveMessage().getBody();

    // 32785 (0x8011): acknowledgement of message type 17
    if (header.getMsgType() == 32785) {

      // The body is JSON and is parsed into the acknowledgement payload that carries the accept
      // flag.
      AckSendSumFileReqPayloadDecode ackSendSumFileReqPayloadDecode =
              JsonUtils.fromJson(jsonData, AckSendSumFileReqPayloadDecode.class);

      String pid = header.getPid();
      // The accept or reject decision runs while holding the presenter's monitor.
      synchronized (this) {
        if (ackSendSumFileReqPayloadDecode.isAccepted()) {
          // On acceptance, the next view step is posted to the main thread instead of running
          // here.
          MainThreadRunner.getInstance().post(new ShowSentRunnable(this));
        } else {
          // On rejection, the manager's accepted-file list is cleared before the view is told,
          // without posting to the main thread.
          SenderManager.getInstance().clearAcceptedFiles();
          view.onRequestRejected();
        }
      }
    }
  }

  /**
   * UDP messages are ignored by this presenter.
   */
  @Override
  public void onUdpMessage(UDPSocketMessage message) {

  }
}
