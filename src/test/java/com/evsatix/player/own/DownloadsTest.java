/*
 * Exercises downloading from a video's details screen through to the saved file, the download
 * manager's lists and delete screen, the battery rule in the download settings, and the storage
 * screen. Helpers open screens the way a user would and pass the started activities along with
 * next. They wait in two ways: settle and until advance the main looper's clock for the app's
 * delays, while await waits on files the downloader writes on its own threads. Several helpers are
 * static so that the settings tests can reuse them.
 */
package com.evsatix.player.own;

import static com.evsatix.player.player.Device.await;
import static com.evsatix.player.player.Device.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.StatFs;
import android.os.BatteryManager;
import android.support.v4.view.ViewPager;
import android.widget.CheckBox;
import com.evsatix.downloader.core.DownloadManager2;
import com.evsatix.player.own.views.impl.activity.DownLoadDeleteTaskActivity;
import com.evsatix.player.own.views.impl.activity.DownLoadMainActivity;
import com.evsatix.player.own.views.impl.activity.DownloadSettingActivity;
import com.evsatix.player.own.views.impl.activity.SettingMainActivity;
import com.evsatix.player.own.views.impl.activity.StorageSettingActivity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bfmovies.R;
import com.evsatix.player.MainActivity;
import com.evsatix.player.TestServer;
import com.evsatix.player.player.Device;
import com.evsatix.player.player.views.impl.activity.HotVideoDetailsActivity;
import com.evsatix.player.utils.DurationFormatter;
import com.evsatix.player.utils.SharedPrefs;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Downloads from the video details screen, the download manager, its settings and the storage screen. */
@RunWith(RobolectricTestRunner.class)
public class DownloadsTest {
    /**
     * One server serves the whole class, so files and records from one test can still exist in the
     * next.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Before
    public void setUp() {
        // Runs before each test because Robolectric resets the permissions and storage figures
        // between tests.
        phone();
    }

    /** A phone with 8 GB free and the storage permission given, the server's config (Online page as a feed) kept from an earlier start. */
    static void phone() {
        // The pref is written before any main screen is created, so the app finds it when it
        // starts.
        SharedPrefs.putInt(RuntimeEnvironment.getApplication(), "config", "show_activity_key", 1);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.POST_NOTIFICATIONS);
        // registerStats takes block counts: 4 << 20 (4,194,304) blocks in total, with 2 << 20
        // (2,097,152) both free and available.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 4 << 20, 2 << 20, 2 << 20);
    }

    static void settle() {
        // Advances the main looper's clock by 3 seconds, running every task that falls due,
        // including delayed posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    /** Waits for the condition while the app's clock runs on (answers of the server come in real time, then the app's delays). */
    static void until(BooleanSupplier done) throws InterruptedException {
        // Runs at most 300 rounds, each 30 ms of real sleep plus 100 ms of looper time: about 9 s
        // real and 30 s of app time. The closing assert fails the test if the condition never
        // held.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(done.getAsBoolean());
    }

    /** The row of the list that shows the text, scrolled into view. */
    static View row(RecyclerView list, String text) {
        // Only rows near the scrolled position are laid out as children, so each position is
        // scrolled to and laid out before the children are searched.
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            Device.layout(list);
            for (int i = 0; i < list.getChildCount(); i++) {
                if (Device.findText(list.getChildAt(i), text) != null) return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** The video's details, opened from the Online page's feed. */
    static HotVideoDetailsActivity details(MainActivity main, String video) throws InterruptedException {
        main.findViewById(R.id.tv_tab_resource).performClick();
        // The feed view only exists once the resource tab has built its page.
        until(() -> main.findViewById(R.id.erv_hot_video) != null);
        settle();
        row((RecyclerView) main.findViewById(R.id.erv_hot_video), video).findViewById(R.id.iv_icon).performClick();
        HotVideoDetailsActivity details = next(main, HotVideoDetailsActivity.class);
        settle();
        return details;
    }

    /** One of the video's files downloaded, over mobile data as the prompt asks. */
    static void download(HotVideoDetailsActivity details, String file) {
        row((RecyclerView) details.findViewById(R.id.erv_new_video), file).findViewById(R.id.tv_download).performClick();
        // Confirms the prompt that the download raises. If no showing dialog has that button,
        // shown returns null and this line throws.
        shown(R.id.btn_done).performClick();
    }

    /** The view of a dialog now showing, or null. */
    static View shown(int id) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Searches every dialog Robolectric has seen shown, skipping any that are closed, and
            // returns the first match.
            if (dialog.isShowing() && dialog.findViewById(id) != null) return dialog.findViewById(id);
        }
        return null;
    }

    static File saved(String name) {
        return new File(Environment.getExternalStorageDirectory(), "ZillionPlayer/download/" + name);
    }

    /** A notification with this title is up. */
    static boolean notified(String title) {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification n : shadowOf(manager).getAllNotifications()) {
            // Matches on the notification's title extra; the download tests expect it to equal the
            // file name.
            if (title.equals(n.extras.getString(Notification.EXTRA_TITLE))) return true;
        }
        return false;
    }

    /** The download manager from the main screen's menu, on the tab asked for once its list is shown. */
    static RecyclerView downloads(MainActivity main, int tab) throws InterruptedException {
        main.findViewById(R.id.tv_menu_download).performClick();
        DownLoadMainActivity downloads = next(main, DownLoadMainActivity.class);
        ((ViewPager) downloads.findViewById(R.id.pager)).setCurrentItem(tab);
        settle();
        RecyclerView rows = (RecyclerView) downloads.findViewById(tab == 0 ? R.id.er_downloading_list : R.id.er_download_list);
        Device.layout(rows);
        return rows;
    }

    @Test
    public void detailsDownloadFinishesInDownloadFolderWithNotice() throws Exception {
        download(details(Device.main(), "Ocean Waves at Dawn"), "SD");
        // 1048576 bytes is 1024 × 1024, the size expected for the SD file once fully written.
        await(() -> saved("v1_sd.mp4").length() == 1048576 && notified("v1_sd.mp4"));
    }

    @Test
    public void deleteOneOfTwoWithItsFile() throws Exception {
        MainActivity main = Device.main();
        HotVideoDetailsActivity details = details(main, "Ocean Waves at Dawn");
        download(details, "SD");
        await(() -> saved("v1_sd.mp4").exists());
        RecyclerView done = downloads(main, 1);
        DownLoadMainActivity manager = (DownLoadMainActivity) done.getContext();
        StatFs card = new StatFs(Environment.getExternalStorageDirectory().getPath());
        // Used space is total minus free bytes of the registered stats, formatted and followed by
        // the used label.
        assertEquals(DurationFormatter.formatBytes(card.getTotalBytes() - card.getFreeBytes()) + " " + manager.getString(R.string.setting_storage_used),
                ((TextView) manager.findViewById(R.id.tv_useed)).getText().toString());
        Intent toDelete;
        DownLoadDeleteTaskActivity delete;
        synchronized (DownloadManager2.getInstance()) { // v1_hd.mp4 under way while the delete screen opens
            download(details, "HD");
            manager.findViewById(R.id.iv_delete).performClick();
            // The delete screen's intent is kept so that its OK result can be handed back to the
            // manager at the end.
            toDelete = shadowOf(manager).getNextStartedActivity();
            delete = Robolectric.buildActivity(DownLoadDeleteTaskActivity.class, toDelete).setup().get();
            settle();
        }
        await(() -> saved("v1_hd.mp4").exists());
        settle();
        RecyclerView rows = (RecyclerView) delete.findViewById(R.id.er_download_task_view);
        row(rows, "v1_hd.mp4").performClick();
        delete.findViewById(R.id.iv_delete).performClick();
        ((CheckBox) shown(R.id.cb_delete_local_file)).setChecked(true);
        shown(R.id.btn_done).performClick();
        assertTrue(delete.isFinishing());
        assertFalse(saved("v1_hd.mp4").exists());
        assertTrue(saved("v1_sd.mp4").exists());
        // Returning OK to the manager for the delete request makes its finished list reload,
        // leaving the single SD row.
        shadowOf(manager).receiveResult(toDelete, Activity.RESULT_OK, null);
        settle();
        assertEquals(1, done.getAdapter().getItemCount());
    }

    @Test
    public void batteryRulePausesRunningTaskThenItResumes() throws Exception {
        MainActivity main = Device.main();
        SettingMainActivity settings = SettingsTest.settings(main);
        settings.findViewById(R.id.fl_download_setting).performClick();
        DownloadSettingActivity downloadSettings = next(settings, DownloadSettingActivity.class);
        // The rule's threshold starts at 20%; tapping the switch turns the rule on.
        assertEquals("20%", ((TextView) downloadSettings.findViewById(R.id.power_warn_tv)).getText().toString());
        downloadSettings.findViewById(R.id.sb_power_setting).performClick();
        // while the test holds the downloader, its task runs but moves no byte: the battery runs low meanwhile
        synchronized (DownloadManager2.getInstance()) {
            download(details(main, "Ocean Waves at Dawn"), "SD");
            // The broadcast reports level 10, below the 20% threshold, while discharging.
            main.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 10)
                    .putExtra("status", BatteryManager.BATTERY_STATUS_DISCHARGING));
            shadowOf(Looper.getMainLooper()).idle();
        }
        RecyclerView running = downloads(main, 0);
        // The running list's first row must show the SD file as paused, and no file may have been
        // saved yet.
        await(() -> "v1_sd.mp4".equals(Device.text(running, R.id.tv_file_name, 0))
                && main.getString(R.string.download_paused).equals(Device.text(running, R.id.tv_file_speed, 0)));
        assertFalse(saved("v1_sd.mp4").exists());

        running.getChildAt(0).findViewById(R.id.is_start_pause).performClick();
        // Resuming goes through a confirmation prompt; after it the task completes and moves to
        // the finished list.
        shown(R.id.btn_done).performClick();
        await(() -> saved("v1_sd.mp4").exists());
        settle();
        RecyclerView done = downloads(main, 1);
        assertEquals("1.0 MB", Device.text(done, R.id.tv_size, 0));
    }

    @Test
    public void storageScreenShowsInternalPath() throws Exception {
        MainActivity main = Device.main();
        SettingMainActivity settings = SettingsTest.settings(main);
        settings.findViewById(R.id.fl_storage_loaction).performClick();
        StorageSettingActivity storage = next(settings, StorageSettingActivity.class);
        // The internal location row shows the external storage directory path as is.
        assertEquals(Environment.getExternalStorageDirectory().getPath(), ((TextView) storage.findViewById(R.id.tv_loc_inter)).getText().toString());
    }
}
