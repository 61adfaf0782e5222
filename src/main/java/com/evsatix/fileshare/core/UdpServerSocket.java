/*
 * Runs one shared UDP receiver: a single instance binds a datagram socket to the configured port
 * and local address. A background thread reads packets into a reused buffer, copies each payload
 * and passes it to dispatchMessage. The decoder turns the bytes into a message whose header
 * supplies a message type and a sender id. Packets whose id equals this device's id are dropped,
 * and the rest go to the registered listeners chosen by type. start and stop share the
 * stopRequested flag with the thread: stop closes the socket to end a blocked receive, and start
 * waits for a stopping thread to finish before it reopens the socket and starts a new thread.
 */
package com.evsatix.fileshare.core;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.evsatix.fileshare.protocol.model.UDPSocketMessage;
import com.evsatix.fileshare.protocol.v2.ProtocolDecoder;
import com.evsatix.fileshare.sender.SenderManager;
import com.evsatix.fileshare.util.AppContext;
import com.evsatix.fileshare.util.ByteUtils;
import com.evsatix.fileshare.util.Logger;
import com.evsatix.fileshare.util.NetSettings;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.concurrent.CopyOnWriteArrayList;

public class UdpServerSocket {
    /**
     * 20 * 1024 = 20480 bytes; receive cuts a longer datagram to this length, so dispatch sees
     * only its first 20480 bytes.
     */
    public static final int BUFFER_SIZE = 1024*20;
    /**
     * Receives dispatched packets: onRequest for type 1, onBroadcast for type 32769, and onMessage
     * for every other type.
     */
    public interface MessageListener{
        void onMessage(UDPSocketMessage udpSocketMessage);
        void onBroadcast(UDPSocketMessage udpSocketMessage);
        void onRequest(UDPSocketMessage udpSocketMessage);
    }

    private DatagramSocket socket;

    /**
     * Every receive reuses this buffer, so each payload is copied out before the next receive
     * overwrites it.
     */
    private byte[] buffer;
    private String deviceId;

    private ReceiveThread receiveThread;

    /**
     * Written by start and stop on the caller's thread and read by the receive loop before each
     * receive.
     */
    private boolean stopRequested;
    private boolean started;


    /**
     * Copy-on-write, so the receive thread can iterate while listeners are added or removed on
     * other threads; addListener keeps at most one listener per concrete class.
     */
    private CopyOnWriteArrayList<MessageListener> listeners;

    /**
     * The instance, and with it the socket bind, is created on the first getInstance call.
     */
    private static final class SingletonHolder{
        private static final UdpServerSocket instance = new UdpServerSocket();
    }
    public static UdpServerSocket getInstance(){
        return SingletonHolder.instance;
    }

