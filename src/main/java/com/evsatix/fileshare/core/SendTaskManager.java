/*
 * Turns a request to send a file to a neighbor into a stored send task split into byte ranges,
 * then hands it to TaskScheduler. sendFile hashes the file, derives the task id from the neighbor
 * pid and the MD5, reuses or creates the stored task and its parts, saves them, tells TaskListener
 * objects and submits a SenderTask2. Status queries read the stored task through SendTaskDao,
 * while run state, pause and cancel go to TaskScheduler. Creating this singleton also creates the
 * TaskScheduler singleton, which builds its thread pool.
 */
package com.evsatix.fileshare.core;

import android.text.TextUtils;

import com.evsatix.fileshare.database.SendPartThreadDao;
import com.evsatix.fileshare.database.SendPartThreadStore;
import com.evsatix.fileshare.database.SendTaskDao;
import com.evsatix.fileshare.database.SqliteSendTaskDao;
import com.evsatix.fileshare.protocol.model.Neighbor;
import com.evsatix.fileshare.protocol.model.SendPartThreadModel;
import com.evsatix.fileshare.protocol.model.SendTaskModel;
import com.evsatix.fileshare.sender.SenderManager;
import com.evsatix.fileshare.sender.SenderTask2;
import com.evsatix.fileshare.util.AppContext;
import com.evsatix.fileshare.util.FileHashUtils;
import com.evsatix.fileshare.util.FileUtils2;
import com.evsatix.fileshare.util.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 发送任务
 *
 */
public class SendTaskManager implements TaskFilter {

    private final SendTaskDao taskDao = SqliteSendTaskDao.getInstance();
    private final SendPartThreadStore partDao = SendPartThreadDao.getInstance();

    public static SendTaskManager getInstance() {
        return InstanceHolder.instance;
    }

    private static final class InstanceHolder {
        private static final SendTaskManager instance = new SendTaskManager();
    }

    private SendTaskManager() {
        TaskScheduler.getInstance();
    }

