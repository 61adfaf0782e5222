/*
 * Keeps one process-wide sending session: the chosen peer, a TCP link to that peer's IP, a status
 * byte, a list of accepted files and a list of pending hash strings. TCP data from the link is
 * decoded and passed to every registered SenderListener. UDP messages are dropped when their
 * header uuid repeats the previous one, and the rest are passed on. Outgoing bytes go over the
 * link only while it is up; otherwise a BreakLinkAlignTask is posted to the main thread.
 * Switching, disconnecting or resetting the peer clears both lists and stops the old link, and
 * breakLink also cancels sends, tells the peer over UDP and stops status broadcasting.
 */
package com.evsatix.fileshare.sender;

import android.app.NotificationManager;
import android.content.Context;
import android.text.TextUtils;

import com.evsatix.fileshare.core.FileSendManager;
import com.evsatix.fileshare.core.MainThreadRunner;
import com.evsatix.fileshare.core.NeighborListener;
import com.evsatix.fileshare.core.NeighborRegistry;
import com.evsatix.fileshare.core.StatusBroadcaster;
import com.evsatix.fileshare.core.StatusStore;
import com.evsatix.fileshare.core.UdpReceiver;
import com.evsatix.fileshare.core.UdpServerSocket;
import com.evsatix.fileshare.protocol.ITCPClientManger;
import com.evsatix.fileshare.protocol.MessageCallback;
import com.evsatix.fileshare.protocol.model.Neighbor;
import com.evsatix.fileshare.protocol.model.UDPSocketMessage;
import com.evsatix.fileshare.protocol.v2.Header;
import com.evsatix.fileshare.protocol.v2.ProtocolDecoder;
import com.evsatix.fileshare.protocol.v2.ProtocolEncoder;
import com.evsatix.fileshare.protocol.v2.encode.BreakLinkPayloadEncode;
import com.evsatix.fileshare.protocol.v2.encode.SendMessage;
import com.evsatix.fileshare.util.AppContext;
import com.evsatix.fileshare.util.ByteUtils;
import com.evsatix.fileshare.util.FileUtils2;
import com.evsatix.fileshare.util.Logger;
import com.evsatix.fileshare.util.NetSettings;

import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingDeque;

/**
 * 管理所有收到和发送的所有信息
 */
public class SenderManager implements NeighborListener, UdpServerSocket.MessageListener, ClientCallback {
    /**
     * Current peer, always compared by reference (== and !=), so a distinct Neighbor object with
     * the same values counts as a different peer.
     */
    private Neighbor neighbor;
    /**
     * setStatus keeps this within -6..6. It starts at 0, which isInactive treats as active because
     * only negative values count as inactive.
     */
    private byte status = 0;
    private List<AccepteFile> acceptedFiles = new ArrayList<>();
    /**
     * Copy-on-write, so addListener and removeListener can remove entries while they iterate, and
     * dispatch loops walk a stable snapshot.
     */
    private CopyOnWriteArrayList<SenderListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Replaced by connectToNeighbor but only stopped, never nulled, by disconnect and reset, which
     * is why sendBytes also checks isDisconnected.
     */
    FileSocketClient link;
    /**
     * addPendingHash keeps these non-empty and unique.
     */
    private List<String> pendingHashes = new ArrayList<>();
    /**
     * Only the immediately previous uuid is remembered, so the sequence A, B, A dispatches all
     * three messages.
     */
    private String lastUuid;

    /**
     * Volatile, so every thread reads the latest value; connectToNeighbor clears it on each call.
     */
    private volatile boolean linkBroken;

    /**
     * onMessage receives decoded TCP data and onUdpMessage receives de-duplicated UDP messages.
     */
    public interface SenderListener {
        void onMessage(ProtocolDecoder decoder);

        void onUdpMessage(UDPSocketMessage message);

        void onUpdate();
    }

    // 使用这种机制来创建单例是延时的，只有有地方调用的时候才会创建
    private static final class SingletonHolder {
        private static final SenderManager INSTANCE = new SenderManager();
    }

