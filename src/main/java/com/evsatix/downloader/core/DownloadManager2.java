/*
 * Keeps three views of the downloads in step: tasks, the saved records by id; waiting and running,
 * the live queue; and DownloadInfoManager, the registry of infos that are waiting or running.
 * enqueue registers and queues an info, schedule starts one DownloadRunner thread per info while
 * fewer than coreNum run, and each runner reports back through update and finish. Every status
 * change passes through update, which copies the info into its record and rewrites the JSON file;
 * init must come before any saving, and nothing runs until start.
 */
package com.evsatix.downloader.core;

import android.content.Context;

import com.evsatix.downloader.entity.DownloadInfo;
import com.evsatix.downloader.model.DownloadTask;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 下载管理：任务队列（同时最多 coreNum 个），任务列表保存在 files/downloader_tasks.json
 * 状态值沿用 FileDownloader：1 等待，6 开始，2 已连接，3 下载中，5 重试，-1 错误，-2 暂停，-3 完成
 */
public class DownloadManager2 {
    private static DownloadManager2 instance;
    /**
     * Insertion order is the order of the list getters and of the saved file.
     */
    private final Map<Integer, DownloadTask> tasks = new LinkedHashMap<>();
    private final LinkedList<DownloadInfo> waiting = new LinkedList<>();
    private final List<DownloadInfo> running = new ArrayList<>();
    private DownloaderConfigBuilder config = new DownloaderConfigBuilder.Builder().build();
    private Context context;
    private File store;
    private boolean started;

    public static synchronized DownloadManager2 getInstance() {
        if (instance == null) {
            instance = new DownloadManager2();
        }
        return instance;
    }

    public synchronized void init(Context context, DownloaderConfigBuilder config) {
        this.context = context.getApplicationContext();
        this.config = config;
        store = new File(context.getFilesDir(), "downloader_tasks.json");
        // load empties tasks first, so records added before init are dropped.
        load();
    }

    public Context getContext() {
        return context;
    }

    public synchronized void start() {
        started = true;
        schedule();
    }

    public DownloadInfo newTask(String name) {
        return new DownloadInfo(this, name);
    }

    public int enqueue(DownloadInfo info) {
        // The id depends only on url and path: the same pair reuses its record and is refused
        // while it is live, and a new path makes a new record.
        int id = (info.getUrl() + info.getPath()).hashCode();
        info.setId(id);
        synchronized (this) {
            // A live info means this id is waiting or running, so the new info is not queued and
            // only onWarn fires.
            if (DownloadInfoManager.getInstance().getInfo(id) == null) {
                DownloadTask task = tasks.get(id);
                if (task == null) {
                    task = new DownloadTask(info);
                    tasks.put(id, task);
                } else if (info.getTitle() == null) {
                    info.setTitle(task.getName());
                } else {
                    task.setName(info.getTitle());
                }
                // Clears an error code or deleted-file mark left from earlier runs.
                task.setSubStatus(0);
                // Starts from the record's last size and progress; the runner replaces both once
                // it has connected.
                info.setFileSize(task.getTotal());
                info.setSoFarBytes(task.getDownloaded());
                DownloadInfoManager.getInstance().put(info);
                waiting.add(info);
                update(info, (byte) 1);
                info.getListener().onPending(info, info.getFileSize(), info.getSoFarBytes());
                schedule();
                return id;
            }
        }
        info.getListener().onWarn(info);
        return id;
    }

    private synchronized void schedule() {
        // finish and checkTask call this again, so a freed or added slot is filled at once.
        while (started && running.size() < config.getCoreNum() && !waiting.isEmpty()) {
            DownloadInfo info = waiting.removeFirst();
            running.add(info);
            new Thread(new DownloadRunner(this, info), "Downloader-" + info.getId()).start();
        }
    }

    synchronized void update(DownloadInfo info, byte status) {
        info.setStatus(status);
        // Speed is kept only in status 3 (downloading); any other status zeroes it on the info and
        // nulls it in the record.
        if (status != 3) {
            info.setSpeed(0);
        }
        DownloadTask task = tasks.get(info.getId());
        if (task != null) {
            task.setStatus(status);
            task.setTotalBytes(info.getFileSize());
            task.setSoFarBytes(info.getSoFarBytes());
            task.setSpeed(status == 3 ? String.valueOf(info.getSpeed()) : null);
            // Every change, progress ticks included, rewrites the whole file under this lock.
            save();
        }
    }

    synchronized void finish(DownloadInfo info) {
        // Called once as each runner thread ends, freeing its slot.
        running.remove(info);
        DownloadInfoManager.getInstance().remove(info);
        schedule();
    }

    public void pause(int id) {
        DownloadInfo info;
        synchronized (this) {
            info = DownloadInfoManager.getInstance().getInfo(id);
            if (info == null) {
                return;
            }
            info.setPaused(true);
            // A waiting info has no runner to report the pause, so it is marked, announced and
            // unregistered here; a running one keeps only the flag, and its runner stops and
            // reports the pause itself.
            if (!waiting.remove(info)) {
                return;
            }
            update(info, (byte) -2);
        }
        info.getListener().onPaused(info, info.getFileSize(), info.getSoFarBytes());
        DownloadInfoManager.getInstance().remove(info);
    }

    public void pauseAll() {
        for (DownloadInfo info : DownloadInfoManager.getInstance().getAll()) {
            pause(info.getId());
        }
    }

