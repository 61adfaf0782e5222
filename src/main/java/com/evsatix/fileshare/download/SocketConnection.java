/*
 * Wraps one TCP socket: a dedicated read thread pulls bytes off the socket and splits the stream
 * into length-prefixed frames that are handed to a ConnectionListener. Bytes are kept between
 * reads as an ISO-8859-1 string so each byte maps to one char and back without loss, and
 * parseLengthFrame consumes the complete frames and returns the incomplete tail for the next read.
 * Sending goes through the MessageSender singleton on the same socket. Frames parsed before
 * setListener is called are consumed without any callback, and start must follow construction
 * exactly once.
 */
package com.evsatix.fileshare.download;

import android.text.TextUtils;

import com.evsatix.fileshare.core.MessageSender;
import com.evsatix.fileshare.protocol.MessageCallback;
import com.evsatix.fileshare.protocol.model.HandlerReuslt;
import com.evsatix.fileshare.util.ByteUtils;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.Arrays;

public class SocketConnection {
    /**
     * Used only by parseFrame, which waits until at least headerSize + 10 = 14 bytes are buffered
     * before inspecting the marker.
     */
    private static final int headerSize = 4;
    // header:0xAAAA
    private byte[] header = new byte[]{(byte) 0xAA, (byte) 0xAA};
    private Socket socket;
    private ReadThread readThread;
    private ConnectionListener listener;
    /**
     * ReadThread checks this before every read and keeps looping while it is false.
     */
    private boolean stopped;
    private boolean closing;

    public SocketConnection(Socket socket) {
        this.socket = socket;
        // The thread is only created here; start() launches it, and a second call would make
        // Thread.start throw IllegalThreadStateException.
        readThread = new ReadThread();
    }

    public void start() {
        readThread.start();
    }

    /**
     * 解析帧
     */
    private HandlerReuslt parseFrame(byte[] buffer) {
        byte[] resBuf = buffer;
        HandlerReuslt handlerReuslt;
        boolean isCallback = false;
        // Frame layout here is the two marker bytes, then a big-endian short length in bytes 2 and
        // 3; anything shorter than 14 bytes is returned whole to be retried with more data.
        if (resBuf.length >= headerSize + 10) {
            byte[] one = new byte[2];
            byte[] two = new byte[2];
            // 0,1两个一起读取了 我需要把它们分开 取前两个判断是不是指定的header 然后把后两个赋值给two然后向后移动 以此类推
            System.arraycopy(resBuf, 0, one, 0, one.length);
            // A mismatched marker leaves the whole buffer untouched and returns it as leftover.
            if (!Arrays.equals(one, header)) {
                // header不正确
                // 处理粘包的问题 即把byte[]存到一起 下次读取的时候和这次的一起处理
                handlerReuslt = new HandlerReuslt(buffer, isCallback);
                return handlerReuslt;
            } else {
                // 第一个正确
                System.arraycopy(resBuf, one.length, two, 0, two.length);
                // The length is read as a signed short, so a value of 0x8000 or above comes out
                // negative.
                short len = ByteUtils.bytesToShortBE(two, 0);
                if (resBuf.length >= len) {
                    // 全部截取出来
                    byte[] data = new byte[header.length + len];
                    System.arraycopy(resBuf, 0, data, 0, data.length);
                    if (listener != null) {
                        isCallback = listener.onData(data);
                    }
                    // Resolve sticking
                    if (resBuf.length - data.length > 0) {
                        byte[] dataResult = new byte[resBuf.length - data.length];
                        System.arraycopy(resBuf, data.length, dataResult, 0, dataResult.length);
                        // Bytes after the frame are parsed the same way, so several frames in one
                        // read are each delivered in order.
                        handlerReuslt = parseFrame(dataResult);
                        return handlerReuslt;
                    }
                } else {
                    // 没有全部接收
                    handlerReuslt = new HandlerReuslt(buffer, isCallback);
                    return handlerReuslt;
                }
            }
        } else {
            // 长度不足
            handlerReuslt = new HandlerReuslt(buffer, isCallback);
            return handlerReuslt;
        }
        // Null data tells the caller that the buffer ended exactly on a frame boundary.
        handlerReuslt = new HandlerReuslt(null, isCallback);

        return handlerReuslt;
    }

