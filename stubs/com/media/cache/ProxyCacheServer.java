// Stand-in for AndroidVideoCache's HttpProxyCacheServer. No local HTTP proxy: getProxyUrl hands back the cached file's
// URI when the source is cached, else the source URL itself while the source is fetched into the cache in the background
// (file names from the caller's generator, least recently used files dropped beyond the maximum size).
package com.media.cache;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ProxyCacheServer {
    private final File cacheRoot;
    private final FileNameGenerator fileNameGenerator;
    private final long maxCacheSize;
    private final Map<String, List<ProxyCacheListener>> listeners = new HashMap<>();
    private final Set<String> fetching = new HashSet<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    protected ProxyCacheServer(File cacheRoot, FileNameGenerator fileNameGenerator, long maxCacheSize) {
        this.cacheRoot = cacheRoot;
        this.fileNameGenerator = fileNameGenerator;
        this.maxCacheSize = maxCacheSize;
    }

    public String getProxyUrl(String url) {
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            return url;
        }
        File file = new File(cacheRoot, fileNameGenerator.generate(url));
        if (file.exists()) {
            file.setLastModified(System.currentTimeMillis());
            return Uri.fromFile(file).toString();
        }
        synchronized (this) {
            if (fetching.add(url)) {
                // One background download per URL at a time, while the player streams the same
                // source on its own, so the data is fetched twice; the library's local proxy
                // fetches it once and feeds the player from the cache.
                new Thread(() -> fetch(url, file), "video-cache").start();
            }
        }
        return url;
    }

    public synchronized void registerListener(ProxyCacheListener listener, String url) {
        List<ProxyCacheListener> list = listeners.get(url);
        if (list == null) {
            list = new ArrayList<>();
            listeners.put(url, list);
        }
        list.add(listener);
    }

    public synchronized void unregisterListener(ProxyCacheListener listener) {
        for (List<ProxyCacheListener> list : listeners.values()) {
            list.remove(listener);
        }
    }

    private void fetch(String url, File file) {
        File part = new File(file.getPath() + ".download");
        try {
            cacheRoot.mkdirs();
            URLConnection connection = new URL(url).openConnection();
            long total = connection.getContentLengthLong();
            long done = 0;
            int reported = -1;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    int percent = total > 0 ? (int) (done * 100 / total) : 0;
                    if (percent != reported) {
                        reported = percent;
                        report(part, url, percent);
                    }
                }
            }
            if (part.renameTo(file)) {
                report(file, url, 100);
                trim();
            }
        } catch (IOException e) {
            // A failed download is dropped without telling the listeners, and the next getProxyUrl
            // call starts over from byte zero; the library keeps the partial cache file and
            // carries on from it.
            part.delete();
        } finally {
            synchronized (this) {
                fetching.remove(url);
            }
        }
    }

    private void report(File file, String url, int percent) {
        mainHandler.post(() -> {
            List<ProxyCacheListener> list;
            synchronized (this) {
                list = listeners.containsKey(url) ? new ArrayList<>(listeners.get(url)) : new ArrayList<>();
            }
            for (ProxyCacheListener listener : list) {
                listener.onCacheAvailable(file, url, percent);
            }
        });
    }

    private synchronized void trim() {
        File[] files = cacheRoot.listFiles((dir, name) -> !name.endsWith(".download"));
        if (files == null) {
            return;
        }
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        long size = 0;
        for (File f : files) {
            size += f.length();
        }
        for (int i = 0; i < files.length && size > maxCacheSize; i++) {
            size -= files[i].length();
            files[i].delete();
        }
    }
}
