/*
 * Runs a TCP control-port server that gives each accepted connection its own reader, cuts the byte
 * stream into length-prefixed frames and passes each frame, as a ProtocolDecoder, to the
 * registered listeners. The accept thread first tells every listener about the new socket through
 * onConnect, then hands a ClientReader to TaskExecutor. Each reader keeps unconsumed bytes in its
 * own buffer, so a frame split across reads is joined on the next read.
 */
package com.evsatix.fileshare.download;

import android.text.TextUtils;
import android.util.Log;

import com.evsatix.fileshare.core.MessageSender;
import com.evsatix.fileshare.core.TaskExecutor;
import com.evsatix.fileshare.protocol.MessageCallback;
import com.evsatix.fileshare.protocol.v2.ProtocolDecoder;
import com.evsatix.fileshare.util.ByteUtils;
import com.evsatix.fileshare.util.DeviceInfo;
import com.evsatix.fileshare.util.Logger;
import com.evsatix.fileshare.util.NetSettings;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ProtocolServer {

    private static final int HEADER_SIZE = 4;
    private byte[] magic = new byte[]{(byte)0xAA, (byte)0xAA};
    private ServerSocket serverSocket;
    private boolean stopped;
    private boolean running;
    private ConnectionAcceptThread acceptThread;
    private ExecutorService executor ;
    /**
     * Copy-on-write, so accept and reader threads can iterate while listeners are added or
     * removed, each iteration seeing a snapshot.
     */
    private CopyOnWriteArrayList<MessageListener> listeners = new CopyOnWriteArrayList<>();

    public ProtocolServer() {
        try {
            serverSocket = new ServerSocket(NetSettings.controlPort, 50, NetSettings.localAddress());
            executor = Executors.newCachedThreadPool();
        } catch (IOException e) {
            e.printStackTrace();
        }

        start();
    }

    public static ProtocolServer getInstance() {
        return ProtocolServerHolder.instance;
    }

    public void start() {
        running = true;
        if ((!stopped && acceptThread!= null && acceptThread.isAlive()) || (acceptThread != null && acceptThread.isAlive())) {
            return;
        }
        acceptThread = new ConnectionAcceptThread();
        acceptThread.start();

    }

    public void stop() {
        stopped = true; running = false;
        try {
            closeServer();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private Socket accept() throws IOException {
        return serverSocket != null ? serverSocket.accept() : null;
    }

    private void closeServer() throws IOException {
        if (serverSocket != null) {
            serverSocket.close();
        }

        if (acceptThread.isAlive()) {
            acceptThread.interrupt();
        }
    }

    public boolean isStopped() {
        return this.stopped;
    }

    public boolean isRunning() {
        return running;
    }

    public class ClientReader extends Thread {

        /**
         * Holds bytes, one char per byte, that were read but not yet formed into a whole frame.
         */
        private StringBuffer buffer = new StringBuffer();
        private Socket socket;

        public ClientReader(Socket socket) {
            this.socket = socket;
        }

        @Override
        public void run() {
            super.run();
            DataInputStream dataInputStream;
            try {
                dataInputStream = new DataInputStream(socket.getInputStream());
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
            // Checks the outer server's stopped flag, so stop ends every reader at its next pass.
            while (! stopped) {

                if (socket == null || socket.isInputShutdown() || socket.isClosed() || System.out.checkError()) {
                    break;
                }
                try {
                    String responseStr = readAll(dataInputStream);
                    if (!TextUtils.isEmpty(responseStr)) {
                        buffer.append(responseStr);
                        // ISO-8859-1 maps each byte to one char and back, so this turns the
                        // buffered text back into the exact bytes read.
                        byte[] bytes = decodeLengthPrefixed(buffer.toString().getBytes("ISO-8859-1"));

                        // The buffer is emptied and refilled with only the leftover partial frame;
                        // a null result means every byte was consumed.
                        buffer.setLength(0);
                        if (bytes != null) {
                            buffer.append(new String(bytes, 0, bytes.length, "ISO-8859-1"));
                        }
                    }
                    sleep(100);
                } catch (SocketTimeoutException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    System.out.println("getBytes() IOException," + e + ",msg:" + e.getMessage());
                    e.printStackTrace();
                    break;
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    buffer.setLength(0);
                    break;
                }
            }
        }
    }

    /**
     * Framing with two marker bytes and a big-endian two-byte length, needing at least 14 bytes
     * before parsing. Returns null when all input was consumed, or the input unchanged when it is
     * too short or the marker does not match.
     */
    private byte[] decodeFrames(Socket acceptedSocket, byte[] requestData) {
        if (requestData.length >= 14) {
            byte[] header = new byte[magic.length];
            byte[] lenBs = new byte[2];
            System.arraycopy(requestData, 0, header, 0, header.length);

            if (Arrays.equals(header, magic)) {
                System.arraycopy(requestData, header.length, lenBs, 0, lenBs.length);
                short dataLen = ByteUtils.bytesToShortBE(lenBs, 0);

                if (requestData.length >= dataLen) {
                    // The frame spans the marker plus dataLen bytes, so the length covers the
                    // length field itself; for example dataLen 12 gives a 14-byte frame. Unlike
                    // decodeLengthPrefixed, one decoder is shared by all listeners.
                    byte[] body = new byte[header.length + dataLen];
                    System.arraycopy(requestData, 0, body, 0, body.length);
                    byte[] leftData = null;
                    Log.i("handler", ByteUtils.bytesToHexStringWithSeparator(body, " "));
                    ProtocolDecoder protocolDecoder = new ProtocolDecoder(body);

                    for (MessageListener listener: listeners) {
                        listener.onMessage(protocolDecoder);
                    }

                    if (requestData.length - body.length > 0) {
                        leftData = new byte[requestData.length - body.length];
                        System.arraycopy(requestData, body.length, leftData, 0, leftData.length);
                        return decodeFrames(acceptedSocket, leftData);
                    }

                    return null;
                }
            }
        }

        return requestData;
    }

    /**
     * 处理通过tcp分包发送的协议
     */
    private byte[] decodeLengthPrefixed(byte[] requestData) {

        // Frames are a four-byte big-endian length followed by that many body bytes; the decoder
        // gets header and body together. Example: 13 buffered bytes whose header reads 6 give a
        // 10-byte frame, leaving 3 bytes, which the recursive call returns because they are fewer
        // than 4.
        if (requestData.length >= HEADER_SIZE) {
            byte[] lenBs = new byte[HEADER_SIZE];
            System.arraycopy(requestData, 0, lenBs, 0, lenBs.length);
            int dataLen = ByteUtils.bytesToIntBE(lenBs, 0);

            // A negative length, or a body not yet fully received, falls through and returns the
            // input unchanged so it waits for more data.
            if (dataLen >= 0 && requestData.length - HEADER_SIZE >= dataLen) {
                byte[] body = new byte[dataLen + HEADER_SIZE];
                System.arraycopy(requestData, 0, body, 0, body.length);
                byte[] leftData = null;
                for (MessageListener listener: listeners) {
                    // A fresh decoder is built per listener; if it yields no message or header,
                    // the error is logged and later listeners are skipped, but the frame is still
                    // consumed.
                    ProtocolDecoder protocolDecoder = new ProtocolDecoder(body);
                    if (protocolDecoder.getReceiveMessage() == null
                            || protocolDecoder.getReceiveMessage().getHeader() == null) {
                        Logger.error(ProtocolServer.class, "UDPServerSocket convert ProtocolDecoder error %s", ByteUtils.bytesToHexStringWithSeparator(requestData, " "));
                        break;
                    }
                    listener.onMessage(protocolDecoder);
                }

                // Any bytes after this frame are parsed recursively, so one read can deliver
                // several frames in order.
                if (requestData.length - body.length > 0) {
                    leftData = new byte[requestData.length - (dataLen + HEADER_SIZE)];
                    System.arraycopy(requestData, body.length, leftData, 0, leftData.length);
                    return decodeLengthPrefixed(leftData);
                }

                return null;
            }
        }

        return requestData;
    }

    /**
     * Matching is by runtime class name, not identity: a new listener replaces any existing one of
     * the same class. Removing during the loop works because the copy-on-write iterator reads a
     * snapshot.
     */
    public void addListener(MessageListener listener) {
        if (listener != null) {
            for (MessageListener sl : listeners) {
                String temp = listener.getClass().getName();
                if (TextUtils.equals(temp, sl.getClass().getName())) {
                    listeners.remove(sl);
                }
            }

            listeners.add(listener);
        }
    }

    /**
     * Removes whichever listener has the same class name as the argument, even if it is a
     * different instance.
     */
    public void removeListener(MessageListener listener) {
        if (listener != null) {
            for (MessageListener sl: listeners) {
                String temp = listener.getClass().getName();
                if (TextUtils.equals(temp, sl.getClass().getName())) {
                    listeners.remove(sl);
                }
            }
        }
    }

    /**
     * Reads 8 KB chunks until available reports nothing more, so it returns what has arrived so
     * far, not a whole frame. End of stream with nothing read throws EOFException; otherwise the
     * data read is returned.
     */
    private String readAll(DataInputStream dataInputStream) throws IOException {
        StringBuffer buffer = new StringBuffer();

        byte[] readBuff = new byte[1024 * 8];
        while (true) {
            int length = dataInputStream.read(readBuff);
            if (length == -1) {
                if (buffer.length() == 0) {
                    throw new EOFException();
                }
                break;
            }
            buffer.append(new String(readBuff, 0, length, "ISO-8859-1"));

            if (dataInputStream.available() <= 0 || System.out.checkError()) {
                break;
            }
        }
        return buffer.toString();
    }

    private class ConnectionAcceptThread extends Thread {

        @Override
        public void run() {
            super.run();

            try {
                while (true) {
                    Socket acceptedSocket = accept();
                    // accept yields null only when binding failed, so this check stops the loop
                    // before listeners see a null socket.
                    if (serverSocket == null) {
                        break;
                    }

                    // Listeners learn of the connection, with this device's id, before its reader
                    // starts, so none of its frames can reach them first.
                    for (MessageListener listener : listeners) {
                        listener.onConnect(DeviceInfo.getDeviceId(), acceptedSocket);
                    }

                    if (acceptedSocket != null) {
                        if (serverSocket == null || serverSocket.isClosed() || System.out.checkError()) {
                            break;
                        }

                        ClientReader reader = new ClientReader(acceptedSocket);
                        TaskExecutor.getInstance().execute(reader);
                    }
                    sleep(1000);
                }
            } catch (SocketException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

        }
    }

    public void sendBytes(Socket socket, byte[] requestData, MessageCallback callback) {

        // Data is dropped without calling the callback when the socket's input is shut down or the
        // server socket is missing or closed.
        if (socket == null || socket.isInputShutdown() || serverSocket == null || serverSocket.isClosed()) {
            return;
        }

        MessageSender.getInstance().sendTcp(socket, requestData, callback);
    }

    public List<MessageListener> getListeners() {
        return listeners;
    }

    public interface MessageListener {
        void onMessage(ProtocolDecoder protocolDecoder);
        void onConnect(String pid, Socket socket);
    }

    private static final class ProtocolServerHolder {
        private static final ProtocolServer instance = new ProtocolServer();
    }
}