    private UdpServerSocket(){
        buffer = new byte[BUFFER_SIZE];

        listeners = new CopyOnWriteArrayList<>();

        // If binding fails, the error is only printed, socket stays null and deviceId is never set
        // here, which turns off self-filtering in dispatchMessage.
        try {
            this.socket = new DatagramSocket(NetSettings.udpPort, NetSettings.localAddress());
            // The 5000 ms timeout makes receive return regularly so the loop can recheck
            // stopRequested.
            socket.setSoTimeout(5000);
            deviceId = getDeviceId(AppContext.getContext());
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Created but not started; because an unstarted thread is not alive, start replaces it
        // with a new one.
        receiveThread = new ReceiveThread();
    }

    /**
     * Uses NetSettings.deviceId when set; otherwise the telephony device id if READ_PHONE_STATE is
     * granted and that id is non-null, else the ANDROID_ID secure setting.
     */
    public String getDeviceId(Context context){
        String deviceId = NetSettings.deviceId;
        if (deviceId != null) {
            return deviceId;
        }
        if (ContextCompat.checkSelfPermission(AppContext.getContext(),Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED){
            final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

            if (tm.getDeviceId() != null)
            {
                deviceId = tm.getDeviceId();
            }
            else
            {
                deviceId = Settings.Secure.getString(context.getContentResolver(),Settings.Secure.ANDROID_ID);
            }
        }else{
            deviceId = Settings.Secure.getString(context.getContentResolver(),Settings.Secure.ANDROID_ID);
        }
        return deviceId;
    }

    public void start(){
        // Already running and not stopping, so a repeated call does not spawn a second thread.
        if (!stopRequested && receiveThread != null && receiveThread.isAlive()){
            return;
        }
        // After stop, the old thread may still be inside receive or sleep; joining waits for it to
        // exit so that two loops do not read the same socket.
        if (stopRequested && receiveThread != null && receiveThread.isAlive()){
            try {
                receiveThread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        // stop closes the socket, so a restart needs a fresh bind.
        if (socket == null || socket.isClosed()){
            openSocket();
        }
        // Cleared only after the old thread has exited; clearing it earlier could let that thread
        // keep looping.
        stopRequested = false;

        if  (receiveThread == null || !receiveThread.isAlive()){
            receiveThread = new ReceiveThread();
            receiveThread.start();
        }
        started = true;
    }

    public void stop(){
        // Set before release, so the loop stops instead of receiving again once it is woken by the
        // closed socket or the interrupt.
        stopRequested = true;
        started = false;
        try {
            release();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    private void openSocket(){
        try {
            this.socket = new DatagramSocket(NetSettings.udpPort, NetSettings.localAddress());
            socket.setSoTimeout(5000);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * Blocks until a datagram arrives or 5000 ms pass; a null socket from a failed bind raises
     * SocketException, which ends the receive loop.
     */
    private void receivePacket(DatagramPacket datagramPacket)throws IOException{
        if (socket == null){
            throw new SocketException("socket not bound");
        }
        socket.receive(datagramPacket);
    }
    private class ReceiveThread extends Thread{
        @Override
        public void run() {
            super.run();
            while(!stopRequested){
                try {
                    DatagramPacket packet = new DatagramPacket(buffer,buffer.length);
                    receivePacket(packet);

                    // Copies exactly packet.getLength() bytes, so a 48-byte datagram gives a
                    // 48-byte array that later receives into buffer cannot alter.
                    byte[] data = new byte[packet.getLength()];
                    System.arraycopy(packet.getData(),0,data,0,packet.getLength());
                    dispatchMessage(data,packet);
                    sleep(100);
                }catch (SocketTimeoutException e){
                    // A timeout is not an error: the loop goes on and rechecks stopRequested, with
                    // an extra one-second pause only when the socket is connected.
                    if (socket.isConnected()){
                        try {
                            sleep(1000L);
                        } catch (InterruptedException e1) {
                            e1.printStackTrace();
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }catch (InterruptedException e) {
                    e.printStackTrace();
                    return;
                }
            }
        }
    }
    /**
     * Closing first unblocks a pending receive, and the interrupt wakes a thread that is sleeping.
     */
    private void release()throws IOException{
        if (socket != null)
            socket.close();
        if (receiveThread.isAlive()){
            receiveThread.interrupt();
        }
    }

    public void sendPacket(DatagramPacket packet) throws IOException{
        MessageSender.getInstance().sendUdp(socket,packet,null);
    }

    /**
     * Listeners are matched by class name, so a second instance of one listener class replaces the
     * first; removing while iterating works because the list iterates over a snapshot.
     */
    public void addListener(MessageListener messageListener){
        if (messageListener != null){
            for (MessageListener listener : listeners){
                if (TextUtils.equals(messageListener.getClass().getName(),listener.getClass().getName())){
                    listeners.remove(listener);
                }
            }
            listeners.add(messageListener);
        }
    }

    /**
     * Removes every listener whose class name matches, not only this exact instance.
     */
    public void removeListener(MessageListener messageListener){
        if (messageListener != null){
            for (MessageListener listener : listeners){
                if (TextUtils.equals(messageListener.getClass().getName(),listener.getClass().getName())){
                    listeners.remove(listener);
                }
            }
        }
    }

    public boolean hasListener(MessageListener messageListener){
        if (messageListener != null){
            for (MessageListener listener : listeners){
                if (TextUtils.equals(messageListener.getClass().getName(),listener.getClass().getName())){
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Ignores a null or empty payload; a payload that yields no message or header is logged as
     * space-separated hex and dropped.
     */
    private void dispatchMessage(byte[] bytes,DatagramPacket datagramPacket){
        int commandId = -1;
        if (bytes != null && bytes.length > 0){
            ProtocolDecoder protocolDecoder = new ProtocolDecoder(bytes);
            if (protocolDecoder.getReceiveMessage() != null && protocolDecoder.getReceiveMessage().getHeader() != null)
                commandId = protocolDecoder.getReceiveMessage().getHeader().getMsgType();
            else {
                Logger.error(UdpServerSocket.class,"UDPServerSocket convert ProtocolDecoder error %s", ByteUtils.bytesToHexStringWithSeparator(bytes," "));
                return;
            }
            String pid = protocolDecoder.getReceiveMessage().getHeader().getPid();
            // messages sent by this device itself are ignored
            if (TextUtils.isEmpty(deviceId) || !TextUtils.equals(deviceId,pid)){
                switch (commandId){
                    // Sends type 1 to onRequest on every listener except DiscoveryService and
                    // SenderManager instances; each listener gets its own UDPSocketMessage that
                    // wraps the same decoder and packet.
                    case 1:
                        for (MessageListener listener : listeners){
                            if (listener instanceof DiscoveryService || listener instanceof SenderManager) {
                                continue;
                            }
                            listener.onRequest(new UDPSocketMessage(protocolDecoder,datagramPacket));
                        }
                        break;
                    // Sends type 32769 to onBroadcast on every listener except DiscoveryResponder
                    // instances.
                    case 32769:
                        for (MessageListener listener : listeners){
                            if (listener instanceof DiscoveryResponder) {
                                continue;
                            }
                            listener.onBroadcast(new UDPSocketMessage(protocolDecoder,datagramPacket));
                        }
                        break;
                    default:
                        for (MessageListener listener : listeners){
                            listener.onMessage(new UDPSocketMessage(protocolDecoder,datagramPacket));
                        }
                        break;
                }

            }
        }
    }

    /**
     * True between start and stop; it shows which of the two was called last, not whether the
     * receive thread is still alive.
     */
    public boolean isStarted() {
        return started;
    }
}
