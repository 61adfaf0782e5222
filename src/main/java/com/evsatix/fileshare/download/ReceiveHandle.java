/*
 * Stands for one incoming file in the transfer queue and in the listeners' view, keyed by taskId.
 * MessageDispatcher feeds it snapshots through update, which refreshes the status, bytes, error
 * and speed estimate that the getters report. pause and cancel act on the live ReceiveTask in
 * ReceiveTaskQueue when there is one, and otherwise on the stored record. execute asks the linked
 * sender over UDP to continue the file, and start puts the handle on the SendLoader dispatcher.
 */
package com.evsatix.fileshare.download;

import com.evsatix.fileshare.core.MessageFilter;
import com.evsatix.fileshare.core.SendLoader;
import com.evsatix.fileshare.core.TransferNotifier;
import com.evsatix.fileshare.core.TransferTask;
import com.evsatix.fileshare.core.UdpReceiver;
import com.evsatix.fileshare.database.ReceiveTaskDao2;
import com.evsatix.fileshare.message.MessageSnapshot;
import com.evsatix.fileshare.protocol.model.ReceiveTaskModel;
import com.evsatix.fileshare.protocol.model.Neighbor;
import com.evsatix.fileshare.protocol.v2.Header;
import com.evsatix.fileshare.protocol.v2.ProtocolEncoder;
import com.evsatix.fileshare.protocol.v2.encode.ReceiverRequestContiuePayloadEncode;
import com.evsatix.fileshare.protocol.v2.encode.SendMessage;
import com.evsatix.fileshare.sender.SenderTask2;
import com.evsatix.fileshare.util.AppContext;
import com.evsatix.fileshare.util.NetSettings;

import java.net.DatagramPacket;

/**
 * A file this device receives, as its listeners and controls see it; the bytes come through its ReceiveTask.
 */
public class ReceiveHandle extends TransferTask {
    private final String taskId;
    private final String fileName;
    private final long length;
    private final String md5;
    private Peer peer;
    /**
     * Status codes as this class reads them: above 0 counts as running and -3 as finished; pause
     * and cancel set -2 and -6 for tasks that are not running.
     */
    private volatile byte status;
    private volatile long soFarBytes;
    private volatile long speed;
    /**
     * Time of the previous update in ms; it stays 0 until the first update, so the first snapshot
     * sets no speed.
     */
    private long lastTime;
    private Throwable error;

    public ReceiveHandle(String taskId, String dir, int storageType, String fileName, int fileType, long length, String md5) {
        this.taskId = taskId;
        this.fileName = fileName;
        this.length = length;
        this.md5 = md5;
    }

    public void updateStatus(byte status) {
        this.status = status;
    }

    public void update(MessageSnapshot snapshot) {
        long now = System.currentTimeMillis();
        if (lastTime > 0 && now > lastTime) {
            // Bytes since the last update scaled to one second: going from 1,000,000 to 1,500,000
            // bytes in 250 ms gives 500,000 * 1000 / 250 = 2,000,000 B/s. The now > lastTime check
            // keeps the division off zero.
            speed = (snapshot.getCurrentBytes() - soFarBytes) * 1000 / (now - lastTime);
        }
        lastTime = now;
        status = snapshot.getStatus();
        // soFarBytes is replaced only after the speed is worked out, because the speed needs the
        // previous value.
        soFarBytes = snapshot.getCurrentBytes();
        error = snapshot.getThrowable();
    }

    /** Bytes per second at the last progress. */
    public long getSpeed() {
        return speed;
    }

    /** Pauses the receiving if it runs; a stopped one is recorded as paused. */
    public Boolean pause() {
        // A running task is paused through its ReceiveTask, and status is not changed here.
        ReceiveTask task = ReceiveTaskQueue.getInstance().findByName(taskId);
        if (task != null) {
            task.pause();
            return Boolean.TRUE;
        }
        ReceiveTaskModel model = ReceiveTaskDao2.getInstance().findById(taskId);
        // FALSE only when the task neither runs nor has a stored record.
        if (model == null) {
            return Boolean.FALSE;
        }
        // The stored finished count is passed back unchanged, so the progress already saved is
        // kept.
        ReceiveTaskDao2.getInstance().markPaused(model, model.getFinished());
        status = -2;
        return Boolean.TRUE;
    }

    /** Stops the receiving if it runs; a stopped one is recorded as cancelled. */
    public Boolean cancel() {
        ReceiveTask task = ReceiveTaskQueue.getInstance().findByName(taskId);
        if (task != null) {
            task.cancel();
            return Boolean.TRUE;
        }
        ReceiveTaskModel model = ReceiveTaskDao2.getInstance().findById(taskId);
        if (model == null) {
            return Boolean.FALSE;
        }
        ReceiveTaskDao2.getInstance().markCancelled(model, model.getFinished());
        status = -6;
        return Boolean.TRUE;
    }

    /** Asks the sender to go on with this file (receiver continue, 19). */
    public void execute() {
        Neighbor neighbor = NeighborLink.getInstance().getNeighbor();
        if (neighbor == null) {
            return;
        }
        // Message type 19, with this device's pid in the header and the file's MD5 in the body,
        // tells the sender which file to continue.
        Header header = new Header.HeaderBuilder().pid(AppContext.getPid()).msgType(19).build();
        SendMessage message = new SendMessage.SenderMessageBuilder().header(header).body(new ReceiverRequestContiuePayloadEncode(md5)).build();
        byte[] data = new ProtocolEncoder().protoclMessage(message).build();
        // One datagram goes to the neighbor's address on the configured UDP port; there is no
        // waiting for a reply and no retry here.
        UdpReceiver.getInstance().sendPacket(new DatagramPacket(data, data.length, neighbor.getInetAddress(), NetSettings.udpPort));
    }

    public void setPeer(Peer peer) {
        this.peer = peer;
    }

    public Peer getPeer() {
        return peer;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getId() {
        return taskId;
    }

    @Override
    public String getFileName() {
        return fileName;
    }

    @Override
    public long getTotalSize() {
        return length;
    }

    @Override
    public int getPercent() {
        // For example, 512 of 2048 bytes gives 25; a length of 0 or less gives 0 instead of a
        // division by zero.
        return length <= 0 ? 0 : (int) (soFarBytes * 100 / length);
    }

    @Override
    public boolean isRunning() {
        // Only positive codes count as running, so paused (-2), finished (-3) and cancelled (-6)
        // do not.
        return status > 0;
    }

    @Override
    public long getTransferredBytes() {
        return soFarBytes;
    }

    @Override
    public int getRetryCount() {
        return 0;
    }

    @Override
    public Throwable getError() {
        return error;
    }

    @Override
    public byte getStatus() {
        return status;
    }

    @Override
    public byte getCode() {
        // The code and the status are the same byte.
        return status;
    }

    @Override
    public int getPriority() {
        // Every receive handle takes the ordinal of the NORMAL priority.
        return SenderTask2.Priority2.NORMAL.ordinal();
    }

    @Override
    public MessageFilter getKind() {
        return TransferNotifier.getInstance();
    }

    @Override
    public boolean isFinished() {
        return status == -3;
    }

    @Override
    public void start() {
        SendLoader.getInstance().getDispatcher().enqueue(this);
    }

    @Override
    public void stop() {
        // Stopping is the same as pause(); its Boolean result is dropped.
        pause();
    }
}
