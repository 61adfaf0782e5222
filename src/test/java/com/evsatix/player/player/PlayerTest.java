package com.evsatix.player.player;

import static com.evsatix.player.player.Device.await;
import static com.evsatix.player.player.Device.layout;
import static com.evsatix.player.player.Device.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.bfmovies.R;
import com.evsatix.player.PlayerApplication;
import com.evsatix.player.TestServer;
import com.evsatix.player.player.util.HistoryRepository;
import com.evsatix.player.player.util.ReportPanel;
import com.evsatix.player.MainActivity;
import com.evsatix.player.player.views.impl.activity.AllVideoActivity;
import com.evsatix.player.player.views.impl.activity.PlayerHistoryActivity;
import com.evsatix.player.player.views.impl.activity.PlayerMainActivity;
import com.evsatix.player.player.views.impl.fragment.PlayListFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.time.Duration;
import java.util.List;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.evsatix.player.account.views.impl.activity.LoginMainActivity;
import com.evsatix.player.common.ApiConstants;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import zed.accountlib.com.account.repository.LoginModel;

import server.AppServer;

/** The player screen from the Videos page or a data URI, its subtitles and settings panel, reporting, history. */
@RunWith(RobolectricTestRunner.class)
public class PlayerTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
        // report reasons load once a process, at the app's start: a start of an earlier test class may have left it pending
        ReportPanel.loading = false;
    }

    static ActivityController<PlayerMainActivity> play(Intent intent) {
        ActivityController<PlayerMainActivity> player = Robolectric.buildActivity(PlayerMainActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return player;
    }

    static void watch(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    static String playing(ActivityController<PlayerMainActivity> player) {
        return new File(player.get().getVideoView().getUri().getPath()).getName();
    }

    @Test
    public void listVideoResumesShowsWatchedTimeAndSteps() throws Exception {
        Device.videos("alpha.mp4", "beta.mp4");
        MainActivity main = Device.main();
        Fragment page = main.getSupportFragmentManager().getFragments().get(0);
        PlayListFragment list = (PlayListFragment) page.getChildFragmentManager().getFragments().get(0);
        RecyclerView rows = (RecyclerView) list.getView().findViewById(R.id.play_list_rcv);
        await(() -> rows.getAdapter().getItemCount() == 2);
        layout(rows);
        String first = text(rows, R.id.name_tv, 0);

        rows.getChildAt(0).findViewById(R.id.content_fl).performClick();
        ActivityController<PlayerMainActivity> player = play(shadowOf(main).getNextStartedActivity());
        assertEquals(first, playing(player));
        watch(20);
        player.pause().stop().destroy();
        await(() -> { layout(rows); return text(rows, R.id.time_tv, 0).startsWith("00:00:20 /"); });

        rows.getChildAt(0).findViewById(R.id.content_fl).performClick();
        player = play(shadowOf(main).getNextStartedActivity());
        assertEquals(20, player.get().getVideoView().getCurrentPosition() / 1000);

        String second = first.equals("alpha.mp4") ? "beta.mp4" : "alpha.mp4";
        ActivityController<PlayerMainActivity> stepping = player;
        await(() -> { // the folder's videos are listed in the background: "no next" until then
            stepping.get().findViewById(R.id.mediacontroller_next_l).performClick();
            return second.equals(playing(stepping));
        });
        player.get().findViewById(R.id.mediacontroller_previous_l).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(first, playing(player));
    }

    @Test
    public void dataUriResumes() throws Exception {
        assertTrue(play(new Intent(Intent.ACTION_VIEW)).get().isFinishing()); // neither a video nor a URI: closed, nothing played
        List<File> files = Device.videos("gamma.mp4");
        Intent open = new Intent(Intent.ACTION_VIEW, Uri.fromFile(files.get(0)));
        ActivityController<PlayerMainActivity> player = play(open);
        assertEquals(1, ((ViewGroup) player.get().findViewById(R.id.banner_container)).getChildCount());
        watch(20);
        player.pause().stop().destroy();
        player = play(open);
        assertEquals(20, player.get().getVideoView().getCurrentPosition() / 1000);
    }

    @Test
    public void localSubtitleShownAtItsTime() throws Exception {
        File video = Device.videos("delta.mp4").get(0);
        File srt = new File(video.getParent(), "delta.srt");
        Files.write(srt.toPath(), "1\n00:00:02,000 --> 00:00:05,000\nHello there\n\n".getBytes(StandardCharsets.UTF_8));
        ActivityController<PlayerMainActivity> player = play(new Intent(Intent.ACTION_VIEW, Uri.fromFile(video)));
        PlayerMainActivity screen = player.get();
        screen.findViewById(R.id.img_setting).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.subtitle_add).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(srt)));
        TextView subtitle = (TextView) screen.findViewById(R.id.player_subtitle);
        await(() -> { watch(1); return "Hello there".equals(subtitle.getText().toString()); });
    }

    @Test
    public void onlineVideoReportedWhenLoggedIn() throws Exception {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(ApiConstants.activeBaseUrl + "movie/v5_sd.mp4"),
                new ShadowMediaPlayer.MediaInfo(60000, 0));
        AllVideoActivity all = Robolectric.buildActivity(AllVideoActivity.class).setup().get();
        RecyclerView grid = (RecyclerView) all.findViewById(R.id.rv_search_result);
        await(() -> { layout(grid); return row(grid, R.id.fileName, "Morning Market") != null; });
        row(grid, R.id.fileName, "Morning Market").findViewById(R.id.fl_content).performClick();
        await(() -> shadowOf(all).peekNextStartedActivity() != null);
        PlayerMainActivity screen = play(shadowOf(all).getNextStartedActivity()).get();
        screen.findViewById(R.id.img_setting).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        JSONObject report = report(screen, "2025550177");
        assertEquals("v5", report.getString("fileId"));
        assertEquals("2", report.getString("reportId"));
    }

    @Test
    public void historyListsReplaysAndClears() throws Exception {
        File video = Device.videos("epsilon.mp4").get(0);
        ActivityController<PlayerMainActivity> player = play(new Intent(Intent.ACTION_VIEW, Uri.fromFile(video)));
        watch(30);
        player.pause().stop().destroy();
        String online = ApiConstants.activeBaseUrl + "movie/v6_3d.mp4"; // as the player stores an online 3D video on pause
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(online), new ShadowMediaPlayer.MediaInfo(75000, 0));
        HistoryRepository.saveHistory(online, 75000L, 0L, 1, 2, 10113, System.currentTimeMillis() / 1000, "Canyon Flight 3D", null, "v6", null, 3, null, 0, 0);

        MainActivity main = Device.main();
        main.findViewById(R.id.tv_menu_history).performClick();
        PlayerHistoryActivity history = Robolectric.buildActivity(PlayerHistoryActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView rows = (RecyclerView) history.findViewById(R.id.recHistoryList);
        await(() -> { layout(rows); return row(rows, R.id.file_name, "epsilon.mp4") != null; });
        assertEquals(history.getString(R.string.player_history_today), text(rows, R.id.lblName, 0));
        assertEquals("00:30", ((TextView) row(rows, R.id.file_name, "epsilon.mp4").findViewById(R.id.seek_time)).getText().toString());

        tap(rows, rows.indexOfChild(row(rows, R.id.file_name, "epsilon.mp4")));
        player = play(shadowOf(history).getNextStartedActivity());
        assertEquals("epsilon.mp4", playing(player));
        assertEquals(30, player.get().getVideoView().getCurrentPosition() / 1000);
        player.pause().stop().destroy();
        await(() -> { layout(rows); return row(rows, R.id.file_name, "Canyon Flight 3D") != null; });
        tap(rows, rows.indexOfChild(row(rows, R.id.file_name, "Canyon Flight 3D")));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_done).performClick(); // go on over mobile data
        assertEquals(3, play(shadowOf(history).getNextStartedActivity()).get().videoDimension); // 3D kept, shown flat on this device

        history.findViewById(R.id.player_clean).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_done).performClick();
        await(() -> history.findViewById(R.id.history_empty).getVisibility() == View.VISIBLE);
    }

    /** Reports the video through the open settings panel's second reason: refused logged out, sent once logged in. */
    public static JSONObject report(Activity screen, String phone) throws Exception {
        RecyclerView reasons = (RecyclerView) screen.findViewById(R.id.reportList);
        await(() -> { layout(reasons); return reasons.getChildCount() == 5; });
        tap(reasons, 1);
        assertEquals(screen.getString(R.string.player_report_login_tip), ShadowToast.getTextOfLatestToast());
        login(phone, "secret1");
        int reports = AppServer.records("report").size();
        tap(reasons, 1);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_done).performClick();
        await(() -> AppServer.records("report").size() == reports + 1);
        return AppServer.records("report").get(reports);
    }

    /** Opens the login page once the app's IP lookup from its start has come (before it, the page offers India's +91). */
    public static void login(String phone, String password) throws Exception {
        await(() -> "1".equals(PlayerApplication.getInstance().getAreaCode()));
        LoginModel.getInstance().sendSmsCode(phone, "1", 1).toBlocking().single();
        LoginModel.getInstance().verifySmsCode(phone, "1", "United States", password, AppServer.smsCode(phone)).toBlocking().single();
        LoginMainActivity login = Robolectric.buildActivity(LoginMainActivity.class).setup().get();
        TextView area = (TextView) login.findViewById(R.id.chose_area_tv);
        await(() -> "+1".equals(area.getText().toString()));
        ((EditText) login.findViewById(R.id.phonenumber_edt)).setText(phone);
        ((EditText) login.findViewById(R.id.pwd_edt)).setText(password);
        login.findViewById(R.id.login_btn).performClick();
        await(login::isFinishing);
    }

    public static View row(RecyclerView rows, int id, String text) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView view = (TextView) rows.getChildAt(i).findViewById(id);
            if (view != null && text.equals(view.getText().toString())) return rows.getChildAt(i);
        }
        return null;
    }

    public static void tap(RecyclerView rows, int index) {
        View item = rows.getChildAt(index);
        float x = item.getLeft() + item.getWidth() / 2f, y = item.getTop() + item.getHeight() / 2f;
        rows.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        rows.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
