/*
 * Singleton that hands outgoing TCP and UDP sends to background threads, so callers only enqueue
 * and return. Each public method wraps its socket, payload and optional MessageCallback in a task
 * object, passing itself as parent. TCP sends and UDP acks share a single-thread executor and run
 * one at a time in submission order. The other UDP variants share a pooled executor, except
 * sendUdpInThread, which starts a fresh thread.
 */
package com.evsatix.fileshare.core;

import com.evsatix.fileshare.protocol.MessageCallback;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.Socket;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 消息发送器
 */
public class MessageSender {
    /**
     * Unbounded LinkedBlockingDeque, so the pool never grows past its 5 core threads:
     * ThreadPoolExecutor adds threads above core only when the queue refuses a task.
     */
    private BlockingQueue<Runnable> pooledQueue;  //用来存放线程池的任务队列
    private ThreadPoolExecutor pooledExecutor;//线程池
    /**
     * Unbounded FIFO queue feeding the single serial worker; later sends wait here while one is in
     * progress.
     */
    private BlockingQueue<Runnable> serialQueue;  //用来存放线程池的任务队列
    private ThreadPoolExecutor serialExecutor;//线程池

    /**
     * Holder idiom: INSTANCE is built the first time getInstance touches this class, and JVM class
     * initialisation makes that happen exactly once.
     */
    private static final class Holder {
        private static final MessageSender INSTANCE = new MessageSender();
    }

    public static MessageSender getInstance() {
        return Holder.INSTANCE;
    }

    private MessageSender() {
        initExecutors();
    }

    public void sendTcp(Socket socket, byte[] packet, MessageCallback callback) {
        serialExecutor.execute(new TcpSendTask(this, socket, packet, callback));
    }

    /**
     * 发送UDP报文至默认线程
     */
    public void sendUdp(DatagramSocket socket, DatagramPacket packet, MessageCallback callback) {
        pooledExecutor.execute(new UdpSendTask(this, socket, packet, callback));
    }

    /**
     * 快速发送UDP报文至默认线程
     */
    public void sendUdpFast(DatagramSocket socket, DatagramPacket packet, MessageCallback callback) {
        pooledExecutor.execute(new UdpFastSendTask(this, socket, packet, callback));
    }

    /**
     * 启动线程快速发送UDP报文
     */
    public void sendUdpInThread(DatagramSocket socket, DatagramPacket packet, MessageCallback callback) {
        // Each call starts its own unpooled thread, so a burst of calls creates a burst of threads
        // with no ordering between them.
        new Thread(new UdpThreadSendTask(this, socket, packet, callback)).start();
    }

    /**
     * 发送UDP报文至默认线程，无回调
     */
    public void sendUdpSilent(DatagramSocket socket, DatagramPacket packet) {
        pooledExecutor.execute(new UdpSilentSendTask(this, socket, packet));
    }

    /**
     * 单次发送UDP报文至默认线程，无回调
     */
    public void sendUdpOnce(DatagramSocket socket, DatagramPacket packet) {
        pooledExecutor.execute(new UdpSingleSendTask(this, socket, packet));
    }

    /**
     * 单次发送UDP报文至单线程队列
     */
    public void sendUdpAck(DatagramSocket socket, DatagramPacket packet, MessageCallback callback) {
        serialExecutor.execute(new UdpAckSendTask(this, socket, packet, callback));
    }

    private void initExecutors() {
        serialQueue = new LinkedBlockingQueue<>();
        pooledQueue = new LinkedBlockingDeque<>();

        // The constructor is the only caller, so both fields are still null here and both
        // executors are always created.
        if (serialExecutor == null) {
            //corePoolSize corePool中thread的数量
            //若corePoolSize = MAXIMUM_POOL_SIZE 为FixedThreadPool
            //maximumPoolSiz corePool以及taskqueue都满时task能创建的thread数量
            //keepAliveTime thread若没有新task处理的等待时间,等待时间之后若仍然没有新task进入thread将被关闭
            //workqueue 需要执行的线程对象
            serialExecutor = new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS, serialQueue);
        }
        if (pooledExecutor == null) {
            // A keepAliveTime of 0 affects only threads above the core count; core threads do not
            // time out and stay waiting on pooledQueue.
            pooledExecutor = new ThreadPoolExecutor(5, 10, 0, TimeUnit.MILLISECONDS, pooledQueue);
        }
    }
}
