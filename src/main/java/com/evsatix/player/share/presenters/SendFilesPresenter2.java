/*
 * Presenter that sends a chosen set of shareable items to the currently connected neighbor device
 * over the file-share protocol. showFiles turns the input into AccepteFile records, expanding
 * folders into their media items and writing contacts to disk first. sendFileList then announces
 * the file count and total byte size as a type-17 message. The presenter registers itself as a
 * SenderManager listener, so the receiver's reply arrives in onMessage. On acceptance onMessage
 * posts a DeviceMessageRunnable to the main thread, and on refusal it clears the accepted files,
 * while cancelSending removes the listener again.
 */
package com.evsatix.player.share.presenters;

import android.support.annotation.NonNull;

import com.evsatix.fileshare.core.MainThreadRunner;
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
import com.evsatix.player.base.view.BaseView;
import com.evsatix.player.bean.IShareFile;
import com.evsatix.player.common.StoragePaths;
import com.evsatix.player.own.models.db.entity.PrivateScopeEntity;
import com.evsatix.player.player.models.db.entity.PlayFolder;
import com.evsatix.player.player.scan.entity.CacheVideoEntity;
import com.evsatix.player.share.contract.ShareFilesContract;
import com.evsatix.player.share.models.ShareSessionModel;
import com.evsatix.player.share.models.core.ShareTransferModel;
import com.evsatix.player.share.models.sharefilesscan.entity.ShareContactItem;
import com.evsatix.player.share.views.ShareControlView;
import com.evsatix.player.utils.json.JsonUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.FilenameUtils;

public class SendFilesPresenter2 extends BasePresenter2<ShareControlView, ShareSessionModel> implements SenderManager.SenderListener, ShareFilesContract {

	@Override
	public void attachView(@NonNull BaseView view) {
		super.attachView(view);
	}

	@Override
	public void detachView() {
		super.detachView();
	}

	@Inject
	public SendFilesPresenter2(ShareTransferModel model) {
		super(model);
	}

	@Override
	public void showFiles(List<IShareFile> files) {
		// The listener is registered first, so it is in place before any request is sent; it also
		// stays registered when the method returns early below.
		SenderManager.getInstance().addListener(this);
        List<AccepteFile> acceptFiles = new ArrayList<>();
		// With no connected neighbor there is no target pid, so nothing is built or sent.
		if (SenderManager.getInstance().getNeighbor() == null) {
            return;
        }
        String toPid = SenderManager.getInstance().getNeighbor().getPid();
        long sumFileLength = 0;
		// Each input becomes zero or more AccepteFile entries, and sumFileLength adds up their
		// byte sizes; for example, two plain files of 100 and 250 bytes give a list of two and a
		// total of 350.
		for (IShareFile file : files) {
            AccepteFile accepteFile;
			if(file instanceof PlayFolder) {
				List<MediaItem> itemList = ((PlayFolder) file).getAllItems();
				// A folder with a null or empty item list adds nothing.
				if(itemList == null || itemList.isEmpty()) {
					continue;
				}
				// Only CacheVideoEntity and PrivateScopeEntity items are sent; any other MediaItem
				// type in the folder is passed over.
				for(MediaItem item : itemList) {
					if(item instanceof CacheVideoEntity) {
						CacheVideoEntity video = (CacheVideoEntity) item;
                        accepteFile = new AccepteFile();
                        accepteFile.setFileName(FilenameUtils.getName(video.getPath()));
                        accepteFile.setPid(toPid);
                        accepteFile.setFilePath(video.getPath());
                        accepteFile.setFileLength(video.getSize());
                        accepteFile.setType(2);
                        sumFileLength += video.getSize();
                        acceptFiles.add(accepteFile);
					} else if(item instanceof PrivateScopeEntity) {
						PrivateScopeEntity video = (PrivateScopeEntity) item;
                        accepteFile = new AccepteFile();
                        // The file name is rebuilt from name and suffix, so name "clip" with
                        // suffix "mp4" gives "clip.mp4".
                        accepteFile.setFileName(video.getName() + "." + video.getSuffix());
                        accepteFile.setPid(toPid);
                        accepteFile.setFilePath(video.getPath());
                        accepteFile.setFileLength(video.getFileSize());
                        accepteFile.setType(2);
                        sumFileLength += video.getFileSize();
                        acceptFiles.add(accepteFile);
					}
				}
			} else if(file instanceof ShareContactItem) {
				ShareContactItem item = (ShareContactItem) file;
				// The contact is serialized to a JSON file first, so its length can be measured
				// like any other file; a null path means the write failed and the contact is
				// dropped.
				String path = writeContactFile(item);
				if (path == null) {
					continue;
				}
                accepteFile = new AccepteFile();
                accepteFile.setFileName(FilenameUtils.getName(path));
                accepteFile.setPid(toPid);
                accepteFile.setFilePath(path);
                accepteFile.setFileLength(new File(path).length());
                accepteFile.setType(item.getSendType());
                sumFileLength += accepteFile.getFileLength();
                acceptFiles.add(accepteFile);
			} else {
                String path = file.getPath();
                // File.length() returns 0 for a path that does not exist, so such an entry is
                // still listed and adds nothing to the total.
                long tmp = new File(path).length();
                accepteFile = new AccepteFile();
                accepteFile.setFileName(file.getFileName());
                accepteFile.setFilePath(path);
                accepteFile.setPid(toPid);
                accepteFile.setType(file.getSendType());
                sumFileLength += tmp;
                accepteFile.setFileLength(tmp);
                acceptFiles.add(accepteFile);
			}
		}
        // An empty list is still announced, with a count of 0 and a total of 0.
        sendFileList(acceptFiles, sumFileLength);
	}

