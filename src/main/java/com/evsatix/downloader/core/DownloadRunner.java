/*
 * download asks the server to resume from the length of the .temp file, streams into that file and
 * renames it to the target, on a plain path or in a document tree. run repeats download up to the
 * retry count and ends with one status (complete, paused or error), then calls finish so the
 * manager can start the next task. The static helpers find, measure and delete the partial and
 * target files, for DownloadManager2 as well.
 */
package com.evsatix.downloader.core;

import android.content.Context;
import android.support.v4.provider.DocumentFile;

import com.evsatix.downloader.entity.DownloadInfo;
import com.evsatix.downloader.util.DocumentUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 单个任务的下载线程：断点续传（Range）、失败重试、按间隔回调进度
 */
class DownloadRunner implements Runnable {
    static final String TEMP_SUFFIX = ".temp";
    private final DownloadManager2 manager;
    private final DownloadInfo info;
    private final DownloadListener listener;

    DownloadRunner(DownloadManager2 manager, DownloadInfo info) {
        this.manager = manager;
        this.info = info;
        listener = info.getListener();
    }

    @Override
    public void run() {
        for (int retry = 0; ; retry++) {
            try {
                if (download()) {
                    manager.update(info, (byte) -3);
                    listener.onCompleted(info);
                } else {
                    paused();
                }
                break;
            } catch (Exception e) {
                // A failure once the paused flag is set is reported as a pause.
                if (info.isPaused()) {
                    paused();
                    break;
                }
                // With a retry count of 2, passes 0, 1 and 2 run and the third failure becomes the
                // error; a count of 0 means a single pass.
                if (retry >= info.getRetryCount()) {
                    manager.update(info, (byte) -1);
                    listener.onError(info, e);
                    break;
                }
                // The next pass starts at once and resumes from what this pass wrote.
                manager.update(info, (byte) 5);
            }
        }
        manager.finish(info);
    }

    private void paused() {
        manager.update(info, (byte) -2);
        listener.onPaused(info, info.getFileSize(), info.getSoFarBytes());
    }

