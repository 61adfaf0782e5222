/*
 * Sends one byte range (a part) of a local file to a neighbor device over a ControlSocketClient,
 * and reports its progress to a TaskListener and the SendPartThreadStore. run and startRunnable
 * check the task state in NotificationQueue and the part status, then start the connection.
 * onConnected marks the part queued and sends a progress query. A reply of message type 32775
 * carries the receiver's finished count and whether it accepted; if accepted, sendFileData streams
 * the rest of the range and ends in onCompleted. The status is a volatile byte that setStatus
 * copies into partModel, and retryState is static, so every instance shares it.
 */
package com.evsatix.fileshare.sender;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.evsatix.fileshare.core.StateRules;
import com.evsatix.fileshare.core.StatusStore;
import com.evsatix.fileshare.database.SendPartThreadDao;
import com.evsatix.fileshare.database.SendPartThreadStore;
import com.evsatix.fileshare.exception.StorageException;
import com.evsatix.fileshare.task.RepeatingTimer;
import com.evsatix.fileshare.protocol.ITCPClientManger;
import com.evsatix.fileshare.protocol.model.Neighbor;
import com.evsatix.fileshare.protocol.model.SendPartThreadModel;
import com.evsatix.fileshare.protocol.model.SendTaskModel;
import com.evsatix.fileshare.protocol.v2.Header;
import com.evsatix.fileshare.protocol.v2.ProtocolDecoder;
import com.evsatix.fileshare.protocol.v2.ProtocolEncoder;
import com.evsatix.fileshare.protocol.v2.decode.AckQuerySokectSendFileProgressPayloadDecode;
import com.evsatix.fileshare.protocol.v2.encode.QuerySokectSendFileProgressPayloadEncode;
import com.evsatix.fileshare.protocol.v2.encode.SendMessage;
import com.evsatix.fileshare.util.AppContext;
import com.evsatix.fileshare.util.ByteUtils;
import com.evsatix.fileshare.util.DateUtils;
import com.evsatix.fileshare.util.FileUtils2;
import com.evsatix.fileshare.util.JsonCodec;
import com.evsatix.fileshare.util.Logger;

import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Date;

public class SendThread implements ClientCallback, Runnable {

    private static final int NONE_STATUS = -1;

    /**
     * Static, so the last value written by any SendThread (1 after a query, 2 on an
     * acknowledgement, 6 on message type 9) is what every instance sees.
     */
    static byte retryState = 0;

    private static final int INVALID_STATUS = -1;
    private static final int SEND_STATUS = 1;
    private static final int MIN_NOTIFY_INTERVAL = 5;

    public interface TransferStatus {
        byte SENDING = 1;
        byte QUEUED = 2;
        byte PAUSED = 3;
        byte STARTED = 5;
        byte COMPLETED = 6;
    }

    private Throwable error;
    protected volatile byte status;

    private volatile boolean hasSent;

    private volatile boolean aborted = false;

    volatile boolean paused = false;

    private final SendPartThreadStore dao = SendPartThreadDao.getInstance();


    private long lastProgress = 0;
    private long lastProgressTime = 0;
    private long lastNotifyTime = 0;

    /**
     * Cancelled by pauseTransfer and cancelTransfer; nothing else in this class touches it.
     */
    RepeatingTimer ackTimer = new RepeatingTimer(1003, new ProgressTimeoutCallback(this), 25 * 1000);
    /**
     * Guards the pause, cancel and error checks at the start of onProgress.
     */
    private Object progressLock = new Object();

    /**
     * Ticked once in onCompleted and cancelled by pauseTransfer and cancelTransfer.
     */
    RepeatingTimer responseTimer = new RepeatingTimer(new ReceiveTimeoutCallback(this), 10 * 1000);

    private Neighbor neighbor;
    private final SendTaskModel task;
    private SendPartThreadModel partModel;
    protected final TaskListener listener;
    private String tag;
    private SendPartThreadStore dbHelper;
    ControlSocketClient connection;

    /**
     * Minimum gap, compared against SystemClock.elapsedRealtime milliseconds, between two
     * onPartProgress callbacks.
     */
    private final int notifyInterval;

