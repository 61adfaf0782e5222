/*
 * Holds one outgoing TCP connection to host on NetSettings.controlPort, reading length-prefixed
 * frames on FileReceiveThread and handing each to ClientCallback.onDataReceived. After connecting,
 * the thread stores a session id from DeviceInfo, then calls onConnected, then reads in a loop
 * until stopped, closed or failing. The stopped flag is volatile and also mutes error callbacks
 * that only come from stop() closing the socket. Sends go through MessageSender on the same
 * socket; stop() closes everything and clears the session id, so each instance serves one
 * connection.
 */
package com.evsatix.fileshare.sender;

import android.text.TextUtils;

import com.evsatix.fileshare.core.MessageSender;
import com.evsatix.fileshare.protocol.ITCPClientManger;
import com.evsatix.fileshare.protocol.MessageCallback;
import com.evsatix.fileshare.util.ByteUtils;
import com.evsatix.fileshare.util.DeviceInfo;
import com.evsatix.fileshare.util.NetSettings;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.Arrays;

public class FileSocketClient implements ITCPClientManger {
    private static final int MAX_RETRIES = 3;
    private static final int MAX_HEADER_LENGTH = 4;
    /**
     * volatile so a stop() on another thread is seen by FileReceiveThread at its next check; also
     * used to drop errors caused by the shutdown itself.
     */
    private volatile boolean stopped;
    private String host;
    private Socket socket ;
    /**
     * Taken from DeviceInfo after connecting and cleared by stop(); getSessionId hides it once the
     * socket is closed.
     */
    private String sessionId;
    private byte[] magic = new byte[] {(byte)0xAA, (byte)0xAA};
    private ClientCallback callback;
    private FileReceiveThread receiveThread;

    public FileSocketClient(String host, ClientCallback callback) {
        try {
            socket = new Socket();
            socket.setKeepAlive(true);
        } catch (SocketException e) {
            e.printStackTrace();
            if (callback != null)
                callback.onError(e);
        }
        this.host = host;
        receiveThread = new FileReceiveThread();
        this.callback = callback;
    }

    @Override
    public void start() {
        // Thread.start works only once; a second call throws IllegalThreadStateException, so a new
        // client is needed to reconnect.
        receiveThread.start();
    }

