/*
 * Singleton front end for transfer tasks. init builds a SendTaskDispatcher from the
 * FileShareManager config and starts the UDP, protocol and connection servers and the LinkManager.
 * The other methods look tasks up in ReceiveHandleRegistry and NotificationQueue, and fall back to
 * the bound ServiceController for tasks not held locally. FileShareManager.init must run first,
 * since the config is read from it. Pause and cancel act on the dispatcher queue, then on local
 * SenderTasks, then on the service.
 */
package com.evsatix.fileshare.core;

import android.app.Notification;
import android.text.TextUtils;

import com.evsatix.fileshare.download.ConnectionServer;
import com.evsatix.fileshare.download.Peer;
import com.evsatix.fileshare.download.ProtocolServer;
import com.evsatix.fileshare.download.ReceiveHandle;
import com.evsatix.fileshare.download.ReceiveHandleRegistry;
import com.evsatix.fileshare.sender.NotificationQueue;
import com.evsatix.fileshare.sender.SenderTask;
import com.evsatix.fileshare.service.ServiceController;
import com.evsatix.fileshare.util.AppContext;
import com.evsatix.fileshare.util.FileUtils2;
import com.evsatix.fileshare.util.Logger;

import java.io.File;
import java.util.List;

public class SendLoader {
    public static final String TAG = SendLoader.class.getSimpleName();
    private static final String NOT_INITIALIZED_MESSAGE = "SendLoader must be init with configuration before using";
    private static final String NULL_CONFIG_MESSAGE = "SendLoader configuration can not be initialized with null";
    /**
     * Guards the loops that pause SenderTasks or ReceiveHandles so that two pause sweeps do not
     * interleave; cancelLock does the same for cancel sweeps.
     */
    private static final Object pauseLock = new Object();
    private static final Object cancelLock = new Object();
    private SendTaskDispatcher dispatcher;
    /**
     * Built lazily and reused for each bindAndRun call made while the service is not connected.
     * startServiceTask runs the service's cancelAll and stopServiceTask runs its pauseAll.
     */
    private Runnable startServiceTask;
    private Runnable stopServiceTask;
    private static final class SingletonHolder{
        private static final SendLoader instance = new SendLoader();
    }
    public static SendLoader getInstance(){
        return SingletonHolder.instance;
    }
    private SendLoader(){

    }
    /**
     * Synchronized so that concurrent callers build a single dispatcher. A second call keeps that
     * dispatcher but calls start on the servers and enable on the LinkManager again.
     */
    public synchronized void init(){
        if (FileShareManager.getInstance() == null){
            throw new IllegalArgumentException(NULL_CONFIG_MESSAGE);
        }
        if (this.dispatcher == null){
            this.dispatcher = new SendTaskDispatcher(FileShareManager.getInstance().getConfig());
        }
        checkInitialized();
        UdpServerSocket.getInstance().start();
        ProtocolServer.getInstance().start();
        ConnectionServer.getInstance().start();
        LinkManager.getInstance().enable();
    }

    /**
     * Builds a ReceiveHandle from the arguments; this method neither starts it nor enqueues it on
     * the dispatcher. Throws RuntimeException when FileShareManager has no config.
     */
    public ReceiveHandle createTask(String taskId, String type, int kind, String data, int priority, long totalSize, String remark){
        checkConfigured();

        ReceiveHandle handle = new ReceiveHandle(taskId,type,kind,data,priority,totalSize,remark);
        return handle;
    }

    /**
     * Same as createTask, with kind fixed at 1 and fileName used as the task id.
     */
    public ReceiveHandle createTaskWithType(String fileName, String type, String data, int priority, long totalSize, String remark){
        ReceiveHandle handle = this.createTask(fileName,type,1,data,priority,totalSize,remark);
        return handle;
    }

    public boolean isConfigured(){
        return  (FileShareManager.getInstance().getConfig() != null);
    }