    /**
     * Builds the socket client for the neighbor's IP with this object as its callback, but does
     * not connect; the connection starts later through run and startRunnable.
     */
    public SendThread(final Neighbor neighbor,
                      final SendTaskModel task,
                      SendPartThreadModel partModel,
                      final int callbackProgressTimes,
                      final TaskListener listener) {

        this.neighbor = neighbor;
        this.task = task;
        this.partModel = partModel;
        this.listener = listener;
        this.tag = getTagName();
        if (TextUtils.isEmpty(this.tag)) {
            this.tag = this.getClass().getSimpleName();
        }
        this.dbHelper = SendPartThreadDao.getInstance();
        this.connection = new ControlSocketClient(neighbor.getIp(), this);
        // Clamps the interval to at least MIN_NOTIFY_INTERVAL, so passing 2 gives 5 and passing
        // 200 stays 200.
        this.notifyInterval = callbackProgressTimes < MIN_NOTIFY_INTERVAL ? MIN_NOTIFY_INTERVAL :
                callbackProgressTimes;

    }

    public String getPartId() {
        return partModel.getId();
    }

    public String getTaskId() {
        return task.getId();
    }

    /**
     * Sets aborted before pausing, so sendFileData does not report a sofar/total mismatch as an
     * error after the stream is cut.
     */
    public void abort() {
        this.aborted = true;
        pause();
    }

    private void start() {
        startRunnable();
    }


    /**
     * The status codes are -1 error, -2 paused, -3 stopped and -6 cancelled, next to the positive
     * TransferStatus values; these predicates are the only readers of the negative codes here.
     */
    public boolean isStopped() {
        return status == -3;
    }

    public boolean isCompleted() {
        return status == TransferStatus.COMPLETED;
    }


    public boolean isPaused() {
        return status == -2;
    }

    public boolean isStarted() {
        return status == TransferStatus.STARTED;
    }

    public boolean isError() {
        return status == -1;
    }


    public boolean isSending() {
        return status == TransferStatus.SENDING;
    }

    public boolean isCancelled() {
        return status == -6;
    }

    /**
     * Checks the task's state in the shared NotificationQueue before connecting, so a task paused
     * or cancelled while this runnable waited goes straight to pause or onCancel and never opens a
     * socket.
     */
    @Override
    public void run() {
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
        SenderTask task11 = NotificationQueue.getInstance().getTask(task.getId());
        SenderTask task1 = NotificationQueue.getInstance().getTask(task.getId());

        if (task11 != null) {
            byte type = task11.getStatus();
            if (type == -2) {
                pause();
                return;
            } else if (type == -6) {
                onCancel();
                return;
            }
        }
        if (task1 != null) {
            byte type = task1.getStatus();
            if (type == -2) {
                pause();
                return;
            } else if (type == -6) {
                onCancel();
                return;
            }
        }

        //开启连接
        start();
    }

    @Override
    public void onError(Exception exception) {
        SenderTask task11 = NotificationQueue.getInstance().getTask(task.getId());
        SenderTask task1 = NotificationQueue.getInstance().getTask(task.getId());

        if (task11 != null) {
            byte type = task11.getStatus();
            if (type == -2) {
                pause();
                return;
            } else if (type == -6) {
                onCancel();
                return;
            }
        }
        if (task1 != null) {
            byte type = task1.getStatus();
            if (type == -2) {
                pause();
                return;
            } else if (type == -6) {
                onCancel();
                return;
            }
        }
        // The cast selects the onError(Throwable) overload; without it the call would resolve back
        // to this method and recurse.
        onError((Throwable) exception);
    }

    @Override
    public void onConnected(ITCPClientManger client) {
        SenderTask task11 = NotificationQueue.getInstance().getTask(task.getId());
        SenderTask task1 = NotificationQueue.getInstance().getTask(task.getId());

        if (task11 != null) {
            byte type = task11.getStatus();
            if (type == -2) {
                pause();
                return;
            } else if (type == -6) {
                onCancel();
                return;
            }
        }
        if (task1 != null) {
            byte type = task1.getStatus();
            if (type == -2) {
                pause();
                return;
            } else if (type == -6) {
                onCancel();
                return;
            }
        }
        //开启成功
        markQueued();
        //发起询问
        sendQuery();
    }

    @Override
    public void onDataReceived(ITCPClientManger client, byte[] data) {
        handleBytes(data);
    }