    /**
     * Runs once, on the first getInstance call, and registers this instance with the neighbor
     * registry and the UDP server singletons.
     */
    private SenderManager() {
        NeighborRegistry.getInstance().addListener(this);
        // 监听udp收到的信息
        UdpServerSocket.getInstance().addListener(this);
    }

    public static SenderManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Duplicates are detected with contains, so AccepteFile.equals decides what counts as the same
     * file.
     */
    private void addAcceptedFile(AccepteFile file) {
        if (!acceptedFiles.contains(file)) {
            acceptedFiles.add(file);
        }
    }
    /**
     * Removes and returns the first file whose md5 matches, or null if none does. TextUtils.equals
     * makes a null md5 match a file whose md5 is null. Returning right after remove keeps the
     * foreach from going on over the changed list.
     */
    public AccepteFile takeAcceptedFile(String md5) {
        if (!acceptedFiles.isEmpty()) {
            for (AccepteFile accepteFile: acceptedFiles) {
                if (TextUtils.equals(accepteFile.getMd5(),md5)) {
                    acceptedFiles.remove(accepteFile);
                    return accepteFile;
                }
            }
        }
        return null;
    }

    /**
     * A null list is ignored. Entries already stored are skipped, and so are repeats within the
     * input.
     */
    public void addAcceptedFiles(List<AccepteFile> files) {
        if (files != null) {
            for (AccepteFile file : files) {
                addAcceptedFile(file);
            }
        }
    }

    @Override
    public void onNeighborsFound(List<Neighbor> neighbors) {
        // do nothing
    }

    @Override
    public void onNeighborRemoved(Neighbor neighbor) {
        // do nothing
    }

    /**
     * The lists are cleared, the old link stopped and a new FileSocketClient started on the peer's
     * IP only when a different object is passed. Passing the current neighbor again keeps the
     * existing link. linkBroken is reset in every case, even for null.
     */
    public void connectToNeighbor(Neighbor neighbor) {
        if (neighbor != null) {
            if (this.neighbor == null || this.neighbor != neighbor) {
                clearAcceptedFiles();
                clearPendingHashes();
                this.neighbor = neighbor;
                if (link != null) {
                    link.stop();
                }
                link = new FileSocketClient(neighbor.getIp(), this);
                link.start();
            }
        }
        linkBroken = false;
    }

    /**
     * Does nothing unless the argument is the current neighbor object. The link is stopped but
     * kept, so later sends depend on isDisconnected.
     */
    public void disconnectNeighbor(Neighbor neighbor) {
        if (neighbor != null && this.neighbor == neighbor) {
            this.neighbor = null;
            clearAcceptedFiles();
            clearPendingHashes();
            if (link != null) {
                link.stop();
            }
        }
    }

    public boolean isAcceptedFilesEmpty() {
        return acceptedFiles.isEmpty();
    }

    /**
     * Like disconnectNeighbor, but with no check on which peer is current.
     */
    public void resetConnection() {
        this.neighbor = null;
        clearAcceptedFiles();
        clearPendingHashes();
        if (link != null) {
            link.stop();
        }
    }

