/*
 * Drives the sender app in this JVM and talks to the receiver JVM over its standard streams.
 * startReceiver picks free ports, points NetSettings here at them, and starts the receiver with
 * mirrored system properties. A reader thread keeps every output line that contains the "@@"
 * marker as a reply. ask sends one command and waits for one reply, and await runs the main looper
 * while polling a condition. Hold and RecordOver are asynchronous SendListeners that hook into
 * progress on the sending thread, to slow one file down or to rewrite it mid-send. The tests share
 * the two processes and one transfer session, so b_ relies on what a_ left behind.
 */
package com.evsatix.fileshare;

import android.app.Activity;
import android.content.ContentValues;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.bfmovies.R;
import com.evsatix.fileshare.core.ListenerHub;
import com.evsatix.fileshare.sender.SenderTask;
import com.evsatix.fileshare.util.FileHashUtils;
import com.evsatix.fileshare.util.FileUtils2;
import com.evsatix.fileshare.util.NetSettings;
import com.evsatix.player.MainActivity;
import com.evsatix.player.TestServer;
import com.evsatix.player.player.Device;
import com.evsatix.player.share.views.impl.activity.ShareFileActivityNew;
import com.evsatix.player.share.views.impl.activity.ShareSendActivityNew;
import com.evsatix.player.share.views.impl.activity.ShareWaitSendActivity;
import com.evsatix.player.share.views.impl.fragment.ShareAppsFragment;
import com.evsatix.player.share.views.impl.fragment.ShareVideosFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.net.DatagramSocket;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.Random;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * Two instances of the app on one machine, each through its screens from MainActivity's Share page. This
 * JVM is the sender on 127.0.0.1; a second JVM (ReceiverInstance, started here) the receiver on 127.0.0.2, both on
 * the same free ports, each with its own device id. The tests are one session between the two devices, in order.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ShareTransferTest {
    /**
     * SENDER is also the peer id the receiver files incoming tasks under, which is why the md5
     * queries build their task id from it.
     */
    private static final String SENDER = "sender-a";
    private static final String RECEIVER = "receiver-b";
    private static Process peer;
    private static PrintWriter peerIn;
    private static final BlockingQueue<String> peerOut = new LinkedBlockingQueue<>();
    /**
     * Main-looper time already advanced by await; it is shared across calls so each wait replays
     * only time not yet idled.
     */
    private static long lastIdle;

    @BeforeClass
    public static void startReceiver() throws Exception {
        // The returned server address is passed to the receiver JVM as bfmovies.server.
        String server = TestServer.start();
        int udp, control, data;
        try (DatagramSocket u = new DatagramSocket(0); ServerSocket c = new ServerSocket(0); ServerSocket d = new ServerSocket(0)) {
            udp = u.getLocalPort();
            control = c.getLocalPort();
            data = d.getLocalPort();
        }
        NetSettings.host = "127.0.0.1";
        NetSettings.broadcast = NetSettings.apBroadcast = "127.0.0.2";
        NetSettings.deviceId = SENDER;
        NetSettings.udpPort = udp;
        NetSettings.controlPort = control;
        NetSettings.dataPort = data;
        // The receiver runs JUnitCore on ReceiverInstance with this JVM's own java binary and
        // classpath; stderr is merged into stdout so the reader thread sees both.
        peer = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
                "-cp", System.getProperty("java.class.path"), "-Drobolectric.usePreinstrumentedJars=false",
                "-Dbfmovies.server=" + server, "-Dfileshare.broadcast=127.0.0.1", "-Dfileshare.apBroadcast=127.0.0.1",
                "-Dfileshare.host=127.0.0.2", "-Dfileshare.deviceId=" + RECEIVER, "-Dfileshare.udpPort=" + udp,
                "-Dfileshare.controlPort=" + control, "-Dfileshare.dataPort=" + data,
                "org.junit.runner.JUnitCore", ReceiverInstance.class.getName()).redirectErrorStream(true).start();
        // Autoflush is on, so each println reaches the child at once and ask does not stall on a
        // buffered command.
        peerIn = new PrintWriter(peer.getOutputStream(), true);
        Thread reader = new Thread(() -> {
            try (BufferedReader out = new BufferedReader(new InputStreamReader(peer.getInputStream()))) {
                // Only the text after "@@" counts as a reply, so a line "x@@ready" queues "ready";
                // other lines are echoed only when share.peer.log is set.
                for (String line; (line = out.readLine()) != null; ) {
                    int at = line.indexOf("@@");
                    if (at >= 0) peerOut.add(line.substring(at + 2));
                    else if (System.getProperty("share.peer.log") != null) System.out.println("peer: " + line);
                }
            } catch (Exception ignored) {
            }
        });
        // Daemon, so a reader blocked on the child's output does not keep this JVM alive.
        reader.setDaemon(true);
        reader.start();
        // The receiver gets up to 300 s to come up; a timeout makes poll return null and the
        // assertion fail.
        assertEquals("ready", peerOut.poll(300, TimeUnit.SECONDS));
    }

    @AfterClass
    public static void stopReceiver() throws Exception {
        // The child is asked to quit, given 20 s, then killed.
        peerIn.println("quit");
        if (!peer.waitFor(20, TimeUnit.SECONDS)) peer.destroyForcibly();
    }

    /**
     * Send finds the receiver and links; OK with nothing picked asks for files; three videos and an app
     * picked, the receiver is asked and declines; sent again and accepted, one video is paused and resumed and arrives
     * byte-identical, another is cancelled on its way, a third is recorded over while it is sent and fails its check,
     * the app arrives byte-identical, and both sides' rows end so.
     */
    @Test
    public void a_sendReceiveDeclineAcceptPauseCancel() throws Exception {
        Device.videos();
        // Sizes are in MiB (21 << 20 is 22020096 bytes): 21 + 30 + 8 + 2 = 61 MiB across four
        // files, which is the "4files (61.00MB)" the receiver's dialog must show.
        File whole = video("alpha.mp4", 21 << 20), cancelled = video("beta.mp4", 30 << 20), changed = video("gamma.mp4", 8 << 20), app = app("Notes", 2 << 20);
        MainActivity main = Device.main();
        main.findViewById(R.id.tv_tab_share).performClick();
        ShareSendActivityNew send = (ShareSendActivityNew) Screens.open(main, main.findViewById(R.id.tv_send));
        ViewGroup radar = (ViewGroup) send.findViewById(R.id.random_layout);
        // A child view appears on the radar once the receiver has been discovered; tapping it
        // starts the link.
        await("receiver on the radar", () -> radar.getChildCount() > 0);
        radar.getChildAt(0).performClick();
        ShareFileActivityNew[] picker = new ShareFileActivityNew[1];
        // One-element arrays let the lambdas store the screen they find, since locals used in
        // lambdas must be effectively final.
        await("linked", () -> (picker[0] = (ShareFileActivityNew) Screens.next(send)) != null);
        await("receiver waiting", () -> ask("screen").equals("ShareWaitReceiveActivity"));

        View ok = picker[0].findViewById(R.id.select);
        // OK with nothing picked must only toast, not open anything.
        ok.performClick();
        assertEquals("Select files to send", ShadowToast.getTextOfLatestToast());
        Screens.find(picker[0].findViewById(R.id.viewpagertab), "Videos").performClick();
        RecyclerView rows = rows(picker[0], ShareVideosFragment.class);
        await("videos listed", () -> rows.getAdapter().getItemCount() >= 3);
        Device.layout(rows);
        for (String name : new String[]{"alpha.mp4", "beta.mp4", "gamma.mp4"}) Screens.row(rows, name).performClick();
        Screens.find(picker[0].findViewById(R.id.viewpagertab), "Apps").performClick();
        RecyclerView apps = rows(picker[0], ShareAppsFragment.class);
        await("apps listed", () -> apps.getAdapter().getItemCount() >= 1);
        Device.layout(apps);
        Screens.row(apps, "Notes.apk").findViewById(R.id.fl_content).performClick();
        ok.performClick();
        await("summary shown", () -> ask("dialog").equals("4files (61.00MB)"));
        ask("tap Decline");
        await("declined", () -> "The other device declined".equals(ShadowToast.getTextOfLatestToast()));

        // Each latch is released right after the matching tap, and that release is what makes a
        // Hold stop slowing its file.
        CountDownLatch tapped = new CountDownLatch(1), paused = new CountDownLatch(1);
        // Thresholds: beta is slowed once past 30 MiB / 5 = 6291456 bytes, and alpha past 21 MiB /
        // 3 = 7340032 bytes. Files are matched by content MD5, so the Holds must exist before the
        // files change.
        Hold hold = new Hold(FileHashUtils.computeMd5(cancelled.getPath()), cancelled.length() / 5, tapped);
        Hold pause = new Hold(FileHashUtils.computeMd5(whole.getPath()), whole.length() / 3, paused);
        // The listeners are added before Accept so they see progress from the first bytes.
        ListenerHub.getInstance().addListener(hold);
        ListenerHub.getInstance().addListener(pause);
        ListenerHub.getInstance().addListener(new RecordOver(changed));
        ok.performClick();
        await("summary shown", () -> ask("dialog").equals("4files (61.00MB)"));
        ask("tap Accept");
        ShareWaitSendActivity[] sending = new ShareWaitSendActivity[1];
        await("sending", () -> (sending[0] = (ShareWaitSendActivity) Screens.next(picker[0])) != null);
        // held becomes true only when alpha's progress has passed its threshold, so the pause tap
        // lands mid-transfer.
        await("alpha under way", () -> pause.held);
        Screens.row(sending[0].findViewById(R.id.er_wait_send), "alpha.mp4").findViewById(R.id.is_start_pause).performClick();
        paused.countDown();
        // Row 1 is alpha because the sender list puts Notes.apk first, as the final row check
        // below expects.
        await("alpha paused", () -> Screens.rows(sending[0]).get(1).matches("alpha.mp4: .*, Paused"));
        Screens.row(sending[0].findViewById(R.id.er_wait_send), "alpha.mp4").findViewById(R.id.is_start_resume).performClick();
        await("beta under way", () -> hold.held);
        Screens.row(sending[0].findViewById(R.id.er_wait_send), "beta.mp4").findViewById(R.id.is_start_canel).performClick();
        tapped.countDown();
        String[] seen = {""};
        // The row string is printed each time it changes, to trace the sender's states; gamma
        // counts as Done here even though its content was replaced.
        await("beta cancelled", () -> { String r = Screens.rows(sending[0]).toString(); if (!r.equals(seen[0])) System.out.println("sender rows: " + (seen[0] = r)); return r.matches("\\[Notes.apk: 2.00MB/2.00MB, Done, alpha.mp4: 21.00MB/21.00MB, Done, beta.mp4: .*/30.00MB, Cancelled, gamma.mp4: 8.00MB/8.00MB, Done]"); });
        // Alpha, after its pause, and the app must arrive byte-identical; the receiver reports the
        // MD5 of the file it stored under the sender's task id.
        for (File sent : new File[]{whole, app}) {
            String md5 = FileHashUtils.computeMd5(sent.getPath());
            assertEquals(md5, ask("md5 " + FileUtils2.buildTaskId(SENDER, md5)));
        }
        // On the receiver, gamma ends Failed, because what it received no longer matches the MD5
        // announced for it.
        await("receiver done", () -> ask("rows").matches("Notes.apk: 2.00MB/2.00MB, Done\\|alpha.mp4: 21.00MB/21.00MB, Done\\|beta.mp4: .*/30.00MB, Cancelled\\|gamma.mp4: .*/8.00MB, Failed"));
    }

    /** The receiver's History and received videos list what arrived. */
    @Test
    public void b_receivedFilesListed() throws Exception {
        // Relies on a_ having run first, which the NAME_ASCENDING order ensures.
        String shown = ask("received");
        assertTrue(shown, shown.matches("ShareHistoryActivity .*alpha.mp4.*\\|ReceivedVideosActivity .*alpha.mp4.*"));
    }

    private static RecyclerView rows(ShareFileActivityNew picker, Class<? extends Fragment> tab) {
        for (Fragment page : picker.getSupportFragmentManager().getFragments()) {
            // Each tab's fragment holds its list under R.id.rl_apps; a missing tab fails the test
            // rather than returning null.
            if (tab.isInstance(page)) return (RecyclerView) page.getView().findViewById(R.id.rl_apps);
        }
        throw new AssertionError("no tab " + tab.getSimpleName());
    }

    /** An app installed on the device, its package file this long. */
    private static File app(String label, int length) throws Exception {
        File file = random(new File(RuntimeEnvironment.getApplication().getFilesDir(), label + ".apk"), length);
        PackageInfo app = new PackageInfo();
        // The package name is the lowercased label, so "Notes" becomes com.example.notes, and
        // sourceDir points at the random file so the app's package is that file.
        app.packageName = "com.example." + label.toLowerCase();
        app.applicationInfo = new ApplicationInfo();
        app.applicationInfo.packageName = app.packageName;
        app.applicationInfo.nonLocalizedLabel = label;
        app.applicationInfo.sourceDir = file.getPath();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(app);
        return file;
    }

    /** A video of this length in Movies/, random bytes, with its row in the media provider. */
    private static File video(String name, int length) throws Exception {
        File file = random(new File(new File(Environment.getExternalStorageDirectory(), "Movies"), name), length);
        ContentValues row = new ContentValues();
        // The id is the name's hash masked to 16 bits, which keeps it in 0..65535.
        row.put(MediaStore.Video.Media._ID, name.hashCode() & 0xffff);
        row.put(MediaStore.Video.Media.DATA, file.getAbsolutePath());
        row.put(MediaStore.Video.Media.SIZE, file.length());
        row.put(MediaStore.Video.Media.DURATION, 60000L);
        row.put(MediaStore.Video.Media.DATE_ADDED, 1700000000L);
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, row);
        return file;
    }

    private static File random(File file, int length) throws Exception {
        // Writes in 1 MiB blocks and cuts the last one short; for a length of 1.5 MiB, one full
        // block and then 512 KiB. The Random is unseeded, so contents and MD5s differ on each run.
        byte[] block = new byte[1 << 20];
        Random random = new Random();
        try (FileOutputStream out = new FileOutputStream(file)) {
            for (int i = 0; i < length; i += block.length) {
                random.nextBytes(block);
                out.write(block, 0, Math.min(block.length, length - i));
            }
        }
        return file;
    }

    private static String ask(String command) {
        // The queue is cleared first so an earlier late reply is not taken as this command's
        // answer; a 60 s timeout yields "", which await conditions treat as not yet true.
        peerOut.clear();
        peerIn.println(command);
        try {
            String answer = peerOut.poll(60, TimeUnit.SECONDS);
            return answer == null ? "" : answer;
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Waits, the main looper running along (as a device's would, so its queue never lags behind the engine). */
    private static void await(String what, Callable<Boolean> condition) throws Exception {
        // The condition is checked at most every 100 ms while the loop spins every 2 ms. Each pass
        // advances the looper by the real time since lastIdle, so delayed posts fire on schedule.
        long end = System.currentTimeMillis() + 120_000, check = 0;
        // Clamping to this wait's start drops any time spent outside await, so it is never
        // replayed in one jump.
        lastIdle = Math.max(lastIdle, end - 120_000);
        while (true) {
            long now = System.currentTimeMillis();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - lastIdle));
            lastIdle = now;
            if (now >= check) {
                if (condition.call()) return;
                // The timeout fails only on a check where the condition was still false after the
                // 120 s deadline.
                assertTrue("timed out: " + what, now < end);
                check = now + 100;
            }
            Thread.sleep(2);
        }
    }

    /** Slows one file's sending once past a point, until the user has tapped (so the tap lands mid-way). */
    private static class Hold implements ListenerHub.SendListener {
        final String md5;
        final long at;
        final CountDownLatch tapped;
        volatile boolean held;

        Hold(String md5, long at, CountDownLatch tapped) {
            this.md5 = md5;
            this.at = at;
            this.tapped = tapped;
        }

        /**
         * Asynchronous, so onProgress runs on the sending thread itself, and its sleep really
         * slows the transfer.
         */
        public boolean isAsync() { return true; }
        public void onProgress(SenderTask task, long size, long position) {
            // ListenerHub passes (current, total), so size here is the bytes sent and position the
            // total. Each progress event past at bytes sleeps 50 ms until the latch is released.
            if (!task.getMd5().equals(md5) || size < at || tapped.getCount() == 0) return;
            held = true;
            try {
                Thread.sleep(50);
            } catch (InterruptedException ignored) {
            }
        }
        /**
         * Only progress matters to a Hold; every other state is ignored.
         */
        public void onCompleted(SenderTask task) { }
        public void onPaused(SenderTask task) { }
        public void onPending(SenderTask task) { }
        public void onStarted(SenderTask task) { }
        public void onConnected(SenderTask task) { }
        public void onRetry(SenderTask task) { }
        public void onError(SenderTask task, Throwable error) { }
        public void onWarn(SenderTask task) { }
        public void onCanceled(SenderTask task) { }
    }

    /** Records over one file, in place and at its length, once its sending is under way (what is still to send is new). */
    private static class RecordOver extends Hold {
        private final File file;

        RecordOver(File file) {
            // at = 1 triggers on the first progress event; the private latch makes the rewrite
            // happen once.
            super(FileHashUtils.computeMd5(file.getPath()), 1, new CountDownLatch(1));
            this.file = file;
        }

        @Override
        public void onProgress(SenderTask task, long size, long position) {
            // Also skipped when size equals position, that is when every byte has been sent, so
            // the rewrite always falls while some of the file is still unsent.
            if (!task.getMd5().equals(md5) || size < at || size == position || tapped.getCount() == 0) return;
            byte[] bytes = new byte[(int) file.length()];
            new Random().nextBytes(bytes);
            // Mode "rw" overwrites in place without truncating, and the buffer has the file's own
            // length, so the size stays the same while the content becomes new random bytes.
            try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
                out.write(bytes);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            // Releasing the latch makes every later progress event return early.
            tapped.countDown();
        }
    }
}