    private boolean download() throws IOException {
        manager.update(info, (byte) 6);
        long done = partialLength(info.getPathType(), info.getPath(), info.getPathUri());
        HttpURLConnection conn = (HttpURLConnection) new URL(info.getUrl()).openConnection();
        try {
            conn.setConnectTimeout(info.getConnectTimeout());
            conn.setReadTimeout(info.getReadTimeout());
            if (done > 0) {
                // For example, 5000 bytes on disk sends bytes=5000-.
                conn.setRequestProperty("Range", "bytes=" + done + "-");
            }
            int code = conn.getResponseCode();
            // A 200 reply means the range was ignored and the whole file follows, so done resets
            // and the output is truncated, not appended.
            if (code == HttpURLConnection.HTTP_OK) {
                done = 0;
            } else if (code != HttpURLConnection.HTTP_PARTIAL) {
                // Any other reply fails this pass into the retry loop.
                throw new IOException("HTTP " + code + " " + info.getUrl());
            }
            long length = conn.getContentLengthLong();
            // Content-Length counts only what remains: 5000 bytes on disk plus 3000 left gives
            // 8000; an unknown length gives -1.
            long total = length < 0 ? -1 : done + length;
            info.setFileSize(total);
            info.setSoFarBytes(done);
            manager.update(info, (byte) 2);
            listener.onConnected(info, info.getPath(), done == 0, total, done);
            try (InputStream in = conn.getInputStream(); OutputStream out = openOutput(done > 0)) {
                byte[] buffer = new byte[8192];
                long lastTime = System.currentTimeMillis();
                long lastBytes = done;
                int n;
                // The flag is checked before each read, so a pause stops the transfer within one
                // buffer once the current read returns.
                while (!info.isPaused() && (n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    info.setSoFarBytes(done);
                    long now = System.currentTimeMillis();
                    // Progress is saved and reported at most once per interval, since each update
                    // rewrites the task file.
                    if (now - lastTime >= info.getProgressInterval()) {
                        // Speed is in KB/s over the interval: 512000 bytes in 500 ms is 512000 *
                        // 1000 / 1024 / 500 = 1000; max(1, ...) avoids a zero divisor.
                        info.setSpeed((int) ((done - lastBytes) * 1000 / 1024 / Math.max(1, now - lastTime)));
                        lastTime = now;
                        lastBytes = done;
                        manager.update(info, (byte) 3);
                        listener.onProgress(info, total, done);
                    }
                }
            }
            // The .temp file stays for the next resume.
            if (info.isPaused()) {
                return false;
            }
            // With a known length a short stream is an error; the .temp file stays, so a retry
            // resumes from it.
            if (total >= 0 && done != total) {
                throw new IOException("Incomplete download " + done + "/" + total);
            }
            // The byte count becomes the size, also when the length was unknown (-1).
            info.setFileSize(done);
            moveToTarget();
            return true;
        } finally {
            conn.disconnect();
        }
    }

    private OutputStream openOutput(boolean append) throws IOException {
        if (info.getPathType() == DownloadStatus.TYPE_DOCUMENT) {
            DocumentFile root = DocumentUtil.getDocumentFile(info.getPathUri());
            if (root == null) {
                throw new IOException("No access to " + info.getPathUri());
            }
            // The partial file sits in the same document folder as the target, named with the
            // target's file name plus .temp, and is created as octet-stream when missing.
            String name = DocumentUtil.getFileName(info.getPath()) + TEMP_SUFFIX;
            DocumentFile doc = root.findFile(name);
            if (doc == null) {
                doc = root.createFile("application/octet-stream", name);
            }
            if (doc == null) {
                throw new IOException("Cannot create " + name);
            }
            Context context = manager.getContext();
            // Mode wa appends for a resume; wt truncates for a fresh start.
            return context.getContentResolver().openOutputStream(doc.getUri(), append ? "wa" : "wt");
        }
        File temp = new File(info.getPath() + TEMP_SUFFIX);
        temp.getParentFile().mkdirs();
        return new FileOutputStream(temp, append);
    }

    private void moveToTarget() throws IOException {
        String path = info.getPath();
        if (info.getPathType() == DownloadStatus.TYPE_DOCUMENT) {
            DocumentFile target = document(info.getPathUri(), path, "");
            // An existing target fails the move unless overwrite is set and the delete succeeds.
            if (target != null && (!info.isOverwrite() || !target.delete())) {
                throw new IOException("File exists: " + path);
            }
            DocumentFile temp = document(info.getPathUri(), path, TEMP_SUFFIX);
            // A rename inside the folder takes only the file name.
            if (temp == null || !temp.renameTo(DocumentUtil.getFileName(path))) {
                throw new IOException("Cannot rename " + path + TEMP_SUFFIX);
            }
        } else {
            File target = new File(path);
            if (target.exists() && (!info.isOverwrite() || !target.delete())) {
                throw new IOException("File exists: " + path);
            }
            if (!new File(path + TEMP_SUFFIX).renameTo(target)) {
                throw new IOException("Cannot rename " + path + TEMP_SUFFIX);
            }
        }
    }

    static DocumentFile document(String pathUri, String path, String suffix) {
        DocumentFile root = DocumentUtil.getDocumentFile(pathUri);
        // Null when pathUri gives no document root or the folder has no file of that name.
        return root == null ? null : root.findFile(DocumentUtil.getFileName(path) + suffix);
    }

    static long partialLength(int pathType, String path, String pathUri) {
        if (pathType == DownloadStatus.TYPE_DOCUMENT) {
            DocumentFile doc = document(pathUri, path, TEMP_SUFFIX);
            return doc == null ? 0 : doc.length();
        }
        // File.length is 0 for a missing file, so no .temp file means a fresh start.
        return new File(path + TEMP_SUFFIX).length();
    }

    static void deletePartial(int pathType, String path, String pathUri) {
        if (pathType == DownloadStatus.TYPE_DOCUMENT) {
            DocumentFile doc = document(pathUri, path, TEMP_SUFFIX);
            if (doc != null) {
                doc.delete();
            }
        } else {
            new File(path + TEMP_SUFFIX).delete();
        }
    }

    static boolean targetExists(int pathType, String path, String pathUri) {
        if (pathType == DownloadStatus.TYPE_DOCUMENT) {
            return document(pathUri, path, "") != null;
        }
        return new File(path).exists();
    }
}
