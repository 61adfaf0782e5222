/*
 * Receives decoded UDP protocol messages from UdpServerSocket, drops a message whose uuid equals
 * the one just handled, and dispatches the rest by header message type. Handlers create or break
 * the neighbor link, reset persisted send and receive tasks, start, cancel or pause transfers, and
 * send acknowledgement datagrams back to the source address. Each outcome is reported to
 * registered LinkListener instances. disable and enable switch delivery off and on by toggling the
 * paused flag and the registration with UdpServerSocket.
 */
package com.evsatix.fileshare.core;

import android.app.NotificationManager;
import android.os.Build;
import android.text.TextUtils;

import com.evsatix.fileshare.download.NeighborLink;
import com.evsatix.fileshare.download.ReceiveHandle;
import com.evsatix.fileshare.download.ReceiveHandleRegistry;
import com.evsatix.fileshare.database.ReceiveTaskDao2;
import com.evsatix.fileshare.database.SqliteSendTaskDao;
import com.evsatix.fileshare.protocol.model.Neighbor;
import com.evsatix.fileshare.protocol.model.ReceiveTaskModel;
import com.evsatix.fileshare.protocol.model.SendTaskModel;
import com.evsatix.fileshare.protocol.model.Status;
import com.evsatix.fileshare.protocol.model.UDPSocketMessage;
import com.evsatix.fileshare.protocol.v2.Header;
import com.evsatix.fileshare.protocol.v2.ProtocolDecoder;
import com.evsatix.fileshare.protocol.v2.ProtocolEncoder;
import com.evsatix.fileshare.protocol.v2.decode.BreakLinkPayloadDecode;
import com.evsatix.fileshare.protocol.v2.decode.CancelReceivePayloadDecode;
import com.evsatix.fileshare.protocol.v2.decode.CancelSendPayloadDecode;
import com.evsatix.fileshare.protocol.v2.decode.CreateLinkPayloadDecode;
import com.evsatix.fileshare.protocol.v2.decode.PauseSendPayloadDecode;
import com.evsatix.fileshare.protocol.v2.decode.ReceiverRequestContiuePayloadDecode;
import com.evsatix.fileshare.protocol.v2.decode.SenderRequestContiuePayloadDecode;
import com.evsatix.fileshare.protocol.v2.decode.StatusPayloadDecode;
import com.evsatix.fileshare.protocol.v2.encode.AckCreateLinkPayloadEncode;
import com.evsatix.fileshare.protocol.v2.encode.AckReceiveRequestContiuePayloadEncode;
import com.evsatix.fileshare.protocol.v2.encode.SendMessage;
import com.evsatix.fileshare.sender.NotificationQueue;
import com.evsatix.fileshare.sender.SenderManager;
import com.evsatix.fileshare.sender.SenderTask;
import com.evsatix.fileshare.util.ApManager;
import com.evsatix.fileshare.util.AppContext;
import com.evsatix.fileshare.util.FileUtils2;
import com.evsatix.fileshare.util.JsonCodec;
import com.evsatix.fileshare.util.ReceiveServer;
import com.evsatix.fileshare.util.StorageUtils;
import com.evsatix.fileshare.util.NetSettings;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingDeque;

public class LinkManager implements UdpServerSocket.MessageListener, ApManager.ApListener, ReceiveServer.WifiConnectionListener {
    public interface LinkListener {
        void onLinkCreated();

        void onPeerSeen(String peerImei);

        void onReceiveCancelled(String imei, String md5);

        void onTaskStateChanged(String taskId, boolean evictFront, String imei);

        void onStatusesReceived(List<Status> statuses);

        void onLinkBroken(Neighbor neighbor);

        void onSendCancelled(String imei, String md5);

        void onSendPaused(String imei, String md5);

        void onResumeRequested(String senderImei, String md5);
    }

    private static final class InstanceHolder {
        private static final LinkManager instance = new LinkManager();
    }

    public static LinkManager getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * When true, onMessage drops every incoming message; set by disable and cleared by enable.
     */
    private boolean paused = false;
    /**
     * Holds at most one listener per concrete class name, because addListener evicts same-class
     * entries first; copy-on-write lets listeners be removed while another thread iterates.
     */
    private CopyOnWriteArrayList<LinkListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Only the single most recent uuid is kept, so A, A drops the second A, but A, B, A handles A
     * twice.
     */
    private String lastUuid;

