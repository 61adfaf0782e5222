/*
 * Receives one byte range ("part") of a shared file over a socket connection and records its
 * progress in the part and task stores. After run starts the connection, incoming messages go
 * through onData; a message of type 7 loads or creates the task and part records, then replies
 * with type 32775 carrying the offset to resume from, which is 0 when no destination file is
 * found. When the connection calls onClosed, receiveFile streams the socket into a temp file at
 * start + finished, reports progress, and on reaching the range end sends a type 9 message. The
 * task, partModel and status fields are shared by every step, and status decides whether the
 * error, completion, pause and cancel callbacks still run. setSocketHandler must be called before
 * run, and a type 7 query must have set partModel before receiveFile, otherwise the error path is
 * taken.
 */
package com.evsatix.fileshare.download;

import android.Manifest;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.support.v4.provider.DocumentFile;
import android.text.TextUtils;
import android.util.Log;

import com.evsatix.fileshare.core.ConnectionRegistry;
import com.evsatix.fileshare.core.FileChannelFileWrap;
import com.evsatix.fileshare.core.RandomAccessFileWrap;
import com.evsatix.fileshare.core.ShareFileWriter;
import com.evsatix.fileshare.core.StateRules;
import com.evsatix.fileshare.core.TransferCenter;
import com.evsatix.fileshare.core.TransferNotifier;
import com.evsatix.fileshare.database.ReceivePartThreadDao;
import com.evsatix.fileshare.database.ReceivePartThreadDaoImpl;
import com.evsatix.fileshare.database.ReceiveTaskDao;
import com.evsatix.fileshare.database.ReceiveTaskDao2;
import com.evsatix.fileshare.exception.StorageException;
import com.evsatix.fileshare.task.RepeatingTimer;
import com.evsatix.fileshare.protocol.model.ReceivePartThreadModel;
import com.evsatix.fileshare.protocol.model.ReceiveTaskModel;
import com.evsatix.fileshare.protocol.v2.Header;
import com.evsatix.fileshare.protocol.v2.ProtocolDecoder;
import com.evsatix.fileshare.protocol.v2.ProtocolEncoder;
import com.evsatix.fileshare.protocol.v2.decode.QuerySokectSendFileProgressPayloadDecode;
import com.evsatix.fileshare.protocol.v2.encode.AckQuerySokectSendFileProgressPayloadEncode;
import com.evsatix.fileshare.protocol.v2.encode.SendMessage;
import com.evsatix.fileshare.protocol.v2.encode.SokectSendOverPayloadEncode;
import com.evsatix.fileshare.util.AppContext;
import com.evsatix.fileshare.util.ByteUtils;
import com.evsatix.fileshare.util.DeviceInfo;
import com.evsatix.fileshare.util.FileUtils2;
import com.evsatix.fileshare.util.JsonCodec;
import com.evsatix.fileshare.util.Logger;
import com.evsatix.fileshare.util.PermissionUtils;
import com.evsatix.fileshare.util.StorageUtils;

import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.util.List;

import lombok.SneakyThrows;

import org.apache.commons.io.FilenameUtils;

/**
 * Each instance holds one SocketConnection and at most one part record, and reports to one
 * DownloadListener2 attached through bindSession or setTaskListener.
 */
