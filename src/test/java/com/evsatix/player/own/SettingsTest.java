/*
 * Drives the private locker, the settings screens, the in-app update and the Me page with
 * Robolectric, each test starting from a MainActivity built by Device.main. A screen is reached by
 * clicking an entry and handing the recorded Intent to Device.next, which builds the started
 * activity. Waits go through until from DownloadsTest, which polls a condition. draw turns a list
 * of grid points into one touch gesture, and unlock repeats that gesture while the password screen
 * stays open.
 */
package com.evsatix.player.own;

import static com.evsatix.player.player.Device.next;
import static com.evsatix.player.own.DownloadsTest.shown;
import static com.evsatix.player.own.DownloadsTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import com.evsatix.player.own.models.db.cache.PrivateScopeDaoImpl;
import com.evsatix.player.own.views.impl.activity.PrivateScopeActivity;
import com.evsatix.player.own.views.impl.activity.PrivateScopePasswordActivity;
import com.evsatix.player.own.views.impl.activity.PrivateScopeSettingActivity;
import com.evsatix.player.player.views.impl.fragment.PlayListFragment;
import java.io.File;
import android.support.v7.widget.RecyclerView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.bfmovies.R;
import com.evsatix.player.MainActivity;
import com.evsatix.player.TestServer;
import com.evsatix.player.account.service.PlayerUploadService;
import com.evsatix.player.account.views.impl.activity.LoginMainActivity;
import com.evsatix.player.own.views.impl.activity.AboutUsActivity;
import com.evsatix.player.own.views.impl.activity.FollowedUsersActivity;
import com.evsatix.player.own.views.impl.activity.SettingMainActivity;
import com.evsatix.player.own.views.impl.activity.TransferSettingActivity;
import com.evsatix.player.player.Device;
import com.evsatix.player.player.models.db.cache.CacheVideoDao;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import server.AppServer;
import zed.accountlib.com.account.repository.LoginModel;