    /**
     * Ignores null or empty reads. Bytes that do not decode to a message with a header are only
     * logged as hex, and the transfer state stays as it was.
     */
    private void handleBytes(byte[] bytes) {
        if (bytes == null || bytes.length <= 0) {
            return;
        }

        ProtocolDecoder decoder = new ProtocolDecoder(bytes);

        if (decoder.getReceiveMessage() != null && decoder.getReceiveMessage().getHeader() != null) {
            handleDecoder(decoder);
        } else {
            Logger.warn(SenderManager.class, "UDPServerSocket convert ProtocolDecoder error %s", ByteUtils
                    .bytesToHexStringWithSeparator(bytes, " "));
        }
    }

    /**
     * Any exception here, including the RuntimeExceptions that sendFileData throws when the file
     * grows during sending, is passed to onError(Throwable).
     */
    private void handleDecoder(ProtocolDecoder decoder) {
        try {
            Header header = decoder.getReceiveMessage().getHeader();
            String payload = decoder.getReceiveMessage().getBody();
            int today = header.getMsgType();
            switch (today) {
                case 32775:
                    setRetryState((byte) 2);
                    AckQuerySokectSendFileProgressPayloadDecode sendFileDecode = JsonCodec.fromJson(payload,
                            AckQuerySokectSendFileProgressPayloadDecode.class);
                    // The receiver's count of bytes it already holds for this part. It is stored
                    // as finished, so sendFileData resumes at start plus this value.
                    long piece_current = sendFileDecode.getPieceCurrent();
                    boolean accepted = sendFileDecode.isAccepte();

                    //保存进度
                    partModel.setFinished(piece_current);
                    dbHelper.markQueued(partModel);

                    //是否开始发送
                    if (accepted) {
                        //发送数据
                        sendFileData();
                    }

                    break;
                case 9:
                    Log.i("sender", "sendthread SOCKET_SEND_OVER" + task.getFileName());
                    // onStop records the full range length as finished whatever the local count
                    // is, then the connection is stopped.
                    onStop();
                    setRetryState((byte) 6);
                    connection.stop();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            onError((Throwable) e);
        }
    }


    /**
     * Builds a RepeatingTimer bound to RequestTimeoutCallback with a ten-second argument and ticks
     * it once. The timer is not kept in a field, so pauseTransfer and cancelTransfer cannot cancel
     * it.
     */
    private void startTimeoutTimer() {
        new RepeatingTimer(1004, new RequestTimeoutCallback(this), 10 * 1000).onTick();
    }

    /**
     * The query carries the file name, task type, part MD5, range bounds, total file length and
     * part id under message type 7. retryState becomes 1 once the send call returns.
     */
    private void sendQuery() {
        QuerySokectSendFileProgressPayloadEncode querySokectSendFileProgressPayloadEncode = new
                QuerySokectSendFileProgressPayloadEncode(partModel.getFileName(), task.getType(), partModel
                .getMd5(), partModel.getStart(), partModel.getEnd(), task.getLength(), partModel.getId());
        Header header = new Header.HeaderBuilder().pid(AppContext.getPid()).msgType(7).build();
        SendMessage message = new SendMessage.SenderMessageBuilder().header(header).body
                (querySokectSendFileProgressPayloadEncode)
                .build();
        byte[] bytes = new ProtocolEncoder().protoclMessage(message).build();
        connection.sendBytes(bytes, new SendMessageCallback(this));
        setRetryState((byte) 1);
    }


    /**
     * Recovers a null partModel from the DAO by id. It then proceeds only when the model's status
     * is SENDING, which resume sets. A PAUSED model returns quietly and any other status is
     * reported through onError.
     */
    private void startRunnable() throws StorageException {
        if (this.partModel == null) {
            Logger.warn(this, "start runnable but model == null?? %s", getPartId());
            this.partModel = this.dao.findById(getPartId());
            if (this.partModel == null) {
                Logger.warn(this, "start runnable but downloadMode == null?? %s", getPartId());
                return;
            }
        }

        if (partModel.getStatus() != TransferStatus.SENDING) {
            if (partModel.getStatus() == TransferStatus.PAUSED) {
                if (Logger.enabled) {
                    Logger.debug(this, "High concurrent cause, start runnable but already paused %s", getPartId());
                }
            } else {
                onError((Throwable) new RuntimeException(
                        FileUtils2.format("Task[%s] can't start the download runnable, because its status is %d not %d",
                                getPartId(),
                                partModel.getStatus(), TransferStatus.SENDING)));
            }
            return;
        }

        this.markStarted();

        connection.start();


    }


    /**
     * Streams bytes start+finished up to end to the socket output stream. With start 1000, end
     * 11000 and finished 0, leftSize is 10000 and bufSize 4096, so the loop sends two full blocks
     * (8192 bytes). Because 10000 % 4096 = 1808, moreOne is false and a 1808-byte tail follows. If
     * leftSize is 100, bufSize becomes 100, the loop runs once and no tail is sent.
     */
    public void sendFileData() {
        DataOutputStream dos = null;
        RandomAccessFile file = null;
        String url = task.getPath();
        long currentOffset;
        long end;

        try {
            //发送开始位置
            long fileHere = partModel.getStart();
            //发送结束位置
            end = partModel.getEnd();

            //当前文件偏移
            long currentFileOffset = fileHere + partModel.getFinished();

            //剩余的字节数
            long leftover = end - currentFileOffset;

            dos = new DataOutputStream(connection.getOutputStream());
            //剩下的字节数
            long leftSize = end - fileHere - partModel.getFinished();
            // Nothing is left to send, so the part is marked stopped and finished and the
            // connection is closed without opening the file.
            if (leftSize == 0) {
                onStop();
                connection.stop();
                return;
            }
            //一次发送的字节数量
            int bufSize = leftSize < (long) 1024 * 4 ? (int) leftSize : (int) 1024 * 4;

            byte[] buf = new byte[bufSize];

            //按bufSize整块发送的次数
            long leftPartSize = leftSize / bufSize;

            //剩余字节数是否正好是bufSize的整数倍
            boolean moreOne = leftSize % bufSize == 0;


            long sendPartSize = partModel.getFinished();

            file = openFile(url, currentFileOffset);

            Log.i("time", Thread.currentThread().getId() + ": startime = " + DateUtils.format(new Date()));
            int i = 0;
            while (i < leftPartSize) {
                int readSize = file.read(buf);
                if (-1 == readSize) {
                    break;
                }


                // Status is checked before each block, so pauseTransfer or cancelTransfer from
                // another thread takes effect within at most one 4096-byte write.
                if (isPaused()) {
                    pause();
                    return;
                }
                if (isCancelled()) {
                    onCancel();
                    return;
                }
                if (isError()) {
                    return;
                }
                // Clears the StatusStore entry for the task MD5 before each block. onCompleted
                // later marks the same MD5 busy.
                StatusStore.getInstance().remove(task.getMd5());

                dos.write(buf, 0, readSize);
                dos.flush();

                i++;
                // Adds the number of bytes actually read, which can be fewer than bufSize, so the
                // counter follows the real file position.
                sendPartSize += readSize;
                hasSent = true;


                if (end < fileHere + sendPartSize) {
                    throw new RuntimeException(FileUtils2.format("the file was changed by others when sending. " +
                                    "%d %d",
                            end, sendPartSize));
                }

                onProgress(sendPartSize);

            }

            // moreOne is true when the remainder divides evenly into blocks. Only the uneven case
            // needs this tail read, sized to whatever is still missing before end.
            if (!moreOne) {
                byte[] buf2 = new byte[(int) (partModel.getEnd() - fileHere - sendPartSize)];
                int readSize = file.read(buf2);
                dos.write(buf2, 0, readSize);
                dos.flush();
                sendPartSize += readSize;


                if (end < sendPartSize + fileHere) {
                    throw new RuntimeException(FileUtils2.format("the file was changed by others when sending. " +
                                    "%d %d",
                            end, sendPartSize));
                }
                onProgress(sendPartSize);
            }


            currentOffset = fileHere + sendPartSize;
            // A short file makes the total fall below end. That is reported as an error unless the
            // stop was caused by pause or abort, which close the socket on purpose.
            boolean error = currentOffset != end;
            if (error) {
                if (!this.paused && !aborted) {
                    onError((Throwable) new IllegalArgumentException(FileUtils2.format("sofar[%d] not equal total[%d]",
                            currentOffset, end)));
                }
                return;
            }

//            这是处理完成
            onCompleted(end - fileHere);


        } catch (IOException e) {

            // Only IOExceptions are caught here. The RuntimeExceptions above propagate to the
            // caller, and handleDecoder routes them to onError.
            Log.i("aaaaaaaaaaaaa", String.valueOf(e.getMessage()));
            Logger.debug(SendThread.class, "建立客户端socket失败");
            e.printStackTrace();

            if (connection != null) {
                connection.disconnect();
            }
            onError((Throwable) e);
        } finally {
            if (file != null) {
                try {
                    file.close();
                } catch (IOException ignored) {
                }
            }
            if (connection != null) {
                connection.shutdownOutput();
            }
        }
    }


    /**
     * Ignores the call if the part is paused, cancelled or failed. Nothing is done for the final
     * position (start + sofar == end), because onCompleted records that.
     */
    private void onProgress(final long sofar) {
        synchronized (progressLock) {
            if (isPaused()) {
                pause();
                return;
            }
            if (isCancelled()) {
                onCancel();
                return;
            }
            if (isError()) {
                return;
            }
        }

        if (partModel.getStart() + sofar != partModel.getEnd()) {
            final long now = SystemClock.elapsedRealtime();

            final long justProgress = sofar - this.lastProgress;
            final long justTime = now - this.lastProgressTime;

            // The DAO is written only when both the byte and time thresholds from FileUtils2 are
            // exceeded. Otherwise only the in-memory finished count is updated and the status is
            // set to PAUSED.
            if (justProgress > FileUtils2.getMinProgressBytes()
                    && justTime > FileUtils2.getMinProgressInterval()) {
                this.dao.markProgress(partModel, sofar);
                this.lastProgress = sofar;
                this.lastProgressTime = now;
            } else {
                if (partModel.getStatus() != TransferStatus.PAUSED) {
                    setStatus(TransferStatus.PAUSED);
                }
                partModel.setFinished(sofar);
            }

            // Throttles listener callbacks to one per notifyInterval milliseconds, independently
            // of the persistence thresholds above.
            if (now - this.lastNotifyTime >= this.notifyInterval) {
                this.lastNotifyTime = now;

                if (Logger.enabled) {
                    Logger.debug(this, "On progress %s %d %d", getPartId(), sofar, partModel.getEnd());
                }
                if (Logger.enabled) {
                    Logger.debug(this, "On progress %s %d %d", getPartId(), sofar, partModel.getEnd());
                }

                this.status = TransferStatus.PAUSED;
                this.listener.onPartProgress(this, sofar);
            }
        }
    }

    /**
     * The first negative status wins: once the part is stopped, paused, failed or cancelled, as
     * judged by StateRules.isNegative, later errors are ignored. Otherwise it records the failure
     * with the current finished count, keeps the exception for getError and stops the connection.
     */
    public void onError(final Throwable ex) {
        if (StateRules.isNegative(status)) {
            return;
        }

        if (Logger.enabled) {
            Logger.debug(this, "On error %s %s", getPartId(), ex);
        }

        setStatus((byte) -1);

        this.dao.markFailed(partModel, ex, partModel.getFinished());

        this.error = ex;
        this.listener.onPartError(this, ex);

        if (this.connection != null) {
            this.connection.stop();
        }

    }

    /**
     * Records the whole range length as finished, not the locally counted bytes, and notifies
     * onPartFinished. setStatus keeps -3 from then on.
     */
    protected void onStop() {
        if (StateRules.isNegative(status)) {
            return;
        }
        setStatus((byte) -3);
        this.dao.markFinished(partModel, partModel.getEnd() - partModel.getStart());
        this.listener.onPartFinished(this);

    }

    /**
     * Persists partModel.getFinished rather than totalBytes; the listener receives totalBytes,
     * which is end minus start.
     */
    private void onCompleted(final long totalBytes) {
        if (Logger.enabled) {
            Logger.debug(this, "On completed %s %d %B", getPartId(), totalBytes, isAborted());
        }


        setStatus(TransferStatus.COMPLETED);
        this.dao.markFinished(partModel, partModel.getFinished());
        this.listener.onPartSynced(this, totalBytes);
        responseTimer.onTick();
        StatusStore.getInstance().markBusy(partModel.getImei(), partModel.getMd5());

    }

    /**
     * Persists the finished count so a later query and resume can continue from it, then
     * disconnects the socket. The paused flag is set only after the listener call.
     */
    private void pause() {

        if (StateRules.isNegative(status)) {
            return;
        }

        if (Logger.enabled) {
            Logger.debug(this, "On paused %s %d %d", getPartId(), partModel.getFinished(), partModel.getEnd());
        }


        setStatus((byte) -2);
        dao.markPaused(partModel, partModel.getFinished());
        listener.onPartSuspended(this);
        paused = true;


        if (connection != null) {
            connection.disconnect();
        }

    }

    /**
     * Marks the part cancelled in the DAO without a byte count, then disconnects.
     */
    private void onCancel() {
        if (StateRules.isNegative(status)) {
            return;
        }

        if (Logger.enabled) {
            Logger.debug(this, "On pause %s %d %d", getPartId(), partModel.getFinished(), partModel.getEnd());
        }

        setStatus((byte) -6);
        dao.markCancelled(partModel);
        listener.onPartCancelled(this);

        if (connection != null) {
            connection.disconnect();
        }

    }

    /**
     * Called from onConnected. It defers to pause or onCancel if either happened after connecting;
     * otherwise the part becomes QUEUED and the listener is told through onPartPaused.
     */
    public void markQueued() {
        if (isPaused()) {
            pause();
            return;
        } else if (isCancelled()) {
            onCancel();
            return;
        }
        setStatus(TransferStatus.QUEUED);
        dao.markQueued(partModel);
        listener.onPartPaused(this);

    }

    /**
     * Sets STARTED and calls onPartWaiting before connection.start, so listeners see the part as
     * waiting while the socket connects.
     */
    private void markStarted() {
        //在start和onstart之间有个空档期，状态可能会在此时改变为别的，若为pause或者cancel，就不执行这步转状态了
        if (isPaused()) {
            pause();
            return;
        } else if (isCancelled()) {
            onCancel();
            return;
        }
        //仅仅start，这个时候链接服务端还没开始。
        setStatus(TransferStatus.STARTED);
        listener.onPartWaiting(this);
    }

    /**
     * Moves the part to SENDING and marks it pending in the DAO. startRunnable requires SENDING,
     * so this must run before the thread is started.
     */
    public void resume() {
        //在start和onstart之间有个空档期，状态可能会在此时改变为别的，若为pause或者cancel，就不执行这步转状态了
        if (isPaused()) {
            pause();
            return;
        } else if (isCancelled()) {
            onCancel();
            return;
        }

        if (Logger.enabled) {
            Logger.debug(this, "On resume %s", getPartId());
        }
        setStatus(TransferStatus.SENDING);
        dao.markPending(partModel);
        listener.onPartStarted(this);

    }

    /**
     * Rejects values outside -6..6 with an exception. Stopped (-3) and error (-1) are terminal:
     * from -1, setStatus(6) is silently ignored, while setting -1 again is allowed.
     */
    private void setStatus(byte status) {
        if (status > 6 || status < -6) {
            throw new RuntimeException(FileUtils2.format("status undefined, %d", status));
        }
        if (this.status == -3 && status != -3) {
            return;
        } else if (this.status == -1 && status != -1) {
            return;
        }
        this.status = status;
        partModel.setStatus(status);
    }

    private void setRetryState(byte state) {
        retryState = state;
    }

    public Throwable getError() {
        return this.error;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Opens the file read-only and positions it at the resume offset. sendFileData closes it in
     * its finally block.
     */
    protected RandomAccessFile openFile(String uri, long offset) throws IOException {
        File file = new File(uri);
        RandomAccessFile fis = new RandomAccessFile(file, "r");
        fis.seek(offset);
        return fis;
    }

    protected String getTagName() {
        return null;
    }

    private boolean isAborted() {
        return aborted;
    }


    private boolean isPausedFlag() {
        return paused;
    }

    /**
     * Cancels both timers and runs onCancel before setting aborted. The extra disconnect covers
     * the case where onCancel returned early on a status that was already negative.
     */
    public void cancelTransfer() {
        ackTimer.cancel();
        responseTimer.cancel();
        onCancel();
        aborted = true;
        if (connection != null) {
            connection.disconnect();
        }
    }

    /**
     * Same order as cancelTransfer, but it goes through pause, so the finished count is saved for
     * a later resume.
     */
    public void pauseTransfer() {
        ackTimer.cancel();
        responseTimer.cancel();
        pause();
        paused = true;
        if (connection != null) {
            connection.disconnect();
        }

    }

    public SendPartThreadModel getPartModel() {
        return partModel;
    }

    /**
     * Returns 0 when no part model is loaded, so callers summing progress need no null check.
     */
    public long getFinished() {
        return partModel != null ? partModel.getFinished() : 0;
    }
}