    /**
     * Encodes the summary request and hands the bytes to SenderManager, passing a SendFileCallback
     * that holds this presenter and the full file list.
     */
    private void sendFileList(List<AccepteFile> files, long sumFileLength) {
        SenderManager.getInstance().getNeighbor();
		SendSumFileReqPayloadEncode encode = new SendSumFileReqPayloadEncode(files.size(), sumFileLength);
		// message type 17: announce file count and total size to the receiver
		Header header = new Header.HeaderBuilder()
								 .pid(AppContext.getPid())
								 .msgType(17)
								 .build();
		SendMessage message = new SendMessage.SenderMessageBuilder()
                                             .header(header)
                                             .body(encode)
                                             .build();
		byte[] bytes = new ProtocolEncoder().protoclMessage(message).build();
        SenderManager.getInstance().sendBytes(bytes, new SendFileCallback(this, files));
    }

    /**
     * Notifies the view through getVideo, then removes this presenter from SenderManager's
     * listeners, so later protocol messages no longer reach onMessage.
     */
    void cancelSending(String tid) {
		view.getVideo();
        SenderManager.getInstance().removeListener(this);
    }

    /**
     * Writes the contact as JSON to "<name>.contact" in the contacts directory and returns its
     * absolute path, or null if any IO step throws. An existing file with that name is deleted and
     * recreated, so two contacts with the same name write to the same file.
     */
    private String writeContactFile(ShareContactItem contactItem) {
		String absolute = null;
		try {
			String parent = StoragePaths.contactDir;
			File contact = new File(parent, contactItem.getName() + ".contact");
			if (contact.exists()) {
				contact.delete();
			}
			contact.createNewFile();
			FileUtils.writeStringToFile(contact, JsonUtils.toJson(contactItem));
			// Set only after the write succeeds, so a failed write leaves the result null.
			absolute = contact.getAbsolutePath();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return absolute;
	}

    /**
     * UDP messages and update events are ignored by this presenter.
     */
    @Override
    public void onUdpMessage(UDPSocketMessage message) {
    }

    @Override
    public void onUpdate() {
    }

    /**
     * Handles the receiver's reply; messages of any other type are ignored.
     */
    @Override
    public void onMessage(ProtocolDecoder decoder) {
        Header header = decoder.getReceiveMessage().getHeader();
        String body = decoder.getReceiveMessage().getBody();
        // message type 32785: receiver's answer to the file summary request
        if(header.getMsgType() == 32785) {
            AckSendSumFileReqPayloadDecode decode = JsonUtils.fromJson(body, AckSendSumFileReqPayloadDecode.class);
            // The replying device's pid from the header is passed on as the transfer id.
            String tid = header.getPid();
            boolean accept = decode.isAccepted();
            // The decision runs under this presenter's monitor, so it is serialized with any other
            // code synchronizing on the presenter.
            synchronized (this) {
				if (accept) {
					// On acceptance, the next step is posted to the main thread through
					// MainThreadRunner rather than run on the thread that delivered the message.
					MainThreadRunner.getInstance().post(new DeviceMessageRunnable(this, tid));
				} else {
					// On refusal, the accepted-file state held by SenderManager is cleared and the
					// view is notified through getSubtitleConfig.
					SenderManager.getInstance().clearAcceptedFiles();
					view.getSubtitleConfig();
				}
			}
        }
    }

}