    @Override
    public void stop() {
        // Set before closing so the SocketException that closing raises in a blocked read is not
        // passed to onError.
        stopped = true;
        try {
            closeSocket();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Cleared so no old id remains after the connection ends.
        sessionId = null;
    }

    private class FileReceiveThread extends Thread {
        private StringBuffer buffer;

        public FileReceiveThread() {
            buffer = new StringBuffer();
        }
        @Override
        public void run() {
            super.run();
            int retries = 0;
            int connectFailureTimes = 0;
            // The third failure returns from run(), so the retries bound never ends this loop by
            // itself; it exits by break on a successful connect.
            while (retries < MAX_RETRIES) {
                try {
                    connectSocket();
                    socket.setKeepAlive(true);
                    break;
                } catch (IOException e) {
                    e.printStackTrace();
                    if (++connectFailureTimes == MAX_RETRIES) {
                        if (callback != null)
                            callback.onError(e);
                        return;
                    } else {
                        retries++;
                    }
                }
            }
            // Set before onConnected, so getSessionId already has a value inside that callback.
            sessionId = DeviceInfo.getSessionId();
            if (socket.isConnected() && callback != null)
                callback.onConnected(FileSocketClient.this);
            try {
                DataInputStream in = new DataInputStream(socket.getInputStream());
                byte[] data = null;
                while (true) {
                    if (stopped)
                        break;

                    try {

                        if (socket != null && !socket.isInputShutdown() && !socket.isClosed() && !System.out.checkError()) {
                            String text = readAvailable(in);
                            if (!TextUtils.isEmpty(text)) {
                                buffer.append(text);
                                // The tail of earlier reads goes in front of the new bytes;
                                // ISO-8859-1 keeps one char per byte, so converting back to bytes
                                // loses nothing.
                                data = parseIntFrames(buffer.toString().getBytes("ISO-8859-1"));
                                buffer.setLength(0);
                                if (data != null)
                                    buffer.append(new String(data, 0, data.length, "ISO-8859-1"));
                            }
                            sleep(100); //防止过度消耗CPU资源
                        } else {
                            break;
                        }

                    } catch (SocketException e) {
                        e.printStackTrace();
                        // After stop() the closed socket raises this, and it is dropped without
                        // onError.
                        if (!stopped && callback != null)
                            callback.onError(e);
                        break;
                    } catch (SocketTimeoutException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        System.out.println("getBytes() IOException," +e + ",msg:" + e.getMessage());
                        e.printStackTrace();
                        if (!stopped &&callback != null)
                            callback.onError(e);
                        break;
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        break;
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
                if (!stopped &&callback != null)
                    callback.onError(e);
            }

        }
    }

    /**
     * connect waits at most 5000 ms; a failure goes to the retry loop.
     */
    private void connectSocket() throws IOException{
        if (socket != null) {
            socket.connect(new InetSocketAddress(host, NetSettings.controlPort), 5000);
        }
    }

    /**
     * close() ends a blocked read and interrupt() ends the sleep, so the thread stops whichever it
     * is in.
     */
    private void closeSocket() throws IOException{
        if (socket != null)
            socket.close();
        if (receiveThread.isAlive())
            receiveThread.interrupt();
    }

    @Override
    public void sendBytes(byte[] bytes, MessageCallback callback) {
        MessageSender.getInstance().sendTcp(socket, bytes, callback);
    }

    /**
     * Returns null without reading when the socket is gone, closed or its input shut down;
     * otherwise one blocking read plus more reads while bytes are already waiting.
     */
    private String readAvailable(DataInputStream in) throws IOException {
        if (socket == null || socket.isInputShutdown() || socket.isClosed() || in == null)
            return null;

        StringBuffer buffer = new StringBuffer();
        byte[] buf = new byte[8192];

        while (true) {
            int len = in.read(buf);

            // The peer closed before this call got any byte; the EOFException reaches onError
            // unless stopped is set.
            if (len == -1 && buffer.length() == 0)
                throw new EOFException();
            if(len != -1) {
                buffer.append(new String(buf, 0, len, "ISO-8859-1"));
                int available = in.available();
                if (available > 0 && !System.out.checkError())
                    continue;
            }
            break;
        }
        return buffer.toString();
    }

    private byte[] parseShortFrames(byte[] bytes) {
        int length = bytes.length;
        if (length >= 14) {
            byte[] header = new byte[2];
            byte[] bodyLength = new byte[2];
            System.arraycopy(bytes, 0, header, 0, header.length);
            if (Arrays.equals(header, magic)) {
                System.arraycopy(bytes, header.length, bodyLength, 0, bodyLength.length);
                short len = ByteUtils.bytesToShortBE(bodyLength, 0);
                if (len >= 0 && len <= bytes.length - header.length) {
                    byte[] bytesWithHeader = new byte[header.length + len];
                    System.arraycopy(bytes, 0, bytesWithHeader, 0, bytesWithHeader.length);
                    if (callback != null)
                        callback.onDataReceived(this, bytesWithHeader);
                    if (bytes.length - bytesWithHeader.length > 0) {
                        byte[] remain = new byte[bytes.length - bytesWithHeader.length];
                        System.arraycopy(bytes, bytesWithHeader.length, remain, 0, remain.length);
                        return parseShortFrames(remain);
                    }
                    return null;
                }
            }
        }
        return bytes;
    }

    /**
     * Each call takes one whole frame off the front: a 4-byte length from ByteUtils.bytesToIntBE
     * plus that many bytes, delivered with the header. If the header decodes to 0, the frame is
     * just those 4 bytes. Fewer than 4 bytes, or a length past the end, returns the input
     * unchanged as the leftover.
     */
    private byte[] parseIntFrames(byte[] bytes) {
        int length = bytes.length;
        if (length >= MAX_HEADER_LENGTH) {
            byte[] header = new byte[MAX_HEADER_LENGTH];
            System.arraycopy(bytes, 0, header, 0, header.length);
            int len = ByteUtils.bytesToIntBE(header, 0);
            // Null tells the caller to drop the whole buffer.
            if (len < 0)
                return null;
            if (len <= length - MAX_HEADER_LENGTH) {
                byte[] bytesWithHeader = new byte[len + MAX_HEADER_LENGTH];
                System.arraycopy(bytes, 0, bytesWithHeader, 0, bytesWithHeader.length);
                if (callback != null)
                    callback.onDataReceived(this, bytesWithHeader);
                // Recursion depth equals the number of complete frames in the buffer.
                if (bytes.length - bytesWithHeader.length > 0) {
                    byte[] remain = new byte[bytes.length - len - MAX_HEADER_LENGTH];
                    System.arraycopy(bytes, bytesWithHeader.length, remain, 0, remain.length);
                    return parseIntFrames(remain);
                }
                return null;
            }
        }
        return bytes;
    }

    public void setCallback(ClientCallback callback) {
        this.callback = callback;
    }

    /**
     * Same stream FileReceiveThread reads, so reading it elsewhere competes with frame parsing.
     */
    public InputStream getInputStream() throws IOException {
        return socket.getInputStream();
    }

    public OutputStream getOutputStream() throws IOException {
        return socket.getOutputStream();
    }

    /**
     * Half-closes the connection: writing ends while reading can go on.
     */
    public void shutdownOutput() {
        try {
            if (socket != null && !socket.isClosed())
                socket.shutdownOutput();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Afterwards reads see end of stream and the check before each read fails, ending the receive
     * loop.
     */
    public void shutdownInput() {
        try {
            if (socket != null && !socket.isClosed())
                socket.shutdownInput();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public String getHost() {
        return host;
    }

    /**
     * Exact opposite of isConnected.
     */
    public boolean isDisconnected() {
        return socket == null || socket.isClosed() || !socket.isConnected();
    }

    public boolean isConnected() {
        // isClosed is checked because Socket.isConnected keeps returning true after close.
        return socket != null && !socket.isClosed() && socket.isConnected();
    }

    public String getSessionId() {
        // Null before connect and after close, even while sessionId still holds a value.
        return socket == null || socket.isClosed() ? null : sessionId;
    }
}