    /**
     * A frame is a 4-byte big-endian body length followed by that many body bytes, and onData
     * receives the prefix and body together. For example, with 12 bytes starting 00 00 00 05, the
     * first 9 bytes go to onData and the remaining 3 are parsed recursively, which returns them as
     * leftover because they are shorter than 4 bytes. The returned flag is the one set in the
     * innermost call, so it is false when the trailing bytes hold no complete frame.
     */
    private HandlerReuslt parseLengthFrame(byte[] buffer) {
        byte[] resBuf = buffer;
        HandlerReuslt handlerReuslt;
        boolean isCallback = false;
        int headerLength = 4;
        if (resBuf.length >= headerLength) {
            byte[] dataHeader = new byte[headerLength];
            System.arraycopy(resBuf, 0, dataHeader, 0, dataHeader.length);
            int bodyLength = ByteUtils.bytesToIntBE(dataHeader, 0);
            ByteUtils.bytesToHexStringWithSeparator(buffer, " ");
            // A negative length (top bit set) is handled like an incomplete frame, so the bytes
            // stay buffered.
            if (bodyLength >= 0 && resBuf.length - headerLength >= bodyLength) {
                // 全部截取出来
                byte[] data = new byte[headerLength + bodyLength];
                System.arraycopy(resBuf, 0, data, 0, data.length);
                if (listener != null) {
                    isCallback = listener.onData(data);
                }
                // Resolve sticking
                if (resBuf.length - data.length > 0) {
                    byte[] dataResult = new byte[resBuf.length - data.length];
                    System.arraycopy(resBuf, data.length, dataResult, 0, dataResult.length);
                    handlerReuslt = parseLengthFrame(dataResult);
                    return handlerReuslt;
                }
                // Null leftover means the buffer was consumed exactly, so ReadThread clears its
                // buffer.
                handlerReuslt = new HandlerReuslt(null, isCallback);

                return handlerReuslt;
            } else {
                // 没有全部接收
                handlerReuslt = new HandlerReuslt(buffer, isCallback);
                return handlerReuslt;
            }
        } else {
            // 长度不足
            handlerReuslt = new HandlerReuslt(buffer, isCallback);
            return handlerReuslt;
        }
    }

    /**
     * 发送消息
     *
     * @param bytes 需要发送的数据
     */
    public void send(byte[] bytes, MessageCallback messageCallback) {
        // Only writing is delegated to the shared MessageSender; all reading stays on ReadThread.
        MessageSender.getInstance().sendTcp(socket, bytes, messageCallback);
    }

    private class ReadThread extends Thread {


        /**
         * Holds received bytes that do not yet form a complete frame, one char per byte, carried
         * across reads.
         */
        private StringBuffer buffer = new StringBuffer();