    /**
     * Registering here means delivery starts as soon as the singleton is first created.
     */
    private LinkManager() {
        //循环监听UDP请求
        UdpServerSocket.getInstance().addListener(this);
    }

    @Override
    public void onMessage(UDPSocketMessage message) {
        if (!paused) {
            handleMessage(message);
        }
    }

    @Override
    public void onBroadcast(UDPSocketMessage msg) {

    }

    @Override
    public void onRequest(UDPSocketMessage msg) {

    }

    /**
     * Extracts header and body once, applies the duplicate-uuid filter, then branches on msgType;
     * unrecognised types fall through and are ignored.
     */
    private void handleMessage(UDPSocketMessage message) {
        DatagramPacket packet = message.getDatagramPacket();
        if (null == message) return;
        ProtocolDecoder decode = message.getProtocolDecoder();
        Header header = decode.getReceiveMessage().getHeader();
        String uuid = header.getUuid();
        String body = decode.getReceiveMessage().getBody();
        // The check-and-set on lastUuid runs under the instance lock so that, of two threads
        // delivering the same uuid, only one proceeds; an empty uuid is never treated as a
        // duplicate.
        synchronized (this) {
            if (!TextUtils.isEmpty(lastUuid) && TextUtils.equals(uuid, lastUuid)) {
                return;
            } else {
                lastUuid = uuid;
            }
        }
        if (null == decode) {
            return;
        }
        int type = header.getMsgType();
        if (type == 4) {
            onHeartbeat(header, packet);
        } else if (type == 32784) {
            handleCancelReceive(message);
        } else if (type == 16) {
            handleCancelSend(message);
        } else if (type == 21) {
            handlePauseSend(message);
        } else if (type == 5) {
            CreateLinkPayloadDecode payload = JsonCodec.fromJson(body, CreateLinkPayloadDecode.class);
            // The acknowledgement goes back to the packet's source address before any link state
            // changes, so the peer gets a reply even when a link already exists.
            sendCreateLinkAck(header, NeighborLink.getInstance().getNeighbor() == null, packet.getAddress());
            // A new link forms only when no receive-side neighbor is set; otherwise the request is
            // just acknowledged.
            if (NeighborLink.getInstance().getNeighbor() == null) {
                String senderImei = header.getPid();
                String alias = payload.getUsername();
                int avatar = payload.getPortraitId();
                if (!TextUtils.isEmpty(senderImei)) {
                    // An already known neighbor for this pid is reused; otherwise one is built
                    // from the source IP and the payload's alias and avatar index, with type 1 and
                    // the current time as last login.
                    Neighbor nb = NeighborManager.getInstance().getNeighborBySsid(senderImei);
                    if (nb == null) {
                        nb = new Neighbor(packet.getAddress().getHostAddress());
                        nb.setHeaderIndex(avatar);
                        nb.setAlias(alias);
                        nb.setPid(senderImei);
                        nb.setType(1);
                        nb.setLastLogin(System.currentTimeMillis());
                    }
                    NeighborManager.getInstance().addNeighbor(nb);
                    NeighborLink.getInstance().setNeighbor(nb);
                    for (LinkListener L : listeners) L.onLinkCreated();
                }
            }
        } else if (type == 20) {
            // Both deques are captured before any teardown and handed to cancelPendingTasks at the
            // end of this branch.
            LinkedBlockingDeque<SenderTask> sendTasks = NotificationQueue.getInstance().getSendTasks();
            LinkedBlockingDeque<ReceiveHandle> receiveHandles = ReceiveHandleRegistry.getInstance().getHandles();
            BreakLinkPayloadDecode payload = JsonCodec.fromJson(body, BreakLinkPayloadDecode.class);
            String senderPid = header.getPid();
            // The receive role and the send role are checked independently, so both blocks run if
            // the same peer is linked in both directions.
            if (!TextUtils.isEmpty(senderPid)) {
                // 处理本机作为接收端的情形
                Neighbor receiverNeighbor = NeighborLink.getInstance().getNeighbor();
                if (receiverNeighbor != null && TextUtils.equals(receiverNeighbor.getPid(), senderPid)) {
                    NeighborLink.getInstance().breakLink();
                    SendLoader.getInstance().cancelAll();
                    for(LinkListener L : listeners) L.onLinkBroken(receiverNeighbor);
                    MainThreadRunner.getInstance().post(new ReceiverBreakToast(this, receiverNeighbor));
                    if (!TextUtils.isEmpty(senderPid)) {
                        // Every receive-task row tagged with the sender's pid is set to status -1
                        // and then reset through the DAO.
                        List<ReceiveTaskModel> tasks = ReceiveTaskDao2.getInstance().findByTag(senderPid);
                        if (tasks != null) {
                            for (ReceiveTaskModel md : tasks) {
                                md.setStatus((byte) -1);
                                ReceiveTaskDao2.getInstance().markReset(md);
                            }
                        }
                    }
                }

                // 处理本机作为发送端的情形
                Neighbor senderNeighbor = SenderManager.getInstance().getNeighbor();
                if (senderNeighbor != null && TextUtils.equals(senderNeighbor.getPid(), senderPid)) {
                    SenderManager.getInstance().breakLink();
                    FileSendManager.getInstance().stopAll();
                    for (LinkListener L : listeners) L.onLinkBroken(senderNeighbor);
                    MainThreadRunner.getInstance().post(new SenderBreakToast(this, senderNeighbor));
                    if (!TextUtils.isEmpty(senderPid)) {
                        // Pending send-task rows for this pid get the same -1 status and reset.
                        List<SendTaskModel> tasks = SqliteSendTaskDao.getInstance().findPendingTasksByImei(senderPid);
                        if (tasks != null) {
                            for (SendTaskModel m : tasks) {
                                m.setStatus((byte) -1);
                                SqliteSendTaskDao.getInstance().resetTask(m);
                            }
                        }
                    }
                }
                // Runs whenever the sender pid is non-empty, even when neither role matched that
                // peer.
                cancelPendingTasks(sendTasks, receiveHandles);
            }
        } else if (type == 19) {
            try {
                // Type 19 is always answered with type 32787, echoing the md5 with a true flag,
                // sent to the source address.
                InetAddress address = packet.getAddress();
                ReceiverRequestContiuePayloadDecode payload = JsonCodec.fromJson(body, ReceiverRequestContiuePayloadDecode.class);

                String senderPid = header.getPid();
                String md5 = payload.getMd5();
                Header h = new Header.HeaderBuilder().pid(AppContext.getPid()).msgType(32787).build();
                AckReceiveRequestContiuePayloadEncode donePayload = new AckReceiveRequestContiuePayloadEncode(md5, true);
                SendMessage sendMessage = new SendMessage.SenderMessageBuilder().header(h).body(donePayload).build();
                ProtocolEncoder protoclEncoder = new ProtocolEncoder();
                protoclEncoder.protoclMessage(sendMessage);
                byte[] data = protoclEncoder.build();
                // The reply targets the configured NetSettings.udpPort, not the source port of the
                // received packet.
                DatagramPacket sendPacket = new DatagramPacket(data, data.length, address, NetSettings.udpPort);
                UdpServerSocket.getInstance().sendPacket(sendPacket);
                // ContinueNoOpTask is posted to the main thread only when the current send-side
                // neighbor is the requester.
                Neighbor nb = SenderManager.getInstance().getNeighbor();
                if (nb != null && TextUtils.equals(nb.getPid(), senderPid)) {
                    MainThreadRunner.getInstance().post(new ContinueNoOpTask(this));
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (type == 32787) {
            // ignore
        } else if (type == 18) {
            // Type 18 carries file metadata; a receive task is offered only if none is registered
            // for this sender and md5, but listeners are told of the resume request in either
            // case.
            SenderRequestContiuePayloadDecode payload = JsonCodec.fromJson(body, SenderRequestContiuePayloadDecode.class);
            String senderPid = header.getPid();
            String md5 = payload.getMd5();
            long fileLength = payload.getFileLength();
            int fileType = payload.getFileType();
            String filename = payload.getFilename();
            createReceiveTask(senderPid, filename, fileType, fileLength, md5);
            for (LinkListener L : listeners) L.onResumeRequested(senderPid, md5);
        } else if (type == 33 || type == 49) {
            StatusPayloadDecode payload = JsonCodec.fromJson(body, StatusPayloadDecode.class);
            String separate = payload.getStatus();
            if (!TextUtils.isEmpty(separate)) {
                List<Status> list = JsonCodec.fromJsonList(separate, Status.class);
                if (list != null && !list.isEmpty()) {
                    for (LinkListener L : listeners) L.onStatusesReceived(list);
                }
            }
        }
    }

    /**
     * The task id is built from sender pid and md5, so a repeated request for the same file is
     * skipped while its handle is still registered. The storage type is 2 only when the selected
     * path is not internal and the SDK is 19 or higher; for example, an external path on SDK 18
     * gives 1.
     */
    private void createReceiveTask(String senderImei, String filename, int filetype, long length, String md5) {
        ReceiveHandle oldHandle = ReceiveHandleRegistry.getInstance().getTask(FileUtils2.buildTaskId(senderImei, md5));
        if (null == oldHandle) {
            int storageType;
            if (!StorageUtils.isSelectedPathInternal(AppContext.getContext()) && Build.VERSION.SDK_INT >= 19) {
                storageType = 2;
            } else {
                storageType = 1;
            }
            String path = StorageUtils.getSavedDefaultPathOrRoot(AppContext.getContext());
            TransferNotifier.getInstance().notifyNewTask(senderImei, filename, storageType, path, filetype, length, md5);
        }
    }

    /**
     * Cleanup is posted to the main thread together with the deques captured earlier.
     */
    private void cancelPendingTasks(LinkedBlockingDeque<SenderTask> sendTasks, LinkedBlockingDeque<ReceiveHandle> receiveHandles) {
        MainThreadRunner.getInstance().post(new CleanupTasksRunnable(this, sendTasks, receiveHandles));
    }

    /**
     * Uses taskId.hashCode() as the notification id, so it cancels only a notification that was
     * posted under that same id; a null taskId throws.
     */
    public void cancelNotification(String taskId) {
        NotificationManager notificationManager = (NotificationManager) AppContext.getContext().getSystemService(AppContext.getContext().NOTIFICATION_SERVICE);
        notificationManager.cancel(taskId.hashCode());
    }

    /**
     * The payload carries NeighborLink.isPeer for the requesting pid, and the reply is sent
     * through UdpReceiver rather than UdpServerSocket.
     */
    private void sendCreateLinkAck(Header header, boolean isReceiverUsed, InetAddress address) {
        String senderPid = header.getPid();
        AckCreateLinkPayloadEncode payload = new AckCreateLinkPayloadEncode(NeighborLink.getInstance().isPeer(senderPid));
        Header h = new Header.HeaderBuilder().pid(AppContext.getPid()).msgType(32773).build();
        SendMessage sendMessage = new SendMessage.SenderMessageBuilder().header(h).body(payload).build();
        ProtocolEncoder protocolEncoder = new ProtocolEncoder();
        protocolEncoder.protoclMessage(sendMessage);
        byte[] data = protocolEncoder.build();
        DatagramPacket packet = new DatagramPacket(data, data.length, address, NetSettings.udpPort);
        UdpReceiver.getInstance().sendPacket(packet);
    }

    /**
     * Listeners learn the sender's pid first; then entries for the packet's source IP are removed
     * from both NeighborRegistry and NeighborManager.
     */
    private void onHeartbeat(Header header, DatagramPacket packet) {
        String senderPid = header.getPid();
        for (LinkListener L : listeners) L.onPeerSeen(senderPid);
        if (packet != null) {
            InetAddress address = packet.getAddress();
            String ip = address.getHostAddress();
            NeighborRegistry.getInstance().remove(new Neighbor(ip));
            NeighborManager.getInstance().removeNeighbor(new Neighbor(ip));
        }
    }

    /**
     * Acts only when the body and md5 are non-empty and a SenderTask with the derived id is
     * queued. It then cancels the send, pauses the loader and notifies listeners, in that order.
     */
    private void handleCancelReceive(UDPSocketMessage message) {
        ProtocolDecoder decode = message.getProtocolDecoder();
        String body = decode.getReceiveMessage().getBody();
        Header header = decode.getReceiveMessage().getHeader();
        if (!TextUtils.isEmpty(body)) {
            CancelReceivePayloadDecode payload = JsonCodec.fromJson(body, CancelReceivePayloadDecode.class);
            String md5 = payload.getMd5();
            String senderImei = header.getPid();
            if (!TextUtils.isEmpty(md5)) {
                String taskId = FileUtils2.buildTaskId(senderImei, md5);
                SenderTask task = NotificationQueue.getInstance().getTask(taskId);
                if (task != null) {
                    FileSendManager.getInstance().cancel(taskId);
                    SendLoader.getInstance().pauseTask(taskId);
                    for (LinkListener L : listeners) L.onReceiveCancelled(senderImei, md5);
                }
            }
        }
    }

    /**
     * Listeners are notified when SendLoader reports that it cancelled the task, or when no
     * receive handle exists for the id. A registered handle with no loader cancellation sends no
     * notice.
     */
    private void handleCancelSend(UDPSocketMessage message) {
        ProtocolDecoder decode = message.getProtocolDecoder();
        String body = decode.getReceiveMessage().getBody();
        Header header = decode.getReceiveMessage().getHeader();
        if (!TextUtils.isEmpty(body)) {
            CancelSendPayloadDecode payload = JsonCodec.fromJson(body, CancelSendPayloadDecode.class);
            String md5 = payload.getMd5();
            String senderImei = header.getPid();
            String taskId = FileUtils2.buildTaskId(senderImei, md5);
            boolean canceledLoader = SendLoader.getInstance().cancelTask(taskId);
            if (canceledLoader || ReceiveHandleRegistry.getInstance().getTask(taskId) == null) for (LinkListener L : listeners) L.onSendCancelled(senderImei, md5);
        }
    }

    /**
     * Listeners are notified before the loader pause takes effect; an empty body does nothing.
     */
    private void handlePauseSend(UDPSocketMessage message) {
        ProtocolDecoder decode = message.getProtocolDecoder();
        String body = decode.getReceiveMessage().getBody();
        Header header = decode.getReceiveMessage().getHeader();
        if (!TextUtils.isEmpty(body)) {
            PauseSendPayloadDecode payload = JsonCodec.fromJson(body, PauseSendPayloadDecode.class);
            String md5 = payload.getMd5();
            String senderImei = header.getPid();
            String taskId = FileUtils2.buildTaskId(senderImei, md5);
            for (LinkListener L : listeners) L.onSendPaused(senderImei, md5);
            SendLoader.getInstance().pauseTask(taskId);
        }
    }

    /**
     * Matches by class name, not identity, so any registered listener of the same class is removed
     * even if it is a different instance.
     */
    public void removeListener(LinkListener l) {
        if (l != null) {
            for (LinkListener sl : listeners) {
                if (TextUtils.equals(l.getClass().getName(), sl.getClass().getName())) listeners.remove(sl);
            }
        }
    }

    /**
     * Adding a second instance of a class replaces the first, so each class keeps exactly one
     * active listener.
     */
    public void addListener(LinkListener l) {
        if (l != null) {
            for (LinkListener sl : listeners) {
                if (TextUtils.equals(l.getClass().getName(), sl.getClass().getName())) listeners.remove(sl);
            }
            listeners.add(l);
        }
    }

    /**
     * paused is set before deregistration so that messages still in flight are dropped.
     */
    public void disable() { paused = true; UdpServerSocket.getInstance().removeListener(this); }
    /**
     * Re-registers only when currently paused, so repeated enable calls do not add this listener
     * twice.
     */
    public void enable() { if (paused) UdpServerSocket.getInstance().addListener(this); paused = false; }
    public boolean isEnabled() { return !paused; }

    /**
     * These ApManager and ReceiveServer callbacks have empty bodies, so those events change
     * nothing here.
     */
    @Override
    public void onEvent(int event) { }
    @Override
    public void onConnected() { }
    @Override
    public void onDisconnected() { }
}