    public void checkConfigured() {
        if (!isConfigured()){
            throw new RuntimeException("must init send configuration");
        }
    }
    /**
     * A null peer, or a peer with no registered handles, does nothing; otherwise each handle for
     * the peer is started.
     */
    public void resumeGroup(Peer peer){
        if (peer != null){
            List<ReceiveHandle> conflicts = ReceiveHandleRegistry.getInstance().getTasks(peer);
            if (conflicts != null && !conflicts.isEmpty()){
                for (ReceiveHandle handle: conflicts){
                    handle.start();
                }
            }
        }
    }


    /**
     * Needs init to have run, since dispatcher is set only there. The peer's group is enqueued on
     * the dispatcher before each of its handles is paused under pauseLock.
     */
    public void pauseGroup(Peer peer){
        dispatcher.enqueueGroup(peer);
        List<ReceiveHandle> conflicts = ReceiveHandleRegistry.getInstance().getTasks(peer);
        synchronized(pauseLock) {
            for(ReceiveHandle handle : conflicts) {
                handle.pause();
            }
        }
    }

    /**
     * Does nothing before init. After the dispatcher queue and every local SenderTask are paused,
     * the service is paused directly when connected; otherwise it is bound and stopServiceTask,
     * which calls its pauseAll, is handed to bindAndRun.
     */
    public void pauseAll(){
        if (dispatcher != null){
            dispatcher.pauseAll();
            SenderTask[] origins = NotificationQueue.getInstance().getTasks();
            synchronized(pauseLock) {
                for(SenderTask sender : origins) {
                    sender.pause();
                }
            }
            if (ServiceController.getInstance().isConnected()) {
                ServiceController.getInstance().pauseAll();
            } else {
                if (stopServiceTask == null) {
                    stopServiceTask = new ServiceStopTask(this);
                }
                ServiceController.getInstance().bindAndRun(AppContext.getContext(), stopServiceTask);
            }
        }
    }

    /**
     * Mirrors pauseAll but cancels: the dispatcher queue is paused, each local SenderTask is
     * cancelled under cancelLock, and the service's cancelAll runs directly or through
     * startServiceTask handed to bindAndRun.
     */
    public void cancelAll(){
        if (dispatcher != null){
            dispatcher.pauseAll();
            SenderTask[] origins = NotificationQueue.getInstance().getTasks();
            synchronized(cancelLock) {
                for(SenderTask sender : origins) {
                    sender.cancel();
                }
            }
            if (ServiceController.getInstance().isConnected()) {
                ServiceController.getInstance().cancelAll();
            } else {
                if (startServiceTask == null) {
                    startServiceTask = new ServiceStartTask(this);
                }
                ServiceController.getInstance().bindAndRun(AppContext.getContext(), startServiceTask);
            }
        }
    }

    /**
     * Unknown ids are logged and return false; otherwise the handle's own pause result is
     * returned.
     */
    public Boolean pauseTask(String taskId){
        ReceiveHandle handle = ReceiveHandleRegistry.getInstance().getTask(taskId);
        if(handle == null) {
            Logger.warn(this, "request pause but not exist %s", new Object[]{taskId});
            return Boolean.valueOf(false);
        } else {
            return handle.pause();
        }
    }

    /**
     * Same lookup as pauseTask, returning the handle's cancel result.
     */
    public Boolean cancelTask(String taskId){
        ReceiveHandle handle = ReceiveHandleRegistry.getInstance().getTask(taskId);
        if(handle == null) {
            Logger.warn(this, "request cancel but not exist %s", new Object[]{taskId});
            return Boolean.valueOf(false);
        } else {
            return handle.cancel();
        }
    }

    /**
     * Returns null when either argument is empty. Otherwise it returns the id from
     * FileUtils2.generateId with type first, the same call getTaskStatus and startTaskByPath use,
     * so an id from here matches theirs.
     */
    public String resolvePath(String fileName, String type){
        if(TextUtils.isEmpty(type)) {
            return null;
        } else if(TextUtils.isEmpty(fileName)) {
            return null;
        } else {
           return FileUtils2.generateId(type, fileName);
        }
    }