    /**
     * Calls run one at a time, so two requests for the same file and neighbor, which share a task
     * id, cannot interleave their lookups and part inserts here.
     */
    public synchronized void sendFile(Neighbor neighbor, String path, String fileName, int type, int connectTimeout, int socketTimeout) {
        try {
            boolean newTask = false;

            String md5 = FileHashUtils.computeMd5(path);
            // The same file sent to the same neighbor gives the same id, so a resend picks up the
            // stored task and its parts.
            String taskId = FileUtils2.buildTaskId(neighbor.getPid(), md5);
            if (AppContext.isFileMissing(path)) {
                if (Logger.enabled) {
                    Logger.debug(this, "send file not exit %s", taskId);
                }
                return;
            }

            // An existing task keeps its id, MD5 and neighbor, but its path, name, type, date and
            // session id are refreshed below.
            SendTaskModel taskModel = taskDao.findById(taskId);
            if (taskModel == null) {
                newTask = true;
                taskModel = new SendTaskModel(taskId, path, fileName, md5, type, neighbor.getPid(), (byte) 1, System.currentTimeMillis(), SenderManager.getInstance() != null ? SenderManager.getInstance().getLinkAddress() : null);
            }
            taskModel.setPath(path);
            taskModel.setFileName(fileName);
            taskModel.setType(type);
            taskModel.setDate(System.currentTimeMillis());
            taskModel.setSesssionId(SenderManager.getInstance() != null ? SenderManager.getInstance().getLinkAddress() : null);

            List<SendPartThreadModel> parts = partDao.listByTaskId(taskId);
            // Parts are made only when none are stored, so a resumed task keeps its saved offsets.
            if (parts == null || parts.isEmpty()) {
                parts = new ArrayList<>();
                // Files of 50 MB and more take their part count from the config's maxRetry field.
                int partCount = FileShareManager.getInstance().getConfig().maxRetry;
                long length = new File(path).length();
                // files up to 20 MB go in one part, files under 50 MB in two
                if (length <= 20971520L) {
                    partCount = 1;
                } else if (length > 10485760L && length < 52428800L) {
                    partCount = 2;
                }
                for (int i = 0; i < partCount; i++) {
                    // Each part covers length / partCount bytes, and the last runs to the end of
                    // the file to take the remainder. Example: a 31457280-byte file gets two
                    // parts, 0 to 15728640 and 15728640 to 31457280.
                    long blockSize = length / partCount;
                    long startOffset = blockSize * i;
                    long endOffset = i == partCount - 1 ? length : startOffset + blockSize;

                    SendPartThreadModel part = new SendPartThreadModel(taskId + "_" + i, taskModel.getId(), path, md5,
                            startOffset,
                            fileName,
                            endOffset,
                            (byte) 1,
                            type,
                            neighbor.getPid(),
                            System.currentTimeMillis());
                    parts.add(part);
                }
                // A failed insert is only logged; the parts stay in memory and the send goes
                // ahead.
                try {
                    partDao.insertAll(parts);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (parts == null || parts.isEmpty()) {
                return;
            }
            taskDao.save(taskModel);


            // Marks the target online in StatusStore, keyed by the task's imei and MD5, before
            // listeners hear of the task.
            StatusStore.getInstance().markOnline(taskModel.getImei(), taskModel.getMd5());

            for (TaskListener listener : listeners) {
                listener.onTaskChanged(newTask, taskModel);
            }
            // The sender task is built and submitted only after the task is saved and listeners
            // are told.
            SenderTask2 task2 = createSendTask(neighbor, taskModel, connectTimeout, socketTimeout);
            TaskScheduler.getInstance().submitTask(task2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public SenderTask2 createSendTask(Neighbor neighbor, SendTaskModel task, int connectTimeout, int socketTimeout) {
        return new SenderTask2(neighbor, task, connectTimeout, socketTimeout);
    }

    /**
     * True only when the stored task exists and the scheduler reports it active; the stored status
     * only decides whether a warning is logged for an unfinished task missing from the pool.
     */
    public boolean isTaskRunning(String taskId) {
        boolean taskRunning = false;

        if (!TextUtils.isEmpty(taskId)) {
            SendTaskModel taskModel = SqliteSendTaskDao.getInstance().queryById(taskId);
            if (taskModel != null) {
                boolean taskRun = TaskScheduler.getInstance().isTaskRunning(taskId);
                if (StateRules.isNegative(taskModel.getStatus())) {
                    taskRunning = taskRun;
                } else {
                    if (!taskRun) {
                        Logger.warn(this, "%s status is[%s](not finish) & but not in the pool", taskModel.getId(), taskModel.getStatus());
                    }
                    taskRunning = taskRun;
                }
            }

        }

        return taskRunning;
    }


    /**
     * Always returns true; an id the scheduler does not hold is passed through with no effect.
     */
    public boolean cancelTask(String taskId) {
        if (Logger.enabled) {
            Logger.debug(this, "paused %s", taskId);
        }
        TaskScheduler.getInstance().cancelTask(taskId);


        return true;
    }

    public boolean pauseTask(String taskId) {
        if (Logger.enabled) {
            Logger.debug(this, "paused %s", taskId);
        }

        TaskScheduler.getInstance().pauseTask(taskId);

        return true;
    }


    public void cancelAll() {
        TaskScheduler.getInstance().cancelAll();
    }

    public void pauseAll() {
        TaskScheduler.getInstance().pauseAll();
    }

    /**
     * A missing task reports 0, as do getFileLength and getTaskStatus.
     */
    public long getFinishedBytes(String taskId) {
        long process = 0;

        SendTaskModel task = taskDao.findById(taskId);

        return task == null ? process : task.getFinished();
    }

    public long getFileLength(String taskId) {
        long length = 0;

        SendTaskModel task = taskDao.findById(taskId);

        return task == null ? length : task.getLength();
    }

    public byte getTaskStatus(String taskId) {
        byte status = 0;

        SendTaskModel task = taskDao.findById(taskId);

        return task == null ? status : task.getStatus();
    }

    /**
     * getTaskCount also rebuilds the scheduler's task map before counting.
     */
    public boolean isIdle() {
        return TaskScheduler.getInstance().getTaskCount() <=0;
    }

    /**
     * Same rule as isTaskRunning, applied to a task already in hand without a database lookup.
     */
    @Override
    public boolean accept(SendTaskModel task) {
        boolean taskRunning = false;

        if (task != null) {
            boolean taskRun = TaskScheduler.getInstance().isTaskRunning(task.getId());
            if (StateRules.isNegative(task.getStatus())) {
                taskRunning = taskRun;
            } else {
                if (!taskRun) {
                    Logger.warn(this, "%s status is[%d](not finish) & but not in the pool", task.getId(), task.getStatus());
                }
                taskRunning = taskRun;
            }

        }

        return taskRunning;
    }

    /**
     * Replaces any registered listener of the same class, keeping one per class.
     */
    public void addListener(TaskListener listener) {
        if (listener != null) {
            for (TaskListener l : listeners) {
                if (TextUtils.equals(listener.getClass().getName(), l.getClass().getName())) {
                    listeners.remove(l);
                }
            }
            listeners.add(listener);
        }
    }

    private CopyOnWriteArrayList<TaskListener> listeners = new CopyOnWriteArrayList<>();

    public void removeListener(TaskListener listener) {
        if (listener != null) {
            for (TaskListener l : listeners) {
                if (TextUtils.equals(listener.getClass().getName(), l.getClass().getName())) {
                    listeners.remove(l);
                }
            }
        }
    }


    public interface TaskListener {
        void onTaskChanged(boolean newTask, SendTaskModel task);
    }
}
