/*
 * Turns the user's chosen share items into one send request to the current neighbor device and
 * acts on that device's answer. setFileChecked loads folders in the background and passes them to
 * the view. showFileList converts each chosen item into an AccepteFile: folders are expanded into
 * their media items, contacts are first written to JSON files, and anything else is taken by its
 * path. It then sends a single summary message of type 17. The files are queued in SenderManager
 * only after that message is sent, and onMessage starts or cancels the transfer depending on the
 * type 32785 reply.
 */
package com.evsatix.player.share.presenters;

import com.evsatix.fileshare.core.MainThreadRunner;
import com.evsatix.fileshare.protocol.MessageCallback;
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
import com.evsatix.player.own.models.impl.PlayFolderModelImpl;
import com.evsatix.player.player.models.db.entity.PlayFolder;
import com.evsatix.player.player.scan.entity.CacheVideoEntity;
import com.evsatix.player.share.contract.FileCheckContract;
import com.evsatix.player.share.models.ShareUserModel;
import com.evsatix.player.share.models.core.ShareHistoryModel;
import com.evsatix.player.share.models.core.ShareUserModelImpl;
import com.evsatix.player.share.models.sharefilesscan.entity.ShareContactItem;
import com.evsatix.player.share.views.ShareFolderListView;
import com.evsatix.player.utils.json.JsonUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.FilenameUtils;