    /**
     * 删除任务记录与未完成的临时文件
     */
    public void deleteTask(int id) {
        DownloadTask task;
        synchronized (this) {
            // With the record gone, a runner still working on this id updates only its info, and
            // the paused flag stops it at its next read.
            task = tasks.remove(id);
            DownloadInfo info = DownloadInfoManager.getInstance().getInfo(id);
            if (info != null) {
                info.setPaused(true);
                if (waiting.remove(info)) {
                    DownloadInfoManager.getInstance().remove(info);
                }
            }
            save();
        }
        // A completed task has no .temp file; the downloaded target is not deleted in any case.
        if (task != null && task.getStatus() != -3) {
            DownloadRunner.deletePartial(task.getPathType(), task.getPath(), task.getPathUri());
        }
    }

    public synchronized byte getStatus(int id, String path) {
        DownloadInfo info = DownloadInfoManager.getInstance().getInfo(id);
        if (info != null) {
            return info.getStatus();
        }
        DownloadTask task = tasks.get(id);
        if (task != null) {
            return task.getStatus();
        }
        // With no live info and no record, an existing file at path counts as complete (-3), else
        // 0.
        return path != null && new File(path).exists() ? (byte) -3 : 0;
    }

    public synchronized List<DownloadTask> getAllTasks() {
        List<DownloadTask> list = new ArrayList<>();
        for (DownloadTask task : tasks.values()) {
            list.add(copy(task));
        }
        return list;
    }

    /**
     * 列表给出任务记录的副本：界面改动列表中的任务（如完成广播里的大小 0）不写回记录
     */
    private static DownloadTask copy(DownloadTask task) {
        // A JSON round trip makes a deep copy; only the fields Gson serializes carry over.
        return new Gson().fromJson(new Gson().toJson(task), DownloadTask.class);
    }

    /**
     * 已完成的任务，本地文件已删除的子状态为 2
     */
    public synchronized List<DownloadTask> getFinishedTasks() {
        List<DownloadTask> list = new ArrayList<>();
        for (DownloadTask task : tasks.values()) {
            if (task.getStatus() == -3) {
                // Refreshed on the stored record at every call, not just on the copy.
                task.setSubStatus(DownloadRunner.targetExists(task.getPathType(), task.getPath(), task.getPathUri()) ? 0 : 2);
                list.add(copy(task));
            }
        }
        return list;
    }

    public synchronized List<DownloadTask> getUnfinishedTasks() {
        List<DownloadTask> list = new ArrayList<>();
        for (DownloadTask task : tasks.values()) {
            if (task.getStatus() != -3) {
                list.add(copy(task));
            }
        }
        return list;
    }

    public synchronized List<DownloadTask> getDownloadingTasks() {
        List<DownloadTask> list = new ArrayList<>();
        for (DownloadInfo info : running) {
            DownloadTask task = tasks.get(info.getId());
            if (task != null) {
                list.add(copy(task));
            }
        }
        return list;
    }

    public List<DownloadTask> getRunningTasks() {
        return getDownloadingTasks();
    }

    /**
     * 按 destFileId 或下载地址查找任务
     */
    public synchronized DownloadTask getTask(String key) {
        // Returns the stored record, not a copy, and the first match in insertion order; a null
        // key throws.
        for (DownloadTask task : tasks.values()) {
            if (key.equals(task.getDestFileId()) || key.equals(task.getUrl())) {
                return task;
            }
        }
        return null;
    }

    public boolean hasTask(String key) {
        return getTask(key) != null;
    }

    /**
     * 是否有同名的未完成任务
     */
    public synchronized boolean isInQueue(String name) {
        for (DownloadTask task : tasks.values()) {
            if (task.getStatus() != -3 && name != null && name.equals(task.getName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 更改同时下载数，数值有效时返回 true
     */
    public synchronized boolean checkTask(int coreNum) {
        if (coreNum < 1) {
            return false;
        }
        // A fresh config with only this core number replaces the one from init; raising it lets
        // schedule start waiting tasks now, and lowering it stops none that are running.
        config = new DownloaderConfigBuilder.Builder().setCoreNum(coreNum).build();
        schedule();
        return true;
    }

    public synchronized void setErrorCode(int id, int errorCode) {
        DownloadTask task = tasks.get(id);
        if (task != null) {
            task.setSubStatus(errorCode);
            save();
        }
    }

    private void load() {
        tasks.clear();
        if (!store.exists()) {
            return;
        }
        try (Reader reader = new InputStreamReader(new FileInputStream(store), "UTF-8")) {
            DownloadTask[] list = new Gson().fromJson(reader, DownloadTask[].class);
            for (DownloadTask task : list) {
                // The task then shows as paused (-2); enqueue must be called to resume it.
                if (task.getStatus() > 0) {//上次退出时仍在等待或下载中
                    task.setStatus((byte) -2);
                }
                tasks.put(task.getId(), task);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void save() {
        if (store == null) {
            return;
        }
        // The full list goes to a side file first and replaces the store by rename, so a failed
        // write leaves the previous file in place.
        File temp = new File(store.getPath() + ".tmp");
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(temp), "UTF-8")) {
            new Gson().toJson(tasks.values().toArray(new DownloadTask[0]), writer);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        temp.renameTo(store);
    }
}