    /**
     * The try wraps the whole loop, so one listener that throws stops the remaining listeners from
     * seeing this decoder.
     */
    private void dispatchDecoder(ProtocolDecoder decoder) {
        try {
            for (SenderListener listener : listeners) {
                listener.onMessage(decoder);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On a live link, null or empty bytes are dropped without calling the callback. When the link
     * is down, the callback is not called either, and a break task is posted instead.
     */
    public void sendBytes(byte[] bytes, MessageCallback callback) {
        if (link != null && !link.isDisconnected() && !linkBroken) {
            if (bytes != null && bytes.length > 0) {
                link.sendBytes(bytes, callback);
            }
        } else {
            MainThreadRunner.getInstance().post(new BreakLinkAlignTask(this));
        }
    }

    /**
     * A null neighbor keeps the current one, but the status is still set. The next four methods
     * follow the same pattern with negative codes, so after any of them isInactive returns true.
     */
    public void startSharing(Neighbor neighbor) {
        if (neighbor != null) {
            if (neighbor != this.neighbor) {
                this.neighbor = neighbor;
            }
        }
        setStatus((byte) 3);
    }

    public void startReceiving(Neighbor neighbor) {
        if (neighbor != null) {
            if (neighbor != this.neighbor) {
                this.neighbor = neighbor;
            }
        }
        setStatus((byte) -3);
    }


    public void markBroken(Neighbor neighbor) {
        if (neighbor != null) {
            if (neighbor != this.neighbor) {
                this.neighbor = neighbor;
            }
        }
        setStatus((byte) -2);
    }

    public void markDisconnected(Neighbor neighbor) {
        if (neighbor != null) {
            if (neighbor != this.neighbor) {
                this.neighbor = neighbor;
            }
        }
        setStatus((byte) -6);
    }

    public void markWaiting(Neighbor neighbor) {
        if (neighbor != null) {
            if (neighbor != this.neighbor) {
                this.neighbor = neighbor;
            }
        }
        setStatus((byte) -1);
    }

    /**
     * 状态取值范围为 -6 到 6，超出范围抛出异常
     *
     * @param status 新的状态
     */
    private void setStatus(byte status) {
        // For example, (byte) 7 or -7 throws, while -6 and 6 are stored.
        if (status > 6 || status < -6)
            throw new RuntimeException(FileUtils2.format("status undefined, %d", Byte.valueOf(status)));
        this.status = status;
    }

    public boolean isInactive() {
        return status < 0;
    }

    /**
     * Listeners are matched by class name, so adding a second instance of a class replaces the
     * first one. At most one listener per class is kept.
     */
    public void addListener(SenderListener l) {
        if (l != null) {
            for (SenderListener exist : listeners) {
                if (TextUtils.equals(l.getClass().getName(), exist.getClass().getName())) {
                    listeners.remove(exist);
                }
            }
            listeners.add(l);
        }
    }

    /**
     * Removes whatever listener of the same class is stored, even a different instance.
     */
    public void removeListener(SenderListener l) {
        if (l != null) {
            for (SenderListener exist : listeners) {
                if (TextUtils.equals(l.getClass().getName(), exist.getClass().getName())) {
                    listeners.remove(exist);
                }
            }
        }
    }



    public void clearAcceptedFiles() {
        acceptedFiles.clear();
    }

    public Neighbor getNeighbor() {
        return neighbor;
    }

    public byte getStatus() {
        return status;
    }

    public boolean isOtherNeighbor(Neighbor neighbor) {
        return this.neighbor == null || this.neighbor != neighbor;
    }

    /**
     * Returns the live list, so the caller's changes alter this manager's state. getPendingHashes
     * does the same.
     */
    public List<AccepteFile> getAcceptedFiles() {
        return acceptedFiles;
    }

    public void addPendingHash(String hashString) {
        if (!TextUtils.isEmpty(hashString)) {
            if (!pendingHashes.contains(hashString)) {
                pendingHashes.add(hashString);
            }
        }
    }

    public boolean containsPendingHash(String hash) {
        return pendingHashes.contains(hash);
    }

    public void removePendingHash(String hash) {
        pendingHashes.remove(hash);
    }

    public void clearPendingHashes() {
        pendingHashes.clear();
    }

    public List<String> getPendingHashes() {
        return pendingHashes;
    }

    @Override
    public void onConnected(ITCPClientManger manager) {
        // do nothing
    }

    /**
     * Data whose decoded message or header is missing is logged as hex and dropped, so listeners
     * only get decoders that have a header.
     */
    @Override
    public void onDataReceived(ITCPClientManger manager, byte[] data) {
        if (data != null && data.length > 0) {
            ProtocolDecoder protocolDecoder = new ProtocolDecoder(data);
            if (protocolDecoder.getReceiveMessage() == null || protocolDecoder.getReceiveMessage().getHeader() == null) {
                Logger.log(SenderManager.class, "UDPServerSocket convert ProtocolDecoder error %s", ByteUtils.bytesToHexStringWithSeparator(data, " "));
                return;
            }
            dispatchDecoder(protocolDecoder);
        }
    }

    @Override
    public void onError(Exception e) {
        // A link error posts ShareSelfBreakTask to the main thread rather than handling it on the
        // calling thread.
        MainThreadRunner.getInstance().post(new ShareSelfBreakTask(this));
    }

    /**
     * Returns null when there is no neighbor or the IP cannot be resolved. getByName may run a DNS
     * lookup if the value is a host name.
     */
    public InetAddress getNeighborAddress() {
        InetAddress address = null;
        try {
            if (neighbor != null) {
                address = InetAddress.getByName(neighbor.getIp());
            }
        } catch (UnknownHostException e) {
            e.printStackTrace();
        }
        return address;
    }

    /**
     * The address is resolved before neighbor is set to null, because the break message needs it
     * afterwards. The UDP packet goes to NetSettings.udpPort only if resolution succeeded, and
     * resetConnection at the end clears the lists and stops the link.
     */
    public void breakLink() {
        InetAddress address = getNeighborAddress();
        LinkedBlockingDeque<SenderTask> senderTasks = NotificationQueue.getInstance().getSendTasks();
        FileSendManager.getInstance().cancelAll();
        cancelNotifications(senderTasks);
        neighbor =null;
        SendMessage sendMessage = new SendMessage.SenderMessageBuilder().header(new Header.HeaderBuilder().pid(AppContext.getPid()).msgType(20).build())
                .body(new BreakLinkPayloadEncode()).build();
        byte[] data = new ProtocolEncoder().protoclMessage(sendMessage).build();
        if (address != null) {
            UdpReceiver.getInstance().sendPacketFast(new DatagramPacket(data, data.length, address, NetSettings.udpPort), new BreakLinkCallback(this));
        }
        StatusBroadcaster.getInstance().stop();
        StatusStore.getInstance().clear();
        resetConnection();
    }

    /**
     * Tasks with an empty md5 are skipped, since cancelNotification uses md5.hashCode().
     */
    private void cancelNotifications(LinkedBlockingDeque<SenderTask> queue) {
        if (queue != null) {
            for (SenderTask task : queue) {
                String md5 = task.getMd5();
                if (!TextUtils.isEmpty(md5)) {
                    cancelNotification(md5);
                }
            }
        }
    }

    /**
     * The notification id is md5.hashCode(), and a null md5 would throw here.
     */
    public void cancelNotification(String md5) {
        Context context = AppContext.getContext();
        AppContext.getContext();
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        nm.cancel(md5.hashCode());
    }

    // 按uuid去重，相同uuid的消息只分发一次
    @Override
    public void onMessage(UDPSocketMessage message) {
        // Expects every non-null message to carry a decoder with a header. Because lastUuid starts
        // empty, the first message is always dispatched.
        if (message != null) {
            String uuid = message.getProtocolDecoder().getReceiveMessage().getHeader().getUuid();
            if (TextUtils.isEmpty(lastUuid) || !TextUtils.equals(uuid, lastUuid)) {
                lastUuid = uuid;
                for (SenderListener listener : listeners) {
                    listener.onUdpMessage(message);
                }
            }
        }
    }

    public static final int CODE_10 = 10;
    public static final int CODE_11 = 11;
    public static final int CODE_12 = 12;
    public static final int CODE_13 = 13;

    @Override
    public void onBroadcast(UDPSocketMessage message) {
        // do nothing
    }

    @Override
    public void onRequest(UDPSocketMessage message) {
        // do nothing
    }

    /**
     * Returns the link's session id, or null when no link was ever created.
     */
    public String getLinkAddress() {
        return link != null ? link.getSessionId() : null;
    }

    public boolean isLinkBroken() {
        return linkBroken;
    }
}