        @Override
        public void run() {
            super.run();
            try {
                socket.setKeepAlive(true);
                // With a 60-second read timeout, a silent peer raises SocketTimeoutException each
                // minute; the loop handles it by pausing and reading again.
                socket.setSoTimeout(60 * 1000);
            } catch (IOException e) {
                e.printStackTrace();

                // If setup fails, the socket is closed and the thread exits without onClosed;
                // onError is called only when that close itself throws, and it receives the
                // original setup exception.
                if (socket.isConnected() || !socket.isClosed()) {
                    try {
                        socket.close();
                    } catch (IOException e1) {
                        e1.printStackTrace();
                        if (listener != null) {
                            listener.onError(e);
                        }
                    }
                }
                return;
            }
            try {
                DataInputStream dis = new DataInputStream(socket.getInputStream());
                STOP:
                while (!stopped) {
                    try {
                        // Returning here skips onClosed, unlike the break exits below; the loop
                        // also stops once System.out reports an error.
                        if (socket == null || socket.isInputShutdown()
                                || socket.isClosed() || System.out.checkError()) {
                            return;
                        }
                        String data = readData(dis);
                        // Null means end of stream with no bytes read, which ends the loop
                        // normally.
                        if (data == null) {
                            break STOP;
                        }
                        if (!TextUtils.isEmpty(data)) {
                            buffer.append(data);
                            // Encoding back with ISO-8859-1 restores the exact original bytes
                            // because that charset maps chars 0–255 one to one.
                            HandlerReuslt reuslt = parseLengthFrame(buffer.toString().getBytes("ISO-8859-1"));
                            byte[] bytes = reuslt.getData();
                            boolean isCallback = reuslt.isCallback();
                            // The buffer is emptied and then refilled with only the unparsed tail,
                            // so consumed frames are never delivered twice.
                            buffer.setLength(0);
                            if (bytes != null) {
                                buffer.append(new String(bytes, 0, bytes.length,
                                        "ISO-8859-1"));
                            }
                            // onData returning true stops reading, after which onClosed is called.
                            if (isCallback) {
                                break STOP;
                            }
                        }
                    } catch (SocketException e) {
                        e.printStackTrace();
                        if (listener != null) {
                            listener.onError(e);
                        }
                        break STOP;
                    } catch (SocketTimeoutException e) {

                        // After a timeout the thread waits one second if still connected, then
                        // retries the read.
                        if (socket.isConnected()) {
                            try {
                                sleep(1000);
                            } catch (InterruptedException e1) {
                                e1.printStackTrace();
                            }
                        }
                    } catch (IOException e) {
                        System.out.println("getBytes() IOException," + e + ",msg:" + e.getMessage());
                        e.printStackTrace();
                        if (listener != null) {
                            listener.onError(e);
                        }
                        break STOP;
                    }
                }
                // Every exit by break STOP ends here, so onError, when called, is followed by
                // onClosed.
                if (listener != null) {
                    listener.onClosed();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Blocks on read until bytes arrive, then keeps reading 8 KB chunks while available() reports
     * more, returning everything as one ISO-8859-1 string. Returns null when the socket is
     * unusable or end of stream comes before any byte. If end of stream follows some data, that
     * data is returned and the next call returns null.
     */
    private String readData(DataInputStream dis) throws IOException {
        if (socket == null) {
            return null;
        }
        if (socket.isInputShutdown()) {
            return null;
        }
        if (socket.isClosed()) {
            return null;
        }
        if (dis == null) {
            return null;
        }

        StringBuffer sb = new StringBuffer();
        byte[] b = new byte[8192];
        int len = 0;
        while (true) {
            len = dis.read(b);
            if (len == -1) {
                if (sb.length() == 0) {
                    return null;
                }
                break;
            } else {
                sb.append(new String(b, 0, len, "ISO-8859-1"));
                if (dis.available() <= 0 || System.out.checkError()) {
                    break;
                }
            }
        }
        return sb.toString();
    }

    public void setListener(ConnectionListener listener) {
        this.listener = listener;
    }

    /**
     * Closing the socket while ReadThread is blocked in read makes that read throw
     * SocketException, which leads to onError and then onClosed.
     */
    public void close2() {
        try {
            if (socket != null && !socket.isClosed()) {
                socket.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void closeOutput() {
        try {
            if (socket != null) {
                // Per java.net.Socket, closing a socket's output stream also closes the socket
                // itself.
                socket.getOutputStream().close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void closeInput() {
        try {
            if (socket!=null) {
                // Closing the socket's input stream also closes the socket, which ends ReadThread
                // the same way close2 does.
                socket.getInputStream().close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public InputStream getInputStream() throws IOException {
        return socket.getInputStream();
    }

    public OutputStream getOutputStream() throws IOException {
        return socket.getOutputStream();
    }

    public String getRemoteAddress() {
        String remoteAddress = null;
        // Returns null unless the socket has been connected.
        if (socket != null && socket.isConnected()) {
            remoteAddress = socket.getInetAddress().getHostAddress();
        }
        return remoteAddress;
    }

    public boolean isConnected() {
        return socket != null && socket.isConnected();
    }

    public int getPort() {
        int port = 0;
        // Returns 0 unless the socket has been connected.
        if (socket != null && socket.isConnected()) {
            port = socket.getPort();
        }
        return port;
    }

    public interface ConnectionListener {
        /**
         * 读取到一帧数据的回调
         *
         * @param data 数据
         * @return 返回true时停止读取并回调onClosed
         */
        boolean onData(byte[] data);

        /**
         * Called for read errors that end the loop, and followed by onClosed.
         */
        void onError(Exception e);

        void onClosed();
    }
}