import android.widget.Toast;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class SendFilesPresenter extends BasePresenter2<ShareFolderListView, ShareUserModel>
    implements SenderManager.SenderListener, FileCheckContract {

  /**
   * Source of the folder lists that setFileChecked loads.
   */
  @Inject
  PlayFolderModelImpl fileRepository;

  @Inject
  ShareHistoryModel folderRepository;

  @Inject
  public SendFilesPresenter(ShareUserModelImpl model) {
    super(model);
  }

  @Override
  public void setFileChecked(String name, boolean checked) {
    // The result is observed on the main thread because showFiles updates the view. The raw
    // Action1 forces a cast to List<PlayFolder>, and errors are only printed.
    fileRepository.queryFolders(name, checked)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Action1() {
          @Override
          public void call(Object o) {
            showFiles((List<PlayFolder>) o);
          }
        }, new Action1<Throwable>() {
          public void call(Throwable e) {
            e.printStackTrace();
          }
        });
  }

  final void showFiles(List<PlayFolder> fileList) {
    view.showFileList(fileList);
  }

  @Override
  public void showFileList(List<IShareFile> fileList) {
    // The presenter registers as a listener before the neighbor check, so it stays registered even
    // when no request is sent.
    SenderManager.getInstance().addListener(this);
    List<AccepteFile> accepteFiles = new ArrayList<>();
    long sendSize = 0;

    // Without a neighbor there is no pid to stamp on the files, so nothing is built or sent.
    if (SenderManager.getInstance().getNeighbor() == null) {
      return;
    }

    String pid = SenderManager.getInstance().getNeighbor().getPid();

    // 解析文件列表，导出本地文件或联系人
    for (IShareFile shareFile : fileList) {

      // A folder contributes its media items, and a null or empty folder contributes nothing. Only
      // CacheVideoEntity and PrivateScopeEntity items are sent, and any other MediaItem is skipped
      // without notice.
      if (shareFile instanceof PlayFolder) {
        List<MediaItem> items = ((PlayFolder) shareFile).getAllItems();

        if (items == null || items.isEmpty()) {
          continue;
        }

        for (MediaItem fileEntity : items) {

          if (fileEntity instanceof CacheVideoEntity) {
            CacheVideoEntity item = (CacheVideoEntity) fileEntity;

            AccepteFile file = new AccepteFile();
            String path = item.getPath();
            // The name is the last path segment, so "/a/b/clip.mp4" becomes "clip.mp4". Both media
            // branches set type 2.
            file.setFileName(FilenameUtils.getName(path));
            file.setPid(pid);
            file.setFilePath(path);
            file.setFileLength(item.getSize());
            file.setType(2);

            sendSize += item.getSize();

            accepteFiles.add(file);
          } else if (fileEntity instanceof PrivateScopeEntity) { // 加密空间文件

            PrivateScopeEntity item = (PrivateScopeEntity) fileEntity;

            AccepteFile file = new AccepteFile();
            String sendPath = item.getPath();

            // Private-scope files are named from their md5 and suffix rather than from their
            // stored path, so md5 "abc" with suffix "mp4" gives "abc.mp4".
            file.setFileName(item.getMd5() + "." + item.getSuffix());
            file.setPid(pid);
            file.setFilePath(sendPath);
            file.setFileLength(item.getFileSize());
            file.setType(2);

            sendSize += item.getFileSize();

            accepteFiles.add(file);
          }
        }
      } else if (shareFile instanceof ShareContactItem) {
        ShareContactItem item = (ShareContactItem) shareFile;

        // A contact has no file of its own, so it is exported first and skipped if the export
        // returns null. Its length is read from disk after writing.
        String path = exportContact(item);
        if (path == null) {
          continue;
        }

        AccepteFile file = new AccepteFile();
        file.setFileName(FilenameUtils.getName(path));
        file.setPid(pid);
        file.setFilePath(path);
        file.setFileLength(new File(path).length());
        file.setType(item.getSendType());

        sendSize += file.getFileLength();

        accepteFiles.add(file);
      } else {
        // Fallback for every other IShareFile. File.length returns 0 for a missing path, which
        // adds nothing to sendSize.
        AccepteFile file = new AccepteFile();
        String path = shareFile.getPath();
        long length = new File(path).length();
        file.setFileName(shareFile.getFileName());
        file.setFilePath(path);
        file.setPid(pid);
        file.setType(shareFile.getSendType());

        sendSize += length;

        file.setFileLength(length);

        accepteFiles.add(file);
      }
    }

    // The request is sent even when the list is empty, giving a count of 0 and a size of 0.
    sendFileRequest(accepteFiles, sendSize);
  }

  private void sendFileRequest(final List<AccepteFile> accepteFiles, long sendSize) {

    SenderManager.getInstance().getNeighbor();
    // The header carries the local pid, not the neighbor's.
    Header header = new Header.HeaderBuilder()
        .msgType(17)
        .pid(AppContext.getPid())
        .build();

    // The body holds only the file count and the total byte size, not the individual files.
    SendSumFileReqPayloadEncode body =
        new SendSumFileReqPayloadEncode(accepteFiles.size(), sendSize);

    SendMessage message = new SendMessage.SenderMessageBuilder().header(header)
        .body(body)
        .build();

    byte[] bytes = new ProtocolEncoder()
        .protoclMessage(message)
        .build();

    SenderManager.getInstance().sendBytes(bytes, new MessageCallback() {
      @Override
      public void onFail(Exception e) {
        super.onFail(e);

        // The failure toast is posted through MainThreadRunner so it is built on the main thread.
        MainThreadRunner.getInstance().post(new Runnable() {
          @Override
          public void run() {
            Toast.makeText(AppContext.getContext(), "发送文件请求失败", Toast.LENGTH_SHORT)
                .show();
          }
        });
      }

      @Override
      public void onSuccess() {
        super.onSuccess();
        // Files are queued only after the summary request has been sent, and onMessage clears them
        // if the peer refuses.
        SenderManager.getInstance().addAcceptedFiles(accepteFiles);
      }
    });
  }

  /**
   * Runs after the peer accepts. Removing the listener means later replies reach this presenter no
   * longer.
   */
  private void startTransfer() {
    view.showLoading();
    SenderManager.getInstance().removeListener(this);
  }

  /**
   * 持久化联系人为文件
   */
  private String exportContact(ShareContactItem contact) {
    // Writes the contact as JSON to "<name>.contact" in the contact directory and returns its
    // absolute path, or null if an IOException occurs. Any existing file is deleted first, so
    // contacts with the same name share one file and the last one written wins.
    String contactParentDir = StoragePaths.contactDir;

    String jsonStr;
    String contactFilePath = null;
    try {
      //生成文件路径
      File contactFile = new File(contactParentDir, contact.getName()+".contact");
      if (contactFile.exists()) {
        contactFile.delete();
      }
      contactFile.createNewFile();
      //导出联系人为json文件
      jsonStr = JsonUtils.toJson(contact);
      FileUtils.writeStringToFile(contactFile, jsonStr);
      contactFilePath = contactFile.getAbsolutePath();
    } catch (IOException e) {
      e.printStackTrace();
    }

    return contactFilePath;
  }

  @Override
  public void onMessage(ProtocolDecoder decoder) {
    Header header = decoder.getReceiveMessage()
        .getHeader();
    String body = decoder.getReceiveMessage()
        .getBody();

    // Only type 32785 messages are handled. Their body is parsed as the accept-or-refuse answer to
    // the summary request.
    if (header.getMsgType() == 32785) {
      AckSendSumFileReqPayloadDecode payload =
          JsonUtils.fromJson(body, AckSendSumFileReqPayloadDecode.class);
      header.getPid();

      boolean accepted = payload.isAccepted();

      // The presenter's own lock makes replies that arrive on different threads run one at a time.
      synchronized (this) {
        if (accepted) {
          startTransfer();
        } else {
          // On refusal the files queued in onSuccess are dropped and loading is hidden. The
          // presenter stays registered as a listener.
          SenderManager.getInstance().clearAcceptedFiles();
          view.hideLoading();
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

  /**
   * Update notifications are ignored by this presenter.
   */
  @Override
  public void onUpdate() {

  }
}