    /**
     * A SenderTask in NotificationQueue answers from its own counters; any other id is passed to
     * the ServiceController.
     */
    public long getUploadedLength(String taskId) {
        SenderTask task = NotificationQueue.getInstance().getTask(taskId);
        long currentOffset = task == null?ServiceController.getInstance().getUploadedLength(taskId):task.getSoFarBytes();
        return currentOffset;
    }

    /**
     * Uses the same local-then-service lookup as getUploadedLength.
     */
    public long getTotalLength(String taskId){
        SenderTask task = NotificationQueue.getInstance().getTask(taskId);
        long totalLength = task == null?ServiceController.getInstance().getTotalLength(taskId):task.getTotalBytes();
        return totalLength;
    }

    /**
     * The status comes from the local SenderTask or from the service. When that status is 0, file
     * checking is enabled and a file exists at the path held in type, -3 is returned instead.
     */
    public byte getTaskStatus(String fileName, String type){
        String taskId = FileUtils2.generateId(type, fileName);
        SenderTask task = NotificationQueue.getInstance().getTask(taskId);
        byte status = task == null?ServiceController.getInstance().getStatus(taskId):task.getStatus();
        if(type != null && status == 0 && FileUtils2.isFileCheckEnabled(AppContext.getContext())) {
            File file = new File(type);
            if(file.exists()) {
                status = -3;
            }
        }
        return status;
    }

    /**
     * Builds the id as resolvePath does, but without its empty checks, and hands it to startTask.
     */
    public String startTaskByPath(String fileName, String type, Peer peer) {
        String pathTaskId = FileUtils2.generateId(type, fileName);
        return this.startTask(pathTaskId, peer);
    }

    /**
     * Attaches the peer to the handle registered under taskId and returns that handle's id.
     */
    public String startTask(String taskId, Peer peer){
        ReceiveHandle handle = ReceiveHandleRegistry.getInstance().getTask(taskId);
        handle.setPeer(peer);
        return handle.getTaskId();
    }

    /**
     * Ignores its arguments, logs a warning and always returns true.
     */
    public boolean deprecatedNoOp(String pathTaskId, String fileName, long fileLength){
        Logger.warn(this, "If you invoked this method, please remove it directly feel free, it doesn\'t need any longer");
        return true;
    }

    public void setForeground(boolean isForeground){
        ServiceController.getInstance().setForeground(isForeground);
    }

    public void setForegroundNotification(int startId, Notification notification){
        ServiceController.getInstance().setForegroundNotification(startId, notification);
    }

    /**
     * Binds only when the service is not connected; stopService unbinds only when it is connected.
     */
    public void startService(){
        if (!isServiceRunning()){
            ServiceController.getInstance().bind(AppContext.getContext());
        }
    }

    public void stopService(){
        if (isServiceRunning()){
            ServiceController.getInstance().unbind(AppContext.getContext());
        }
    }

    /**
     * Stops the service and returns true only when it is connected, NotificationQueue is empty and
     * the service reports idle; otherwise it does nothing and returns false.
     */
    public boolean restartService(){
        if(this.isServiceRunning() && NotificationQueue.getInstance().isEmpty() && ServiceController.getInstance().isIdle()) {
            this.stopService();
            return true;
        } else {
            return false;
        }
    }

    public boolean isServiceRunning(){
        return ServiceController.getInstance().isConnected();
    }

    /**
     * Called by init after the dispatcher is created; it throws IllegalStateException when
     * FileShareManager has no config.
     */
    private void checkInitialized(){
        if(FileShareManager.getInstance().getConfig() == null) {
            throw new IllegalStateException(NOT_INITIALIZED_MESSAGE);
        }
    }

    public SendTaskDispatcher getDispatcher() {
        return this.dispatcher;
    }
}