public class ReceiveWorker implements
		SocketConnection.ConnectionListener, Runnable {
	private static final int RETRY_LIMIT = 10;
	/**
	 * The limit is checked only after read returns, so a read that blocks is not cut short by it;
	 * it ends the loop when the gap since the previous chunk reaches 20000 ms.
	 */
	private static final int READ_TIMEOUT_MS = 20 * 1000;  // 20 seconds

	/**
	 * Positive codes for an active part; the code also uses negative literals: -1 failed, -2
	 * paused, -3 completed, -6 cancelled, and setStatus accepts anything from -6 to 6.
	 */
	public interface ReceiveStatus {
		byte RESUMED = 1;
		byte STARTED = 2;
		byte DOWNLOADING = 3;
		byte WAITING = 5;
		byte IDLE = 6;
	}

	/**
	 * Set by cancel and pause, which may run on another thread, hence volatile.
	 */
	private volatile boolean cancelled = false;
	private volatile boolean paused = false;

	private final ReceivePartThreadDao partRepository = ReceivePartThreadDaoImpl.getInstance();
	private final ReceiveTaskDao taskDao = ReceiveTaskDao2.getInstance();

	private SocketConnection socketHandler;
	private long fileLength;
	private ReceivePartThreadModel partModel;
	private ReceiveTaskModel task;

	/**
	 * Finished count and time of the last persisted progress; onProgress compares against both to
	 * throttle markRunning writes.
	 */
	private long lastProgress;
	private long lastProgressTime;

	private DownloadListener2 taskListener;
	private byte status;
	private Throwable error;
	/**
	 * Each flag makes its callback fire only on the first chunk received; nothing in this class
	 * clears them.
	 */
	private volatile  boolean waitingNotified;
	private volatile  boolean resumeNotified;
	private volatile  boolean startNotified;
	private volatile boolean dataWritten;
	byte retryCount;
	private final int maxRetries = RETRY_LIMIT;
	/**
	 * lastReportTime throttles progress logging and listener calls; lastReadTime feeds the read
	 * timeout.
	 */
	private long lastReportTime = 0, lastReadTime = 0;

	private String uniqueId = DeviceInfo.getDeviceId();
	/**
	 * An instance field, so it only serializes createTask and savePart for calls on this same
	 * worker.
	 */
	private Object lock = new Object();


	/**
	 * Stores -2 without persisting, notifying the listener or closing the socket, unlike pause.
	 */
	public void markPaused() {
		status = -2;
	}

	@Override
	public void run() {
		// Without a connection nothing can be received; the error goes through onError before the
		// throw.
		if (socketHandler == null) {
			Throwable err = new Throwable("receivePartThread  socketHanderStation is null,cannt start");
			onError(err);
			throw new RuntimeException(FileUtils2.format("receivePartThread  socketHanderStation is null,cannt start"));
		}
		socketHandler.start();
	}

	@Override
	public void onError(Exception error) {
		// The cast selects the private Throwable overload; without it this call would resolve back
		// to itself.
		onError((Throwable) error);
	}

	@Override
	public boolean onData(final byte[] bytes) {
		// The returned flag is true only when a type 7 query was handled and acknowledged.
		return decodeAndHandle(bytes);
	}

	@Override
	public void onClosed() {
		// The file body is read inside this callback, so receiveFile runs on the caller's thread
		// using the same socketHandler streams.
		receiveFile();
	}

	private boolean decodeAndHandle(byte[] bytes) {
		boolean executed = false;
		// Null or empty input returns false; bytes whose decode yields no header are logged as hex
		// and also return false.
		if (bytes != null && bytes.length > 0) {
			ProtocolDecoder protocolDecoder = new ProtocolDecoder(bytes);
			if (protocolDecoder.getReceiveMessage() != null && protocolDecoder.getReceiveMessage().getHeader() != null) {
				executed = handleProgressQuery(protocolDecoder);
			} else {
				Logger.error(ReceiveWorker.class, "UDPServerSocket convert ProtocolDecoder error %s", ByteUtils.bytesToHexStringWithSeparator(bytes, " "));
			}
		}
		return executed;
	}

	private void resetStatus() {
		// Status 0 skips the handle update in bindSession but still attaches a task listener if
		// none is set.
		bindSession((byte) 0);
	}

	/**
	 * Pushes a nonzero status to the registered ReceiveHandle, then, when no listener is set,
	 * finds the ReceiveTask for this part's task id or creates, registers and persists one. A new
	 * task is attached to every queued worker with the same task id and announced to all
	 * observers. partModel must be non-null whenever task is set and taskListener is null.
	 */
	private void bindSession(byte status) {
		if (task != null) {
			ReceiveHandle receiveHandle = ReceiveHandleRegistry.getInstance().getTask(task.getId());
			if (receiveHandle != null && status != 0) {
				receiveHandle.updateStatus(status);
			}
			if (taskListener == null) {
				ReceiveTask receiveTask = ReceiveTaskQueue.getInstance().findByName(partModel.getReceiveTaskId());
				if (receiveTask == null) {
					receiveTask = new ReceiveTask(task, 1000, 600);
					TransferCenter.getInstance().getTaskQueue().add(receiveTask);
					ReceiveTaskQueue.getInstance().enqueue(receiveTask);
					for (ReceiveWorker resume : DownloadQueue.getInstance().findByName(task.getId())) {
						resume.setTaskListener(receiveTask);
					}
					// The current peer id becomes the session id saved with the task.
					task.setSesssionId(NeighborLink.getInstance() != null ? NeighborLink.getInstance().getPeerId() : null) ;
					taskDao.save(task);
					List<TransferCenter.TransferObserver> observers = TransferCenter.getInstance().getObservers();
					for (TransferCenter.TransferObserver observer : observers) {
						observer.onTaskChanged(false, task);
					}
				}
				// Runs for both found and newly created tasks, so this part is always added before
				// the listener is kept.
				receiveTask.addPart(this);
				taskListener = receiveTask;
			}
		}
	}

	/**
	 * Looks up the handle by the id built from pid and md5. With no handle, only a new-task notice
	 * is sent and the status is not applied in this call; with a handle, only its status is
	 * updated.
	 */
	private void reportStatus(byte status, String pid, String fileName, int type, long fileLength, String md5) {
		String id = FileUtils2.buildTaskId(pid, md5);
		ReceiveHandle receiveHandle = ReceiveHandleRegistry.getInstance().getTask(id);
		if (receiveHandle == null) {
			boolean isLocalStorage = StorageUtils.isSelectedPathInternal(AppContext.getContext()) ;
			// Storage type 1 (plain File paths) when the selected path is internal or the SDK is
			// below KitKat; otherwise 2, which later goes through DocumentFile.
			int storageType = isLocalStorage || Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT ? 1 : 2;
			String selectedPath =StorageUtils.getSavedDefaultPathOrRoot(AppContext.getContext());
			TransferNotifier.getInstance().notifyNewTask(pid, fileName, storageType, selectedPath, type, fileLength, md5);
		}
		if (receiveHandle != null) {
			receiveHandle.updateStatus(status);
		}
	}

	/**
	 * Runs only when the store lookup found no task; the new record starts with status 1, the
	 * current time, and a temp name reused from any existing part of the same id.
	 */
	private void createTask(String pid, String fileName, int type, long fileLength, String md5) {
		if (task == null) {
			String id = FileUtils2.buildTaskId(pid, md5);
			boolean isLocalStorage = StorageUtils.isSelectedPathInternal(AppContext.getContext());
			int storageType = isLocalStorage || Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT ? 1 : 2;
			String selectedPath = StorageUtils.getSavedDefaultPathOrRoot(AppContext.getContext());
			String tempName = resolveTempName(pid, md5, fileName);
			task = new ReceiveTaskModel(id, pid, selectedPath, fileName, type, fileLength, md5,
					(byte) 1, System.currentTimeMillis(), storageType,
					tempName, NeighborLink.getInstance() != null ? NeighborLink.getInstance().getPeerId() : null);
			taskDao.save(task);
		}
	}
	/**
	 * Only message type 7 is handled. The part is looked up by socket id first, and its task id
	 * then picks the task; without a part the id falls back to pid + md5. The records are created
	 * under the lock, and the reply reports how many bytes of this part are already stored.
	 */
	private boolean handleProgressQuery(ProtocolDecoder protocolDecoder) {
		boolean executed = false;
		Header header = protocolDecoder.getReceiveMessage().getHeader();
		String body = protocolDecoder.getReceiveMessage().getBody();
		if (header.getMsgType() == 7) {
			QuerySokectSendFileProgressPayloadDecode payloadDecode = JsonCodec.fromJson(body, QuerySokectSendFileProgressPayloadDecode.class);
			String socketId = payloadDecode.getSocketId();
			long start = payloadDecode.getPieceStart();
			long end = payloadDecode.getPieceEnd();
			String pid = header.getPid();
			String md5 = payloadDecode.getMd5();
			final String fileName = payloadDecode.getFilename();
			fileLength = payloadDecode.getFileLength();
			final int fileType = payloadDecode.getFileType();
			partModel = partRepository.findById(socketId);
			task = taskDao.findById(partModel != null ? partModel.getReceiveTaskId() : FileUtils2.buildTaskId(pid, md5));
			reportStatus((byte) 1, pid, fileName, fileType, fileLength, md5);
			synchronized (lock) {
				createTask(pid, fileName, fileType, fileLength, md5);
				savePart(start, end, socketId, pid, md5, fileName);
			}
			// The offset stays 0 unless the destination file is found, so a deleted file makes the
			// sender restart the part from its beginning.
			long alreadySendPos = 0L;
			boolean fileExist = hasExistingFile(task);
			if (fileExist) {
				alreadySendPos = partModel.getFinished();  // 断点续传数据标识
			}
			AckQuerySokectSendFileProgressPayloadEncode payloadEncode =
					new AckQuerySokectSendFileProgressPayloadEncode(true, md5, socketId, alreadySendPos);
			Header header1 = new Header.HeaderBuilder().pid(AppContext.getPid()).msgType(32775).build();
			SendMessage sendMessage = new SendMessage.SenderMessageBuilder().header(header1).body(payloadEncode).build();
			byte[] bytes = new ProtocolEncoder().protoclMessage(sendMessage).build();
			// ReceiveAckCallback receives the outcome of this send.
			socketHandler.send(bytes, new ReceiveAckCallback(this));
			executed = true;
		}
		return executed;
	}

	/**
	 * Returns false when dir or temp name is empty or the storage type is neither 1 nor 2. Type 1
	 * checks targetPath if set, else dir/tempName as a regular file. Type 2 looks up tempName in
	 * the document tree unless both targetPath and targetName are set; for example, targetName
	 * "a.mp4" with a targetPath makes it look for "a.mp4" in dir.
	 */
	private boolean hasExistingFile(ReceiveTaskModel task) {
		boolean fileExist = true;
		int storageType = task.getStorageType();
		String dir = task.getDir();
		String tempName = task.getTempName();
		String targetPath = task.getTargetPath();
		String targetName = task.getTargetName();
		if (TextUtils.isEmpty(dir) || TextUtils.isEmpty(tempName)) {
			fileExist = false;
			return fileExist;
		}
		if (storageType == 1) {
			if (!TextUtils.isEmpty(targetPath)) {
				if (!new File(targetPath).exists() || !new File(targetPath).isFile()) {
					fileExist = false;
				}
			} else {
                File fileParent = FileUtils2.toFile(dir);
                if (!new File(fileParent, tempName).exists() || !new File(fileParent, tempName).isFile()) {
					fileExist = false;
				}
			}
		} else if (storageType == 2) {
			if (TextUtils.isEmpty(targetPath) || TextUtils.isEmpty(targetName)) {
				 DocumentFile file = FileUtils2.toDocumentFile(dir);
				 DocumentFile findTarget = file.findFile(tempName);
				 if (findTarget == null) {
					 fileExist = false;
				 }
			} else {
				DocumentFile findTarget = FileUtils2.toDocumentFile(task.getDir()).findFile(task.getTargetName());
				if (findTarget == null) {
					fileExist = false;
				}
			}
		} else {
			fileExist = false;
		}
		return fileExist;
	}


	private void startTimeoutTimer() {
		// Builds a timer with id 1001, a listener bound to this worker and a 10 * 1000 argument,
		// then calls onTick once directly.
		RepeatingTimer timer = new RepeatingTimer(1001, new TimeoutListener(this), 10 * 1000);
		timer.onTick();
	}

	/**
	 * Drops the extension and appends the device id; "photo.jpg" on device "D1" yields
	 * "photo_D1.tmp".
	 */
	private String buildTempName(String fileName) {
		String base = FilenameUtils.getBaseName(fileName);
		String identifier = DeviceInfo.getDeviceId();
		StringBuilder tempNameBuilder = new StringBuilder();
		tempNameBuilder.append(base).append("_").append(identifier).append(".tmp");
		String tempName;
		tempName = tempNameBuilder.toString();
		return tempName;
	}

	/**
	 * Reuses the first non-empty temp name among existing parts of the same task, so all parts of
	 * one task write into one file; only when none exists is a new name built.
	 */
	private String resolveTempName(String pid, String md5, String filename) {
		String id = FileUtils2.buildTaskId(pid, md5);
		List<ReceivePartThreadModel> parts = ReceivePartThreadDaoImpl.getInstance().findByTaskId(id);
		if (parts != null && !parts.isEmpty()) {
			for (ReceivePartThreadModel part : parts) {
				if (!TextUtils.isEmpty(part.getTempName())) {
					return part.getTempName();
				}
			}
		}
		return buildTempName(filename);
	}

	/**
	 * Creates the part if missing, copying dir and temp name from the task, then overwrites only
	 * fields given as positive or non-empty values, so a start of 0 in the query keeps whatever
	 * start the model already has. task is non-null here because createTask ran first under the
	 * same lock.
	 */
	private void savePart(long start, long end, String socketId, String pid, String md5, String fileName) {
		if (partModel == null) {
			partModel = new ReceivePartThreadModel();
			if (task != null) {
				partModel.setDir(task.getDir());
				if (!TextUtils.isEmpty(task.getTempName())) {
					partModel.setTempName(task.getTempName());
				} else {
					partModel.setTempName(resolveTempName(task.getImei(), task.getMd5(), task.getFileName()));
				}
			}
		}
		if (start > 0) {
			partModel.setStart(start);
		}
		if (end > 0) {
			partModel.setEnd(end);
		}
		if (!TextUtils.isEmpty(socketId)) {
			partModel.setId(socketId);
		}
		if (!TextUtils.isEmpty(pid)) {
			partModel.setImei(pid);
		}
		if (!TextUtils.isEmpty(fileName)) {
			partModel.setFileName(fileName);
		}
		if (!TextUtils.isEmpty(md5)) {
			partModel.setMd5(md5);
		}
		if (!TextUtils.isEmpty(md5) && !TextUtils.isEmpty(pid)) {
			// The task id can only be derived when both md5 and pid are present.
			partModel.setReceiveTaskId(FileUtils2.buildTaskId(pid, md5));
		}
		// The task's temp name is applied last, so the part and the task name the same file.
		if (task != null) {
			partModel.setTempName(task.getTempName());
		}
		task.setDir(task.getDir());
		// Persists the part as queued before the acknowledgement is sent.
		partRepository.markQueued(partModel);
	}

	/**
	 * Reads this part's bytes from the socket into the destination file and reports progress.
	 */
	@SneakyThrows
	public void receiveFile() {
		// Needs a part from an earlier type 7 query and the external storage write permission;
		// otherwise the error path runs and nothing is read.
		if (partModel == null ||
                !PermissionUtils.hasPermission(AppContext.getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
			Throwable err = new RuntimeException(FileUtils2.format("receivePartThread is null,cannt start received file"));
			onError(err);
			return;
		}
		ShareFileWriter randomAccessFile = null;
 		DataInputStream inputStream = null;
		try {
			boolean fileExist = hasExistingFile(task);
			// When the destination is gone but progress was recorded, task and part progress are
			// reset to 0 and a completed status (-3) becomes 5, so the part is received again from
			// its start.
			if (!fileExist && task.getFinished() > 0) {
				task.setFinished(0L);
				if (task.getStatus() == -3) {
					task.setStatus((byte) 5);
				}
				ReceiveTaskDao2.getInstance().save(task);
				partModel.setFinished(0L);
				if (partModel.getStatus() == -3) {
					partModel.setStatus((byte) 5);
				}
				ReceivePartThreadDaoImpl.getInstance().save(partModel);
			}
			final long start = partModel.getStart();
			final long end = partModel.getEnd();
			long size = partModel.getFinished();
			// With start 1000, end 5000 and 1500 finished, writing resumes at 2500, expected is
			// 4000, and the transfer is not yet finished.
			long position = start + size;
			long expected = end - start;
			partModel.getFileName();
			boolean transferFinished = end - start - partModel.getFinished() == 0;
			if (!transferFinished) {
				int storageType = task.getStorageType();
				task.getMd5();
				inputStream =  new DataInputStream(socketHandler.getInputStream());
				File dir = FileUtils2.toFile(partModel.getDir());
				// Type 1 writes through a RandomAccessFile on dir/tempName; any other type opens
				// the document URI found or created by openDestinationUri.
				if (storageType == 1) {
					randomAccessFile = new RandomAccessFileWrap(AppContext.getContext(), new File(dir, partModel.getTempName()), "rw");
				} else {
					Uri uri = openDestinationUri();
					randomAccessFile = new FileChannelFileWrap(AppContext.getContext(), uri, "rw");
				}
				Log.i("receive_position", position + "");
				// Seeking to the part's own offset lets several parts write different ranges of
				// the same temp file.
				randomAccessFile.seek(position);
				byte[] readBuf = new byte[4096];
				int readLen;
				lastReadTime = SystemClock.elapsedRealtime();
				// Stops on end of stream, or when 20 s or more passed since the previous chunk,
				// measured after read returns.
				while ((-1 != (readLen = inputStream.read(readBuf))) &&
						(SystemClock.elapsedRealtime() - lastReadTime < READ_TIMEOUT_MS)) {
					// On the first chunk the three callbacks fire in the order resumed, started,
					// waiting, leaving status at WAITING until onProgress changes it.
					if (!resumeNotified) {
                        onResumed();
                        resumeNotified = true;
                    }
                    if (!startNotified) {
                        onStarted();
                        startNotified = true;
                    }
					if (!waitingNotified) {
						onWaiting();
						waitingNotified = true;
					}
					randomAccessFile.write(readBuf, 0, readLen);
					// The PrintStream class
					// has an internal flag to track whether an I/O exception occurs
					if (System.out.checkError()) {
						break;
					}
					// The connection entry keyed by md5 is refreshed after every written chunk.
					ConnectionRegistry.getInstance().refresh(task.getMd5());
					dataWritten = true;
					lastReadTime = SystemClock.elapsedRealtime();
					size += readLen;
					reportStatus((byte) 3, task.getImei(), task.getFileName(), task.getType(), task.getLength(), task.getMd5());
					// More bytes than the range holds, e.g. start 0, end 100 and size 120, are
					// reported through onError instead of onProgress.
					if (end < (start + size)) {
						Throwable err = new RuntimeException(
								FileUtils2.format("the file was changed by others when sending. %d %d",
										end, size));
						onError(err);
					} else {
						onProgress(size);
					}
				}
				// Completion needs the count to land exactly on end; the peer is told before
				// onCompleted runs with code 1.
				if ((start + size) ==  end) {
					sendTransferComplete();
					onCompleted(1, expected);
				} else {
					if (lastReportTime> 20 *1000) {
						onError(new RuntimeException("read time out"));
					}
				}
			} else {
				// Nothing left to read: an existing file completes with code 2 without reading; a
				// missing one has its task and part records deleted.
				if (fileExist) {
					sendTransferComplete();
					onCompleted(2, expected);
				} else {
					ReceiveTaskDao2.getInstance().deleteByUser(task.getId());   //文件缺失重置数据是，删除所有记录
					ReceivePartThreadDaoImpl.getInstance().deleteByTaskId(task.getId());
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
			Throwable err = e;
			onError(err);
		} finally {
			// Close failures are only printed and never reach onError.
			try {
				if (randomAccessFile != null) {
					randomAccessFile.close();
				}
				if (inputStream != null) {
					inputStream.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Finds the temp name in the part's document directory or creates it there with a null MIME
	 * type; an unresolvable directory, an empty name or a failed creation throws RuntimeException.
	 */
	private Uri openDestinationUri() throws StorageException {
		String tempName = partModel.getTempName();
		DocumentFile file = FileUtils2.toDocumentFile(partModel.getDir());
		if (file == null || TextUtils.isEmpty(tempName)) {
			throw new RuntimeException("found invalid internal destination path, empty");
		}
		DocumentFile targetDocFile = file.findFile(tempName);
		if (targetDocFile == null) {
			targetDocFile = file.createFile(null, tempName);
			if (targetDocFile == null) {
				throw new RuntimeException(FileUtils2.format("create new file error  %s", tempName));
			}
		}
		return targetDocFile.getUri();
	}

	/**
	 * Sends a type 9 message carrying the part id and true, written straight to the output stream;
	 * an IOException is handed to SendOverCallback.onFail instead of being thrown.
	 */
	public void sendTransferComplete() {
		String pid = AppContext.getPid();
			SokectSendOverPayloadEncode overPayloadEncode = new SokectSendOverPayloadEncode(partModel.getId(), true);
			Header sendOverHead = new Header.HeaderBuilder().pid(pid).msgType(9).build();
			SendMessage overSendMessage = new SendMessage.SenderMessageBuilder().header(sendOverHead)
					.body(overPayloadEncode)
					.build();
			byte[] overSendMessageBytes = new ProtocolEncoder().protoclMessage(overSendMessage).build();
			// written here, before receiveFile closes the socket
			try {
				socketHandler.getOutputStream().write(overSendMessageBytes);
			} catch (IOException e) {
				new SendOverCallback(this).onFail(e);
			}
	}

    private void setStatus(byte status) {
        // Accepts -6 through 6; 7 or -7 throws. partModel must be non-null, since the code is
        // copied into it.
        if (status > ReceiveWorker.ReceiveStatus.IDLE ||
                status < -ReceiveWorker.ReceiveStatus.IDLE) {
            throw new RuntimeException(FileUtils2.format("status undefined, %d", status));
        }
        this.status = status;
        partModel.setStatus(status);
    }

    private void setRetryCount(byte retryCount0) {
        retryCount = retryCount0;
    }

    /**
     * Skipped when start + finished equals end, leaving completion to onCompleted. Progress is
     * persisted via markRunning only when both the byte and time thresholds are exceeded;
     * otherwise only the in-memory finished count and status change.
     */
    private void onProgress(long finished0) {
		bindSession((byte) 3);
		if (partModel.getStart() + finished0 != partModel.getEnd()) {
			final long now = SystemClock.elapsedRealtime();
			final long sizeIncreased = finished0 - lastProgress;
			final long timeElapsed = now - lastProgressTime;
			if (sizeIncreased > FileUtils2.getMinProgressBytes()
					&& timeElapsed > FileUtils2.getMinProgressInterval()) {
				partRepository.markRunning(partModel, finished0);
				lastProgress = finished0;
				lastProgressTime = now;
			} else {
				if (partModel.getStatus() != ReceiveWorker.ReceiveStatus.DOWNLOADING) {
					setStatus(ReceiveWorker.ReceiveStatus.DOWNLOADING);
				}
				partModel.setFinished(finished0);
			}

			// The listener is told at most once per 10 ms of elapsed time, tracked in
			// lastReportTime.
			if (now - lastReportTime >= 10) {
				lastReportTime = now;
				if (Logger.enabled)
					Logger.debug(this, "On progress %s %d %d", getUniqueId(),
							finished0, partModel.getEnd());
				if (Logger.enabled)
					Logger.debug(this, "On progress %s %d %d", getUniqueId(),
							finished0, partModel.getEnd());
				if (Logger.enabled)
					Logger.debug(this, "On progress %s %d %d", getUniqueId(),
							finished0, partModel.getEnd());
				status = ReceiveStatus.DOWNLOADING;
				if (taskListener != null) {
					taskListener.onProgress(this, finished0);
				}
				Log.i("thread",partModel.toString()+" : "+(partModel.getEnd() - partModel.getStart() - finished0));
			}
		}
    }

    /**
     * The StateRules.isNegative check on the current status gates the whole body, and the codes
     * stored below are what later calls test. With no part, nothing is recorded and the socket
     * stays open.
     */
    private void onError(Throwable error0) {
        if (!StateRules.isNegative(status)) {
            resetStatus();
            if (Logger.enabled)
                Logger.debug(this, "On error %s %s", getUniqueId(), error0);
            if (partModel != null) {
                partRepository.markError(partModel, error0,
                        partModel.getFinished());
                error = error0;
                setStatus((byte) -1);
                if (taskListener != null) {
                    taskListener.onError(this, error0);
                }
                DownloadQueue.getInstance().remove(this);
                if (socketHandler != null) {
					socketHandler.close2();
				}
            }
        }
    }


    /**
     * Code 1 means the bytes were just read, 2 that the part was already complete. The part is
     * marked finished with its full length end - start.
     */
    private void onCompleted(int code, long expected) {
        if (!StateRules.isNegative(status)) {
            resetStatus();
            if (Logger.enabled)
                Logger.debug(this, "On completed %s %d %B", getUniqueId(),
                        expected, isCancelledFlag());
            partRepository.markFinished(partModel, partModel.getEnd() - partModel.getStart());
            setStatus((byte) -3);
            if (taskListener != null) {
                taskListener.onCompleted(code, this);
            }
            DownloadQueue.getInstance().remove(this);
			ConnectionRegistry.getInstance().unregister(this.task.getImei(), this.task.getMd5());
        }
    }

    /**
     * Persists the current count as paused, stores -2, and removes the worker from the download
     * queue.
     */
    private void onPaused() {
        if (!StateRules.isNegative(status)) {
            resetStatus();
            if (Logger.enabled)
                Logger.debug(this, "On paused %s %d %d", getUniqueId(),
                        partModel.getFinished(), partModel.getEnd());
            partRepository.markPaused(partModel, partModel.getFinished());
            setStatus((byte) -2);
            if (taskListener != null) {
                taskListener.onPaused(this);
            }
            DownloadQueue.getInstance().remove(this);
        }
    }

    /**
     * Same sequence as onPaused, but marks the part cancelled and stores -6.
     */
    private void onCancel() {
        if (!StateRules.isNegative(status)) {
            resetStatus();
            if (Logger.enabled)
                Logger.debug(this, "On paused %s %d %d", getUniqueId(),
                        partModel.getFinished(), partModel.getEnd());
            partRepository.markCancelled(partModel);
            setStatus((byte) -6);
            if (taskListener != null) {
                taskListener.onCancelled(this);
            }
            DownloadQueue.getInstance().remove(this);
        }
    }

    /**
     * Not gated by status. STARTED maps to the listener's onRunning, while onWaiting calls
     * onStarted and onResumed calls onPending.
     */
    private void onStarted() {
        resetStatus();
        partRepository.markQueued(partModel);
        setStatus(ReceiveWorker.ReceiveStatus.STARTED);
        if (taskListener != null) {
            taskListener.onRunning(this);
        }
    }

    private void onWaiting() {
        resetStatus();
        setStatus(ReceiveWorker.ReceiveStatus.WAITING);
        if (taskListener != null) {
            taskListener.onStarted(this);
        }
    }

    private void onResumed() {
		resetStatus();
		if (Logger.enabled)
			Logger.debug(this, "On resume %s", getUniqueId());
		partRepository.markPending(partModel);
		setStatus(ReceiveStatus.RESUMED);
		if (taskListener != null) {
			taskListener.onPending(this);
		}
    }

    public Throwable getError() {
        return error;
    }

    private boolean isCancelledFlag() {
        return cancelled;
    }

    public boolean isPaused() {
        return paused;
    }

    /**
     * The callback runs before the socket is closed, so status is already -6 when any later read
     * failure reaches onError, whose guard tests the status.
     */
    public void cancel() {
        cancelled = true;
        onCancel();
        if (socketHandler != null) {
			socketHandler.close2();
		}
    }

    /**
     * Same order as cancel: status becomes -2 before the socket closes.
     */
    public void pause() {
        paused = true;
        onPaused();
        if (socketHandler != null) {
			socketHandler.close2();
		}
    }

    public boolean isCompleted() {
        return status == -3;
    }

    public boolean isPausedState() {
        return status == -2;
    }

	/**
	 * Performs the same -2 check as isPausedState.
	 */
	public boolean isSuspended() {
		return status == -2;
	}

    public boolean isWaiting() {
        return status == ReceiveWorker.ReceiveStatus.WAITING;
    }

    public boolean isFailed() {
        return status == -1;
    }

    public boolean isResumed() {
        return status == ReceiveWorker.ReceiveStatus.RESUMED;
    }

    public byte getStatus() {
        return this.status;
    }

    public void setTaskListener(DownloadListener2 taskListener0) {
        taskListener = taskListener0;
    }

	public void setSocketHandler(SocketConnection socketHandler) {
		this.socketHandler = socketHandler;
	}

	public String getUniqueId() {
        return this.uniqueId;
    }

    public String getReceiveTaskId() {

        return partModel != null ? partModel.getReceiveTaskId() : null;
    }
    /**
     * Unlike getReceiveTaskId, this requires a part to have been loaded or created.
     */
    public String getId() {

        return partModel.getId();
    }

    /**
     * Returns the remote address of the connection, not the part's socket id used in messages.
     */
    public String getSocketId() {
        return socketHandler != null ? socketHandler.getRemoteAddress() : null;
    }

    public int getPort() {
        return socketHandler != null ? socketHandler.getPort() : 0;
    }

    public long getFinished() {
        return partModel != null ? partModel.getFinished() : 0L;
    }

    /**
     * Clears the stored count and turns a completed status (-3) into 5 so the part is received
     * again.
     */
    public void resetProgress() {
        if (partModel != null) {
            partModel.setFinished(0L);
			if (partModel.getStatus() == -3) {
				partModel.setStatus((byte) 5);
			}
            ReceivePartThreadDaoImpl.getInstance().save(partModel);
        }
    }
}
