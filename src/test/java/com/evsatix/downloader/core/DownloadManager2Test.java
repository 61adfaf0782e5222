/*
 * Runs DownloadManager2 against a local HTTP server that streams a fixed 64 KB body slowly and
 * honours open-ended byte ranges, then checks callbacks, file contents and stored task state. Each
 * test builds managers through newManager and starts tasks with a Recorder listener. It waits on
 * the recorder's latches, then on awaitIdle until DownloadInfoManager holds no entries. Every
 * recorder writes into one shared event list, tagged by task name, and the server logs each Range
 * header, so tests can check ordering across tasks and where a resumed download restarted.
 */
package com.evsatix.downloader.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.evsatix.downloader.entity.DownloadInfo;
import com.evsatix.downloader.model.DownloadTask;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DownloadManager2Test {
    /**
     * Static, but refilled in every setUp from a fixed seed, so each run serves the same bytes the
     * assertions compare against.
     */
    private static final byte[] BODY = new byte[64 * 1024];
    private final List<String> events = Collections.synchronizedList(new ArrayList<String>());
    /**
     * One entry per request: the Range header, or "null" through String.valueOf when it is absent.
     */
    private final List<String> ranges = Collections.synchronizedList(new ArrayList<String>());
    private HttpServer server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        new Random(7).nextBytes(BODY);
        context = RuntimeEnvironment.getApplication();
        // Port 0 lets the system pick a free port, and url() reads it back from the bound address.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::serve);
        // A cached pool lets slow responses for different tasks run side by side.
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /** Serves BODY in slow 4 KB chunks, honouring "Range: bytes=N-". */
    private void serve(HttpExchange exchange) throws java.io.IOException {
        String range = exchange.getRequestHeaders().getFirst("Range");
        ranges.add(String.valueOf(range));
        // Stripping every non-digit turns "bytes=12288-" into 12288, so only the open-ended form
        // parses to a start offset.
        int start = range == null ? 0 : Integer.parseInt(range.replaceAll("\\D", ""));
        // A ranged request gets 206 and only the remaining bytes, e.g. 65536 - 12288 = 53248.
        exchange.sendResponseHeaders(range == null ? 200 : 206, BODY.length - start);
        try (OutputStream out = exchange.getResponseBody()) {
            for (int i = start; i < BODY.length; i += 4096) {
                out.write(BODY, i, Math.min(4096, BODY.length - i));
                out.flush();
                // 16 chunks at 10 ms each make a full download take about 160 ms, which leaves
                // time for a pause to land mid-way.
                Thread.sleep(10);
            }
        } catch (InterruptedException | java.io.IOException ignored) {
        }
    }

    private DownloadManager2 newManager(int coreNum) {
        DownloadManager2 manager = new DownloadManager2();
        manager.init(context, new DownloaderConfigBuilder.Builder().setCoreNum(coreNum).build());
        manager.start();
        return manager;
    }

    private String url(String name) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/" + name;
    }

    private String path(String name) {
        return new File(context.getFilesDir(), "Download/" + name).getPath();
    }

    private Recorder start(DownloadManager2 manager, String name) {
        Recorder recorder = new Recorder(name);
        // The recorder is named after the file, so eventsOf(name) later picks out this task's
        // events.
        manager.newTask(name).setUrl(url(name)).setPath(path(name)).setProgressInterval(20)
                .setRetryCount(1).setOverwrite(true).setListener(recorder).start();
        return recorder;
    }

    private static void awaitIdle() throws InterruptedException {
        // Polls at most 500 times at 10 ms, about 5 seconds, and returns silently if entries
        // remain, so a later assertion reports the failure.
        for (int i = 0; i < 500 && DownloadInfoManager.getInstance().getAll().length > 0; i++) {
            Thread.sleep(10);
        }
    }

    /** Events of one task, repeated progress calls folded into one. */
    private String eventsOf(String name) {
        List<String> list = new ArrayList<>();
        // Iterating a synchronizedList needs the list's own lock while callback threads may still
        // be adding events.
        synchronized (events) {
            for (String e : events) {
                // An event is skipped only when it equals the last one kept, so consecutive
                // progress calls fold into one.
                if (e.startsWith(name + ":") && (list.isEmpty() || !list.get(list.size() - 1).equals(e))) {
                    list.add(e);
                }
            }
        }
        // Removes the name prefix, e.g. "a.mp4:pending" becomes "pending".
        return String.join(",", list).replace(name + ":", "");
    }

    @Test
    public void downloadCompletesWithBytesAndCallbacksInOrder() throws Exception {
        DownloadManager2 manager = newManager(3);
        Recorder a = start(manager, "a.mp4");
        // done is counted down on completion, pause or error, so the event list below shows which
        // one happened.
        assertTrue(a.done.await(20, TimeUnit.SECONDS));
        awaitIdle();
        assertEquals("pending,connected,progress,completed", eventsOf("a.mp4"));
        assertArrayEquals(BODY, Files.readAllBytes(new File(path("a.mp4")).toPath()));
        assertTrue(!new File(path("a.mp4") + ".temp").exists());
        DownloadTask task = manager.getFinishedTasks().get(0);
        assertEquals(-3, task.getStatus());
        assertEquals(BODY.length, task.getTotalBytes());
        assertEquals(0, task.getSubStatus());
    }

    @Test
    public void pausedTaskSurvivesNewManagerAndResumesFromPartialFile() throws Exception {
        DownloadManager2 manager = newManager(3);
        Recorder b = start(manager, "b.mp4");
        // Pauses only after the first progress callback, so some bytes, but not all, are in the
        // temp file.
        assertTrue(b.progressed.await(20, TimeUnit.SECONDS));
        manager.pause(b.id);
        assertTrue(b.done.await(20, TimeUnit.SECONDS));
        awaitIdle();
        assertEquals("pending,connected,progress,paused", eventsOf("b.mp4"));
        long partial = new File(path("b.mp4") + ".temp").length();
        assertTrue(partial > 0 && partial < BODY.length);

        // A fresh manager lists the paused task with the byte count already on disk, so task state
        // outlives the manager that ran it.
        DownloadManager2 restarted = newManager(3);
        List<DownloadTask> unfinished = restarted.getUnfinishedTasks();
        assertEquals(1, unfinished.size());
        assertEquals(-2, unfinished.get(0).getStatus());
        assertEquals(partial, unfinished.get(0).getSoFarBytes());

        Recorder resumed = new Recorder("b2");
        restarted.newTask(null).setUrl(url("b.mp4")).setPath(path("b.mp4")).setOverwrite(true)
                .setListener(resumed).start();
        assertTrue(resumed.done.await(20, TimeUnit.SECONDS));
        awaitIdle();
        // The last request's Range starts at the partial length, so the unnamed second task
        // continued the temp file rather than starting over.
        assertEquals("bytes=" + partial + "-", ranges.get(ranges.size() - 1));
        assertArrayEquals(BODY, Files.readAllBytes(new File(path("b.mp4")).toPath()));
        // The finished record, read by yet another manager, carries the name given when the
        // download first started and the full byte count.
        DownloadTask finished = newManager(3).getFinishedTasks().get(0);
        assertEquals("b.mp4", finished.getName());
        assertEquals(BODY.length, finished.getSoFarBytes());

        restarted.deleteTask(finished.getId());
        assertTrue(newManager(3).getAllTasks().isEmpty());
    }

    @Test
    public void secondTaskWaitsForFirstWithOneCore() throws Exception {
        DownloadManager2 manager = newManager(1);
        Recorder c = start(manager, "c.mp4");
        Recorder d = start(manager, "d.mp4");
        // Read right after both starts, while c holds the only core.
        assertEquals(1, manager.getStatus(d.id, path("d.mp4")));
        assertTrue(c.done.await(20, TimeUnit.SECONDS) && d.done.await(20, TimeUnit.SECONDS));
        awaitIdle();
        // With one core, d connects only after c has completed.
        assertTrue(events.indexOf("c.mp4:completed") < events.indexOf("d.mp4:connected"));
        assertEquals("pending,connected,progress,completed", eventsOf("d.mp4"));
        assertEquals(2, manager.getFinishedTasks().size());
    }

    private class Recorder extends DownloadListener {
        final String name;
        final CountDownLatch progressed = new CountDownLatch(1);
        final CountDownLatch done = new CountDownLatch(1);
        volatile int id;

        Recorder(String name) {
            this.name = name;
        }

        private void add(DownloadInfo info, String event) {
            // Each callback records the task id, so the test can pause or query by id after the
            // first event.
            id = info.getId();
            events.add(name + ":" + event);
        }

        @Override
        protected void onPending(DownloadInfo info, long total, long done) {
            add(info, "pending");
        }

        @Override
        protected void onConnected(DownloadInfo info, String path, boolean isCreate, long total, long done) {
            add(info, "connected");
        }

        @Override
        protected void onProgress(DownloadInfo info, long total, long done) {
            add(info, "progress");
            progressed.countDown();
        }

        @Override
        protected void onPaused(DownloadInfo info, long total, long done) {
            add(info, "paused");
            // The long parameter named done hides the latch field here, so this.done is needed to
            // reach the latch.
            this.done.countDown();
        }

        @Override
        protected void onCompleted(DownloadInfo info) {
            add(info, "completed");
            done.countDown();
        }

        @Override
        protected void onError(DownloadInfo info, Throwable e) {
            // The throwable's text goes into the event, so an unexpected error shows up in a
            // failed ordering assertion.
            add(info, "error " + e);
            done.countDown();
        }
    }
}
