/*
 * Encodes each v2 message type through ProtocolEncoder, decodes the bytes with ProtocolDecoder,
 * and checks that the header and the JSON body come back unchanged. encode() wraps a header and a
 * payload encoder in a SendMessage and returns its bytes. roundTrip() decodes those bytes and
 * checks message type, pid and uuid. payload() parses the decoded body into the matching decode
 * class through JsonCodec. Each test groups related message types: framing, discovery and linking,
 * file offers, transfer control, progress, and status.
 */
package com.evsatix.fileshare.protocol;

import com.evsatix.fileshare.protocol.model.Status;
import com.evsatix.fileshare.protocol.v2.Header;
import com.evsatix.fileshare.protocol.v2.ProtocolDecoder;
import com.evsatix.fileshare.protocol.v2.ProtocolEncoder;
import com.evsatix.fileshare.protocol.v2.decode.*;
import com.evsatix.fileshare.protocol.v2.encode.*;
import com.evsatix.fileshare.sender.AccepteFile;
import com.evsatix.fileshare.util.ByteUtils;
import com.evsatix.fileshare.util.FileHashUtils;
import com.evsatix.fileshare.util.JsonCodec;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.*;

/** v2 messages as the engine builds them, read back through ProtocolDecoder and the payload decoders it uses. */
@RunWith(RobolectricTestRunner.class)
public class ProtocolRoundTripTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static byte[] encode(Header header, Encode body) {
        // The builder chain gives the complete framed message, with the 4-byte length prefix that
        // headerAndFraming checks.
        return new ProtocolEncoder().protoclMessage(new SendMessage.SenderMessageBuilder().header(header).body(body).build()).build();
    }

    private static ReceiveMessage roundTrip(int msgType, Encode body) {
        // No uuid is set on the builder, so the uuid assertion below checks that the value the
        // header produces for itself survives decoding.
        Header header = new Header.HeaderBuilder().pid("peer-a").msgType(msgType).build();
        ReceiveMessage message = new ProtocolDecoder(encode(header, body)).getReceiveMessage();
        assertEquals(msgType, message.getHeader().getMsgType());
        assertEquals("peer-a", message.getHeader().getPid());
        assertEquals(header.getUuid(), message.getHeader().getUuid());
        return message;
    }

    private static <T> T payload(int msgType, Encode body, Class<T> decode) {
        // The decoded body is JSON text, and it is parsed straight into the caller's decode class,
        // so field names must match on both sides.
        return JsonCodec.fromJson(roundTrip(msgType, body).getBody(), decode);
    }

    @Test
    public void headerAndFraming() {
        // All optional header fields get distinct values here, so a field dropped or swapped
        // during decoding would fail its own assertion.
        Header header = new Header.HeaderBuilder().msgType(32773).proVer(2).pid("pid-1").dpid("pid-2").notes("n").build();
        byte[] bytes = encode(header, new AckCreateLinkPayloadEncode(true));
        // The first 4 bytes hold the big-endian length of everything after them; a message of N
        // bytes carries N - 4.
        assertEquals(bytes.length - 4, ByteUtils.bytesToIntBE(bytes, 0));

        // a datagram buffer longer than the message: the length prefix bounds it
        byte[] datagram = Arrays.copyOf(bytes, 1024);
        // The 1024-byte copy adds trailing zeros after the message, and decoding must still stop
        // where the length prefix says.
        Header back = new ProtocolDecoder(datagram).getReceiveMessage().getHeader();
        assertEquals(32773, back.getMsgType());
        assertEquals(2, back.getProver());
        assertEquals("pid-1", back.getPid());
        assertEquals("pid-2", back.getDpid());
        assertEquals(header.getUuid(), back.getUuid());
        assertEquals("n", back.getNotes());

        // With the last 3 bytes removed, the prefix claims more bytes than exist, and the decoder
        // is expected to return null instead of a message.
        byte[] cut = Arrays.copyOf(bytes, bytes.length - 3);
        assertNull(new ProtocolDecoder(cut).getReceiveMessage());
    }

    @Test
    public void discoveryAndLink() {
        // The ssid string is passed through as is; only its round trip is checked, not its layout.
        BroadcastPayloadDecode online = payload(1, new BroadcastPayloadEncode(3, "Ann", true, "ZED_SHARE_Ann_3_7"), BroadcastPayloadDecode.class);
        assertEquals(3, online.getPortraitId());
        assertEquals("Ann", online.getUserName());
        assertTrue(online.isWifiApMaster());
        assertEquals("ZED_SHARE_Ann_3_7", online.getSsid());

        CreateLinkPayloadDecode link = payload(5, new CreateLinkPayloadEncode(4, "Bob"), CreateLinkPayloadDecode.class);
        assertEquals(4, link.getPortraitId());
        assertEquals("Bob", link.getUsername());

        assertTrue(payload(32773, new AckCreateLinkPayloadEncode(true), AckCreateLinkPayloadDecode.class).isAccepte());
        // Both boolean values are checked, because a decoder that defaulted to true would pass the
        // first assertion alone.
        assertFalse(payload(32773, new AckCreateLinkPayloadEncode(false), AckCreateLinkPayloadDecode.class).isAccepte());
        // A break-link body has no fields, so the only check is that it parses into a non-null
        // object.
        assertNotNull(payload(20, new BreakLinkPayloadEncode(), BreakLinkPayloadDecode.class));
    }

    @Test
    public void summaryAndFileRequest() throws Exception {
        // 5,000,000,000 is larger than the int range, so this checks that the total size is
        // carried as a long.
        SendSumFileReqPayloadDecode sum = payload(17, new SendSumFileReqPayloadEncode(2, 5_000_000_000L), SendSumFileReqPayloadDecode.class);
        assertEquals(2, sum.getFileNum());
        assertEquals(5_000_000_000L, sum.getTotalSize());
        assertTrue(payload(32785, new AckCSendSumFileReqEncode(true), AckSendSumFileReqPayloadDecode.class).isAccepted());
        assertFalse(payload(32785, new AckCSendSumFileReqEncode(false), AckSendSumFileReqPayloadDecode.class).isAccepted());

        File video = tmp.newFile("clip.mp4");
        Files.write(video.toPath(), "some video bytes".getBytes("UTF-8"));
        AccepteFile sent = new AccepteFile();
        sent.setFileName("clip.mp4");
        sent.setFilePath(video.getPath());
        sent.setFileLength(video.length());
        sent.setType(2);
        sent.setPid("peer-b");

        // setMd5 is never called on sent, yet the decoded md5 has to equal the file's computed
        // md5, so the request encoder is expected to hash the file at filePath.
        List<AccepteFile> files = payload(2, new SendFileRequestPayloadEncode(Arrays.asList(sent)), SendFileRequestPayloadDecode.class).getFiles();
        assertEquals(1, files.size());
        AccepteFile got = files.get(0);
        assertEquals("clip.mp4", got.getFileName());
        assertEquals(video.length(), got.getFileLength());
        assertEquals(2, got.getType());
        assertEquals(FileHashUtils.computeMd5(video.getPath()), got.getMd5());

        AckFileRequestPayloadDecode ack = payload(32770, new AckFileRequestPayloadEncode(true, files), AckFileRequestPayloadDecode.class);
        assertTrue(ack.isAck());
        // Comparing with sent.getMd5() only works if encoding stored the computed md5 on the sent
        // object as well.
        assertEquals(Arrays.asList(sent.getMd5()), ack.getAckMd5s());
    }

    @Test
    public void transferControl() {
        // Each control message gets a different md5, so a decoder reading the wrong class or field
        // would fail.
        assertEquals("m1", payload(16, new CancelSendPayloadEncode("m1"), CancelSendPayloadDecode.class).getMd5());
        assertEquals("m2", payload(21, new PauseSendPayloadEncode("m2"), PauseSendPayloadDecode.class).getMd5());
        assertEquals("m3", payload(32784, new CancelReceivePayloadEncode("m3"), CancelReceivePayloadDecode.class).getMd5());
        assertEquals("m4", payload(19, new ReceiverRequestContiuePayloadEncode("m4"), ReceiverRequestContiuePayloadDecode.class).getMd5());

        // The file length of 3,000,000,000 is also above the int range.
        SenderRequestContiuePayloadDecode resume = payload(18, new SenderRequestContiuePayloadEncode(2, "a.mkv", "m5", 3_000_000_000L), SenderRequestContiuePayloadDecode.class);
        assertEquals(2, resume.getFileType());
        assertEquals("a.mkv", resume.getFilename());
        assertEquals("m5", resume.getMd5());
        assertEquals(3_000_000_000L, resume.getFileLength());
    }

    @Test
    public void progressAndCompletion() {
        // Piece end and file length are both above the int range, while piece start is small, so
        // truncation or a swap of the long fields would show.
        QuerySokectSendFileProgressPayloadDecode query = payload(7,
                new QuerySokectSendFileProgressPayloadEncode("a.mkv", 2, "m6", 100L, 2_500_000_000L, 3_000_000_000L, "task_1"),
                QuerySokectSendFileProgressPayloadDecode.class);
        assertEquals("a.mkv", query.getFilename());
        assertEquals(2, query.getFileType());
        assertEquals("m6", query.getMd5());
        assertEquals(100L, query.getPieceStart());
        assertEquals(2_500_000_000L, query.getPieceEnd());
        assertEquals(3_000_000_000L, query.getFileLength());
        assertEquals("task_1", query.getSocketId());

        AckQuerySokectSendFileProgressPayloadDecode ack = payload(32775,
                new AckQuerySokectSendFileProgressPayloadEncode(true, "m6", "task_1", 2_200_000_000L),
                AckQuerySokectSendFileProgressPayloadDecode.class);
        assertTrue(ack.isAccepte());
        assertEquals("m6", ack.getMd5());
        assertEquals("task_1", ack.getSocketId());
        assertEquals(2_200_000_000L, ack.getPieceCurrent());

        // SEND_SUCCESS is expected to arrive as totalFinish 1.
        SendOverPayloadDecode over = payload(6, new SendOverPayloadEncode(SendOverPayloadEncode.SEND_SUCCESS, "ok", "m6"), SendOverPayloadDecode.class);
        assertEquals(1, over.getTotalFinish());
        assertEquals("ok", over.getReason());
        assertEquals("m6", over.getMd5());
    }

    @Test
    public void statusBroadcast() {
        List<Status> sent = Arrays.asList(new Status("peer-a", "m7", (byte) 5), new Status("peer-a", "m8", (byte) -3));
        // The status payload carries its list as a JSON string inside the body, so it is decoded a
        // second time with fromJsonList.
        String separate = payload(33, new StatusPayloadEncode(sent), StatusPayloadDecode.class).getStatus();
        List<Status> got = JsonCodec.fromJsonList(separate, Status.class);
        assertEquals(2, got.size());
        assertEquals("m7", got.get(0).getMd5());
        // Negative and positive byte statuses are both checked, so sign handling survives the
        // double JSON step.
        assertEquals(5, got.get(0).getStatus());
        assertEquals("m8", got.get(1).getMd5());
        assertEquals(-3, got.get(1).getStatus());
        assertEquals("peer-a", got.get(1).getImei());
    }
}