/** The private locker, the settings hub, the update and the Me page, from the main screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Runs once before any test in the class, so the requests MainActivity makes at start-up have
     * a server to answer them. These include the update prompt that Device.main waits for.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    /** The app's database outlives a test: the videos of this test's storage leave with it. */
    @After
    public void forgetVideos() {
        CacheVideoDao.getInstance().clear();
    }

    /**
     * Clicks the menu's setting entry; next fails the test unless the Intent the main screen
     * started names SettingMainActivity.
     */
    static SettingMainActivity settings(MainActivity main) throws InterruptedException {
        main.findViewById(R.id.tv_menu_setting).performClick();
        return next(main, SettingMainActivity.class);
    }

    /** Draws the pattern through the points (1-9, rows of three) on the lock view. */
    static void draw(View lock, int... points) {
        // Cells are a third of the width on both axes, so x and y are both measured in that unit.
        // For a width of 300, cell is 100, and point 6 (column 2, row 1) lands at x 250, y 150.
        float cell = lock.getWidth() / 3f;
        long t = SystemClock.uptimeMillis();
        // Runs points.length + 1 times: DOWN on the first point, MOVE through the second to the
        // last, then UP on the last point again. For 1, 2, 3, 6, 9 that gives DOWN 1, MOVE 2, 3,
        // 6, 9, UP 9. With no points the index becomes -1 and the array access throws.
        for (int i = 0; i <= points.length; i++) {
            int point = points[Math.min(i, points.length - 1)];
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == points.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // The column is (point - 1) % 3 and the row is (point - 1) / 3, each shifted by half a
            // cell to hit the cell's centre; meta state is 0.
            MotionEvent e = MotionEvent.obtain(t, t, action, ((point - 1) % 3 + 0.5f) * cell, ((point - 1) / 3 + 0.5f) * cell, 0);
            lock.dispatchTouchEvent(e);
            e.recycle();
        }
    }

    /** The locker's password screen, from the main screen's menu. */
    static PrivateScopePasswordActivity locker(MainActivity main) throws InterruptedException {
        main.findViewById(R.id.tv_menu_private).performClick();
        return next(main, PrivateScopePasswordActivity.class);
    }

    /** Draws the pattern until the screen, once it has read the stored one, lets the user in. */
    static void unlock(PrivateScopePasswordActivity screen, int... pattern) throws InterruptedException {
        // Draws only while the screen is still open, so a round the screen has accepted is not
        // followed by another gesture into a closing activity. The screen finishing is the signal
        // to stop polling.
        until(() -> {
            if (!screen.isFinishing()) draw(screen.findViewById(R.id.gvg_pwd), pattern);
            return screen.isFinishing();
        });
    }

    @Test
    public void lockerPatternSetUnlockedVideoMovedInAndOut() throws Exception {
        File video = Device.videos("alpha.mp4").get(0);
        // This is the provider Device.videos registered under the media authority, cast back to
        // its class so its rows can be edited in place.
        Device.MediaProvider media = (Device.MediaProvider) RuntimeEnvironment.getApplication().getContentResolver()
                .acquireContentProviderClient("media").getLocalContentProvider();
        media.rows.get(0).put(MediaStore.Video.Media.DURATION, 0L); // its duration is read from the file once locked
        MainActivity main = Device.main();
        PrivateScopePasswordActivity first = locker(main);
        // With no pattern stored yet, the password screen finishes at once and starts the screen
        // for setting one.
        until(first::isFinishing);
        PrivateScopeSettingActivity set = next(first, PrivateScopeSettingActivity.class);
        draw(set.findViewById(R.id.gvg_pwd), 1, 2, 3, 6, 9);
        set.findViewById(R.id.iv_return).performClick();

        // The main screen's first fragment holds the play list as its first child; the cast throws
        // if that order changes.
        PlayListFragment list = (PlayListFragment) main.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments().get(0);
        RecyclerView rows = (RecyclerView) list.getView().findViewById(R.id.play_list_rcv);
        until(() -> rows.getAdapter().getItemCount() == 1);
        // The RecyclerView creates row views only on layout, so getChildAt(0) needs this first.
        Device.layout(rows);
        rows.getChildAt(0).findViewById(R.id.content_fl).performLongClick();
        shown(R.id.ll_lock).performClick();
        // Locking moves the file away from Movies, so the original path stops existing.
        until(() -> !video.exists());
        // The locked copy lives at the path the private DAO stores. Giving that path a 60000 ms
        // duration lets the locker list read a minute, since the MediaStore row's duration was set
        // to 0 above.
        ShadowMediaMetadataRetriever.addMetadata(PrivateScopeDaoImpl.getInstance().getAll().get(0).getPath(),
                MediaMetadataRetriever.METADATA_KEY_DURATION, "60000");

        PrivateScopePasswordActivity unlock = locker(main);
        unlock(unlock, 1, 2, 3, 6, 9);
        RecyclerView hidden = (RecyclerView) next(unlock, PrivateScopeActivity.class).findViewById(R.id.play_list_rcv);
        until(() -> hidden.getAdapter().getItemCount() == 1);
        // The list is laid out again on each poll because the time text is bound after it
        // refreshes. A 60000 ms duration shows as 00:01:00, and position 0 as 00:00:00.
        until(() -> { Device.layout(hidden); return "00:00:00 / 00:01:00".equals(Device.text(hidden, R.id.time_tv, 0)); });
        hidden.getChildAt(0).findViewById(R.id.content_fl).performLongClick();
        shown(R.id.ll_move_out).performClick();
        until(() -> video.exists() && hidden.getAdapter().getItemCount() == 0);
    }

    @Test
    public void settingKeptAndAboutOpens() throws Exception {
        MainActivity main = Device.main();
        SettingMainActivity settings = settings(main);
        settings.findViewById(R.id.fl_transfer_setting).performClick();
        TransferSettingActivity transfer = next(settings, TransferSettingActivity.class);
        // The transfer switch is on by default and one click turns it off. A new
        // TransferSettingActivity built from a fresh Intent then shows it off, so the choice is
        // stored beyond the activity.
        assertTrue(((CompoundButton) transfer.findViewById(R.id.sb_transfer_setting)).isChecked());
        transfer.findViewById(R.id.sb_transfer_setting).performClick();
        transfer.findViewById(R.id.iv_return).performClick();
        settings.findViewById(R.id.fl_transfer_setting).performClick();
        assertFalse(((CompoundButton) next(settings, TransferSettingActivity.class).findViewById(R.id.sb_transfer_setting)).isChecked());

        settings.findViewById(R.id.fl_about).performClick();
        AboutUsActivity about = next(settings, AboutUsActivity.class);
        assertEquals(about.getString(R.string.app_name) + " 1.0", ((TextView) about.findViewById(R.id.tv_detail)).getText().toString());
    }

    @Test
    public void updateFoundDownloadedAndInstallerOpens() throws Exception {
        SettingMainActivity settings = settings(Device.main());
        settings.findViewById(R.id.fl_update).performClick();
        until(() -> shown(R.id.update_btn) != null);
        shown(R.id.update_btn).performClick();
        // Robolectric records started services without running them. The service is therefore
        // built from the recorded Intent and given one start command (flags 0, start id 1).
        Robolectric.buildService(PlayerUploadService.class, shadowOf(settings).getNextStartedService()).create().startCommand(0, 1);
        // The installer is looked for on the application's shadow, where the service's activity
        // start is recorded, not on the settings screen's shadow.
        until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent installer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertEquals("application/vnd.android.package-archive", installer.getType());
        // The package is handed over as a content URI under the app's file provider authority, not
        // as a file path.
        assertTrue(installer.getData().toString().startsWith("content://com.bfmovies.fileprovider/"));
        NotificationManager notices = (NotificationManager) settings.getSystemService(Context.NOTIFICATION_SERVICE);
        int flags = shadowOf(shadowOf(notices).getNotification(0).contentIntent).getSavedIntent().getFlags();
        // Masking keeps only the two bits under test, so other flags on the Intent do not matter;
        // both bits must be set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION,
                flags & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION));
    }

    @Test
    public void mePageCountsDownloadsAndFollowing() throws Exception {
        DownloadsTest.phone();
        // Registers the account directly through LoginModel, blocking on each RxJava call. First
        // the SMS code is sent, then it is verified with the code AppServer holds for that number
        // and the password the login form uses below.
        assertEquals(1000, LoginModel.getInstance().sendSmsCode("2025550301", "1", 1).toBlocking().single().getCode());
        assertEquals(1000, LoginModel.getInstance().verifySmsCode("2025550301", "1", "United States", "secret9",
                AppServer.smsCode("2025550301")).toBlocking().single().getCode());
        MainActivity main = Device.main();
        main.findViewById(R.id.tv_tab_center).performClick();
        main.findViewById(R.id.account_ll).performClick();
        LoginMainActivity login = next(main, LoginMainActivity.class);
        ((EditText) login.findViewById(R.id.phonenumber_edt)).setText("2025550301");
        ((EditText) login.findViewById(R.id.pwd_edt)).setText("secret9");
        login.findViewById(R.id.login_btn).performClick();
        until(login::isFinishing);
        DownloadsTest.download(DownloadsTest.details(main, "Ocean Waves at Dawn"), "SD");
        until(() -> DownloadsTest.saved("v1_sd.mp4").exists());
        DownloadsTest.row((RecyclerView) main.findViewById(R.id.erv_hot_video), "Ocean Waves at Dawn").findViewById(R.id.tv_follow).performClick();

        // A new MainActivity, so the Me page loads its counts afresh rather than reusing the
        // screen used above.
        MainActivity again = Device.main();
        again.findViewById(R.id.tv_tab_center).performClick();
        until(() -> "1".equals(((TextView) again.findViewById(R.id.tv_follow_count)).getText().toString()));
        // Checked only after the follow count has arrived, without a wait of its own.
        assertEquals("1", ((TextView) again.findViewById(R.id.tv_download_count)).getText().toString());
        again.findViewById(R.id.ll_follow).performClick();
        FollowedUsersActivity followed = next(again, FollowedUsersActivity.class);
        RecyclerView users = (RecyclerView) followed.findViewById(R.id.erv_followered_users);
        until(() -> users.getAdapter() != null && users.getAdapter().getItemCount() == 1);
    }
}
