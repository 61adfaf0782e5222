package com.evsatix.fileshare;

import android.Manifest;
import android.app.Application;
import android.os.Looper;

import com.evsatix.fileshare.core.FileShareManager;
import com.evsatix.fileshare.core.SendLoader;
import com.evsatix.fileshare.core.TransferConfig;
import com.evsatix.fileshare.core.UdpReceiver;
import com.evsatix.fileshare.database.ReceivePartThreadDaoImpl;
import com.evsatix.fileshare.database.ReceiveTaskDao2;
import com.evsatix.fileshare.download.NeighborLink;
import com.evsatix.fileshare.manager.RobotManager;
import com.evsatix.fileshare.protocol.MessageCallback;
import com.evsatix.fileshare.protocol.model.Neighbor;
import com.evsatix.fileshare.protocol.model.ReceivePartThreadModel;
import com.evsatix.fileshare.protocol.model.ReceiveTaskModel;
import com.evsatix.fileshare.protocol.v2.Header;
import com.evsatix.fileshare.protocol.v2.ProtocolDecoder;
import com.evsatix.fileshare.protocol.v2.ProtocolEncoder;
import com.evsatix.fileshare.protocol.v2.decode.SendFileRequestPayloadDecode;
import com.evsatix.fileshare.protocol.v2.encode.AckFileRequestPayloadEncode;
import com.evsatix.fileshare.protocol.v2.encode.CancelSendPayloadEncode;
import com.evsatix.fileshare.protocol.v2.encode.SendMessage;
import com.evsatix.fileshare.util.AppContext;
import com.evsatix.fileshare.util.FileHashUtils;
import com.evsatix.fileshare.util.JsonCodec;
import com.evsatix.fileshare.util.NetSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.DatagramPacket;
import java.time.Duration;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The receiving instance for ShareTransferTest, run by it in a second JVM (settings fileshare.* from the command
 * line). It starts the receiver as ShareReceivedActivityNew does, accepts file requests as ReceiveTaskPresenter
 * does, and answers the test on stdout ("@@" lines) to its commands on stdin.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReceiverInstance {

    @Test
    public void receive() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        FileShareManager.getInstance().init(new TransferConfig.TransferConfigBuilder().setSendRetry(3).setMaxRetry(3).build(), app);
        SendLoader.getInstance().init();
        RobotManager.getInstance().start(2, "Receiver");
        NeighborLink.getInstance().addListener(new NeighborLink.NeighborListener() {
            @Override
            public void onMessage(ProtocolDecoder decoder) {
                if (decoder.getReceiveMessage().getHeader().getMsgType() == 2) {
                    SendFileRequestPayloadDecode request = JsonCodec.fromJson(decoder.getReceiveMessage().getBody(), SendFileRequestPayloadDecode.class);
                    Header header = new Header.HeaderBuilder().msgType(32770).pid(AppContext.getDeviceId()).build();
                    SendMessage ack = new SendMessage.SenderMessageBuilder().header(header).body(new AckFileRequestPayloadEncode(true, request.getFiles())).build();
                    NeighborLink.getInstance().send(new ProtocolEncoder().protoclMessage(ack).build(), new MessageCallback() {
                    });
                }
            }

            @Override
            public void onNeighborChanged(boolean isAdd, Neighbor neighbor) {
            }
        });
        System.out.println("@@ready");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        long last = System.currentTimeMillis();
        while (true) {
            long now = System.currentTimeMillis();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - last));
            last = now;
            if (!in.ready()) {
                Thread.sleep(10);
                continue;
            }
            String[] command = in.readLine().split(" ");
            if (command[0].equals("quit")) {
                return;
            } else if (command[0].equals("link")) {
                Neighbor neighbor = NeighborLink.getInstance().getNeighbor();
                System.out.println("@@link " + (neighbor == null ? "-" : neighbor.getPid()));
            } else if (command[0].equals("task")) {
                ReceiveTaskModel task = ReceiveTaskDao2.getInstance().findById(command[1]);
                long saved = 0;
                List<ReceivePartThreadModel> parts = ReceivePartThreadDaoImpl.getInstance().findByTaskId(command[1]);
                for (ReceivePartThreadModel part : parts) saved += part.getFinished();
                System.out.println("@@task " + command[1] + " " + (task == null ? "- 0 0 -" : task.getStatus() + " " + parts.size() + " " + saved + " " + FileHashUtils.computeMd5(task.getTargetPath())));
            } else if (command[0].equals("cancel")) {
                // as ReceiveTaskAdapter.cancelTask
                SendLoader.getInstance().cancelTask(command[1]);
                Header header = new Header.HeaderBuilder().pid(AppContext.getPid()).msgType(32784).build();
                byte[] data = new ProtocolEncoder().protoclMessage(new SendMessage.SenderMessageBuilder().header(header).body(new CancelSendPayloadEncode(command[2])).build()).build();
                UdpReceiver.getInstance().sendPacket(new DatagramPacket(data, data.length, NeighborLink.getInstance().getNeighbor().getInetAddress(), NetSettings.udpPort));
                System.out.println("@@cancelled");
            }
            System.out.flush();
        }
    }
}
