/*
 * Listens for TCP connections on the data port and hands each accepted socket, wrapped in a
 * SocketDispatchTask, to a cached thread pool. One shared instance is built lazily through a
 * holder class. Construction binds the socket and immediately calls start, which launches a single
 * accept thread. stop sets the flags and closes the server socket, which unblocks a pending accept
 * so the thread's loop ends through its exception handlers.
 */
package com.evsatix.fileshare.download;

import com.evsatix.fileshare.util.NetSettings;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 处理tcp连接
 *
 */
public class ConnectionServer {

    private ServerSocket serverSocket;
    private boolean stopped;
    private boolean running;
    private AcceptThread acceptThread;
    private ExecutorService executor ;

    public ConnectionServer() {
        try {
            // The pool is created before binding, so it exists even when binding fails; in that
            // case serverSocket stays null and start returns at once, leaving no accept thread.
            executor = Executors.newCachedThreadPool();
            serverSocket = new ServerSocket(NetSettings.dataPort, 50, NetSettings.localAddress());
        } catch (IOException e) {
            e.printStackTrace();
        }

        start();
    }

    public static ConnectionServer getInstance() {
        return ServerHolder.instance;
    }

    public void start() {
        if (serverSocket == null) {
            return;
        }
        running = true;
        // Returns whenever an accept thread is still alive, so repeated calls never run two accept
        // loops.
        if ((!stopped && acceptThread!= null && acceptThread.isAlive()) || (acceptThread != null && acceptThread.isAlive())) {
            return;
        }
        acceptThread = new AcceptThread();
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

    private class AcceptThread extends Thread {

        @Override
        public void run() {
            super.run();

            try {
                while (true) {
                    Socket acceptedSocket = accept();
                    if (acceptedSocket != null) {
                        if (serverSocket == null || serverSocket.isClosed() || System.out.checkError()) {
                            break;
                        }

                        SocketDispatchTask dispatchTask = new SocketDispatchTask(acceptedSocket);
                        executor.execute(dispatchTask);
                    }
                    // Waits one second after each accept, so at most one connection is taken per
                    // second; others wait in the backlog of 50 set in the constructor.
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

    private static final class ServerHolder {
        private static final ConnectionServer instance = new ConnectionServer();
    }
}
