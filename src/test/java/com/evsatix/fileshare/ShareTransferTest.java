package com.evsatix.fileshare;

import android.Manifest;
import android.app.Application;
import android.os.Looper;

import com.evsatix.fileshare.core.AnnounceService;
import com.evsatix.fileshare.core.DiscoveryService;
import com.evsatix.fileshare.core.FileSendManager;
import com.evsatix.fileshare.core.FileShareManager;
import com.evsatix.fileshare.core.ListenerHub;
import com.evsatix.fileshare.core.NeighborRegistry;
import com.evsatix.fileshare.core.TransferConfig;
import com.evsatix.fileshare.core.UdpReceiver;
import com.evsatix.fileshare.database.SendPartThreadDao;
import com.evsatix.fileshare.database.SqliteSendTaskDao;
import com.evsatix.fileshare.protocol.model.Neighbor;
import com.evsatix.fileshare.protocol.model.SendTaskModel;
import com.evsatix.fileshare.protocol.model.UDPSocketMessage;
import com.evsatix.fileshare.protocol.v2.Header;
import com.evsatix.fileshare.protocol.v2.ProtocolDecoder;
import com.evsatix.fileshare.protocol.v2.ProtocolEncoder;
import com.evsatix.fileshare.protocol.v2.decode.AckCreateLinkPayloadDecode;
import com.evsatix.fileshare.protocol.v2.decode.AckFileRequestPayloadDecode;
import com.evsatix.fileshare.protocol.v2.encode.CancelSendPayloadEncode;
import com.evsatix.fileshare.protocol.v2.encode.CreateLinkPayloadEncode;
import com.evsatix.fileshare.protocol.v2.encode.Encode;
import com.evsatix.fileshare.protocol.v2.encode.PauseSendPayloadEncode;
import com.evsatix.fileshare.protocol.v2.encode.SendFileRequestPayloadEncode;
import com.evsatix.fileshare.protocol.v2.encode.SendMessage;
import com.evsatix.fileshare.sender.AccepteFile;
import com.evsatix.fileshare.sender.SenderManager;
import com.evsatix.fileshare.sender.SenderTask;
import com.evsatix.fileshare.util.AppContext;
import com.evsatix.fileshare.util.FileHashUtils;
import com.evsatix.fileshare.util.FileUtils2;
import com.evsatix.fileshare.util.JsonCodec;
import com.evsatix.fileshare.util.NetSettings;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.Collections;
import java.util.Random;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * The share engine between two instances on one machine: this JVM is the sender on 127.0.0.1, a second JVM
 * (ReceiverInstance, started here) the receiver on 127.0.0.2; both on the same free ports, each with its own
 * device id. The sender side is driven as the share screens drive it (NeighborPresenter2, SendTaskPresenter,
 * WaitSendAdapter).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShareTransferTest {
    private static final String SENDER = "sender-a";
    private static final String RECEIVER = "receiver-b";
    private static Process peer;
    private static PrintWriter peerIn;
    private static final BlockingQueue<String> peerOut = new LinkedBlockingQueue<>();
    private static boolean started;
    private static long lastIdle;
    private static File dir;

    @BeforeClass
    public static void startReceiver() throws Exception {
        int udp, control, data;
        try (DatagramSocket u = new DatagramSocket(0); ServerSocket c = new ServerSocket(0); ServerSocket d = new ServerSocket(0)) {
            udp = u.getLocalPort();
            control = c.getLocalPort();
            data = d.getLocalPort();
        }
        NetSettings.host = "127.0.0.1";
        NetSettings.broadcast = NetSettings.apBroadcast = "127.0.0.2";
        NetSettings.deviceId = SENDER;
        NetSettings.udpPort = udp;
        NetSettings.controlPort = control;
        NetSettings.dataPort = data;
        peer = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
                "-cp", System.getProperty("java.class.path"), "-Drobolectric.usePreinstrumentedJars=false",
                "-Dfileshare.host=127.0.0.2", "-Dfileshare.deviceId=" + RECEIVER, "-Dfileshare.udpPort=" + udp,
                "-Dfileshare.controlPort=" + control, "-Dfileshare.dataPort=" + data,
                "org.junit.runner.JUnitCore", ReceiverInstance.class.getName()).redirectErrorStream(true).start();
        peerIn = new PrintWriter(peer.getOutputStream(), true);
        Thread reader = new Thread(() -> {
            try (BufferedReader out = new BufferedReader(new InputStreamReader(peer.getInputStream()))) {
                for (String line; (line = out.readLine()) != null; ) {
                    int at = line.indexOf("@@");
                    if (at >= 0) peerOut.add(line.substring(at + 2));
                }
            } catch (Exception ignored) {
            }
        });
        reader.setDaemon(true);
        reader.start();
        assertEquals("ready", peerOut.poll(120, TimeUnit.SECONDS));
        dir = java.nio.file.Files.createTempDirectory("share").toFile();
    }

    @AfterClass
    public static void stopReceiver() throws Exception {
        peerIn.println("quit");
        if (!peer.waitFor(20, TimeUnit.SECONDS)) peer.destroyForcibly();
        for (File file : dir.listFiles()) file.delete();
        dir.delete();
    }

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        FileShareManager.getInstance().init(new TransferConfig.TransferConfigBuilder().setSendRetry(3).setMaxRetry(3).build(), app);
        if (!started) {
            // as ShareSendActivityNew and NeighborPresenter2.loadNeighbors
            FileSendManager.getInstance().init();
            FileSendManager.getInstance().start();
            DiscoveryService.getInstance().discover();
            AnnounceService.getInstance().announce(1, "Sender");
            started = true;
        }
        lastIdle = System.currentTimeMillis();
    }

    @Test
    public void discoveryFindsTheOtherInstanceAndLinks() throws Exception {
        Neighbor receiver = link();
        assertEquals("127.0.0.2", receiver.getIp());
        assertEquals("Receiver", receiver.getAlias());
        assertEquals(2, receiver.getHeaderIndex());
        assertEquals("link " + SENDER, ask("link"));
    }

    @Test
    public void fileInSeveralPartsArrivesWholeAndBothRecordIt() throws Exception {
        File file = randomFile(51 << 20);
        String md5 = FileHashUtils.computeMd5(file.getPath());
        send(file);
        String taskId = FileUtils2.buildTaskId(RECEIVER, md5);
        await("sent", () -> status(taskId) == -3);
        assertEquals(3, SendPartThreadDao.getInstance().listByTaskId(taskId).size());
        assertEquals(file.length(), SqliteSendTaskDao.getInstance().findById(taskId).getFinished());
        awaitReceiver(md5, "-3 3 " + file.length() + " " + md5);
    }

    @Test
    public void cutTransferResumesFromSavedOffsets() throws Exception {
        File file = randomFile(24 << 20);
        String md5 = FileHashUtils.computeMd5(file.getPath());
        String taskId = FileUtils2.buildTaskId(RECEIVER, md5);
        AtomicBoolean paused = new AtomicBoolean(), resumed = new AtomicBoolean();
        AtomicLong firstResumed = new AtomicLong();
        ListenerHub.getInstance().addListener(new Progress(md5, (task, current) -> {
            if (resumed.get()) {
                firstResumed.set(current);
                return true;
            }
            // past 60% both parts are under way
            if (current > file.length() * 3 / 5 && !paused.getAndSet(true)) control(0x15, task);
            return false;
        }));
        send(file);
        await("paused", () -> status(taskId) == -2);
        awaitReceiver(md5, "-2");
        long saved = Long.parseLong(ask("task " + FileUtils2.buildTaskId(SENDER, md5)).split(" ")[4]);
        assertTrue("saved " + saved, saved > 0 && saved < file.length());

        resumed.set(true);
        ListenerHub.getInstance().sendFile(RECEIVER, file.getPath(), file.getName(), 1); // as ResumeSendClickListener
        await("sent", () -> status(taskId) == -3);
        assertTrue("resumed at " + firstResumed.get() + ", saved " + saved, firstResumed.get() >= saved);
        awaitReceiver(md5, "-3 2 " + file.length() + " " + md5);
    }

    @Test
    public void cancelFromEitherSideStopsItAndBothRecordIt() throws Exception {
        File bySender = randomFile(16 << 20);
        String md5 = FileHashUtils.computeMd5(bySender.getPath());
        ListenerHub.getInstance().addListener(new Progress(md5, (task, current) -> {
            if (current <= bySender.length() / 5) return false;
            control(0x10, task);
            return true;
        }));
        send(bySender);
        await("cancelled", () -> status(FileUtils2.buildTaskId(RECEIVER, md5)) == -6);
        awaitReceiver(md5, "-6");

        File byReceiver = randomFile(16 << 20);
        String md5b = FileHashUtils.computeMd5(byReceiver.getPath());
        ListenerHub.getInstance().addListener(new Progress(md5b, (task, current) -> {
            if (current <= byReceiver.length() / 5) return false;
            ask("cancel " + FileUtils2.buildTaskId(SENDER, md5b) + " " + md5b);
            return true;
        }));
        send(byReceiver);
        await("cancelled", () -> status(FileUtils2.buildTaskId(RECEIVER, md5b)) == -6);
        awaitReceiver(md5b, "-6");
    }

    /** Discovery, then the create-link request and its ack as NeighborPresenter2 makes them. */
    private Neighbor link() throws Exception {
        if (SenderManager.getInstance().getNeighbor() == null) {
            await("receiver found", () -> NeighborRegistry.getInstance().findByPid(RECEIVER) != null);
            Neighbor receiver = NeighborRegistry.getInstance().findByPid(RECEIVER);
            SenderManager.getInstance().addListener(new Link());
            udp(5, new CreateLinkPayloadEncode(1, "Sender"), receiver);
            await("linked", () -> SenderManager.getInstance().getLinkAddress() != null);
        }
        return SenderManager.getInstance().getNeighbor();
    }

    /** The file request (2) as SendTaskPresenter sends it; the receiver's ack starts the transfer. */
    private void send(File file) throws Exception {
        link();
        AccepteFile accepted = new AccepteFile();
        accepted.setFileName(file.getName());
        accepted.setFilePath(file.getPath());
        accepted.setFileLength(file.length());
        accepted.setType(1);
        accepted.setMd5(FileHashUtils.computeMd5(file.getPath()));
        SenderManager.getInstance().addAcceptedFiles(Collections.singletonList(accepted));
        Header header = new Header.HeaderBuilder().pid(AppContext.getDeviceId()).msgType(2).build();
        SendMessage message = new SendMessage.SenderMessageBuilder().header(header).body(new SendFileRequestPayloadEncode(Collections.singletonList(accepted))).build();
        SenderManager.getInstance().sendBytes(new ProtocolEncoder().protoclMessage(message).build(), null);
    }

    /** Pause (0x15) or cancel (0x10) from the sender, as WaitSendAdapter does. */
    private static void control(int type, SenderTask task) {
        udp(type, type == 0x15 ? new PauseSendPayloadEncode(task.getMd5()) : new CancelSendPayloadEncode(task.getMd5()), SenderManager.getInstance().getNeighbor());
        if (type == 0x15) FileSendManager.getInstance().pause(task.getTaskId());
        else FileSendManager.getInstance().cancel(task.getTaskId());
    }

    private static void udp(int type, Encode body, Neighbor to) {
        Header header = new Header.HeaderBuilder().proVer(1).pid(AppContext.getPid()).msgType(type).build();
        byte[] data = new ProtocolEncoder().protoclMessage(new SendMessage.SenderMessageBuilder().header(header).body(body).build()).build();
        UdpReceiver.getInstance().sendPacket(new DatagramPacket(data, data.length, to.getInetAddress(), NetSettings.udpPort));
    }

    private static byte status(String taskId) {
        SendTaskModel task = SqliteSendTaskDao.getInstance().findById(taskId);
        return task == null ? 0 : task.getStatus();
    }

    private void awaitReceiver(String md5, String expected) throws Exception {
        String task = "task " + FileUtils2.buildTaskId(SENDER, md5);
        await("receiver " + expected, () -> ask(task).startsWith(task + " " + expected));
    }

    private static String ask(String command) {
        peerOut.clear();
        peerIn.println(command);
        try {
            String answer = peerOut.poll(30, TimeUnit.SECONDS);
            return answer == null ? "" : answer;
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void await(String what, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 60_000;
        while (!condition.call()) {
            assertTrue("timed out: " + what, System.currentTimeMillis() < end);
            long now = System.currentTimeMillis();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - lastIdle));
            lastIdle = now;
            Thread.sleep(20);
        }
    }

    private static File randomFile(int length) throws Exception {
        File file = File.createTempFile("movie", ".mp4", dir);
        byte[] block = new byte[1 << 20];
        Random random = new Random();
        try (FileOutputStream out = new FileOutputStream(file)) {
            for (int i = 0; i < length; i += block.length) {
                random.nextBytes(block);
                out.write(block, 0, Math.min(block.length, length - i));
            }
        }
        return file;
    }

    /** As SendTaskPresenter: the create-link ack connects, the accepted files are sent. */
    private static class Link implements SenderManager.SenderListener {
        @Override
        public void onUdpMessage(UDPSocketMessage message) {
            Header header = message.getProtocolDecoder().getReceiveMessage().getHeader();
            if (header.getMsgType() == 32773 && JsonCodec.fromJson(message.getProtocolDecoder().getReceiveMessage().getBody(), AckCreateLinkPayloadDecode.class).isAccepte()) {
                SenderManager.getInstance().connectToNeighbor(NeighborRegistry.getInstance().findByPid(header.getPid()));
            }
        }

        @Override
        public void onMessage(ProtocolDecoder decoder) {
            if (decoder.getReceiveMessage().getHeader().getMsgType() == 32770) {
                AckFileRequestPayloadDecode ack = JsonCodec.fromJson(decoder.getReceiveMessage().getBody(), AckFileRequestPayloadDecode.class);
                for (String md5 : ack.getAckMd5s()) {
                    AccepteFile file = SenderManager.getInstance().takeAcceptedFile(md5);
                    ListenerHub.getInstance().notifyFile(decoder.getReceiveMessage().getHeader().getPid(), file.getFilePath(), file.getFileName(), file.getType());
                }
            }
        }

        @Override
        public void onUpdate() {
        }
    }

    private interface OnProgress {
        /** Returns true when it needs no more progress. */
        boolean on(SenderTask task, long current);
    }

    /** Hears one file's send progress on the sending thread (where a user's tap could land at any time). */
    private static class Progress implements ListenerHub.SendListener {
        private final String md5;
        private final OnProgress onProgress;
        private boolean done;

        Progress(String md5, OnProgress onProgress) {
            this.md5 = md5;
            this.onProgress = onProgress;
        }

        public boolean isAsync() { return true; }
        public void onProgress(SenderTask task, long size, long position) {
            if (task.getMd5().equals(md5) && !done) done = onProgress.on(task, size);
        }
        public void onPaused(SenderTask task) { }
        public void onPending(SenderTask task) { }
        public void onStarted(SenderTask task) { }
        public void onConnected(SenderTask task) { }
        public void onRetry(SenderTask task) { }
        public void onCompleted(SenderTask task) { }
        public void onError(SenderTask task, Throwable error) { }
        public void onWarn(SenderTask task) { }
        public void onCanceled(SenderTask task) { }
    }
}
