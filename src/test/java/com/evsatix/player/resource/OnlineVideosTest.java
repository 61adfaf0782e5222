/*
 * Exercises the Online page and the screens it opens: the hot-video feed and its details screen,
 * playback on wifi and on mobile, full screen with reporting, and the all-videos list. It also
 * covers search with its history, a station's folders and files, following a user, sharing and the
 * ad box. online waits for the saved config, builds MainActivity, switches to the resource tab and
 * returns one child fragment of the page; feed and details build on it. shown lays a list out
 * again on each poll until a row showing the text has come, and network sets the connection type
 * the screens read.
 */
package com.evsatix.player.resource;

import static com.evsatix.player.player.Device.await;
import static com.evsatix.player.player.Device.layout;
import static com.evsatix.player.player.Device.next;
import static com.evsatix.player.player.PlayerTest.login;
import static com.evsatix.player.player.PlayerTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.bfmovies.R;
import com.evsatix.player.MainActivity;
import com.evsatix.player.TestServer;
import com.evsatix.player.base.data.database.dao.BaseDao;
import com.evsatix.player.common.ApiConstants;
import com.evsatix.player.player.Device;
import com.evsatix.player.player.PlayerTest;
import com.evsatix.player.player.util.ReportPanel;
import com.evsatix.player.player.views.impl.activity.AllVideoActivity;
import com.evsatix.player.player.views.impl.activity.HotVideoDetailsActivity;
import com.evsatix.player.player.views.impl.activity.PlayerMainActivity;
import com.evsatix.player.resource.model.dao.impl.SearchHistoryDbImpl;
import com.evsatix.player.resource.views.impl.activity.SearchResultActivity;
import com.evsatix.player.resource.views.impl.activity.UserSpaceActivity;
import com.evsatix.player.resource.views.impl.activity.UserSpaceDetailActivity;
import com.evsatix.player.utils.DownloadUtil;
import com.evsatix.player.utils.SharedPrefs;
import com.evsatix.player.widget.player.IjkVideoView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;

/** The online videos from MainActivity's Online page and drawer, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OnlineVideosTest {
    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
        ReportPanel.loading = false; // as in PlayerTest: the reasons load once a process, at the app's start
    }

    /** The list's row whose view id shows the text, once it has come. */
    static View shown(RecyclerView rows, int id, String text) throws InterruptedException {
        // Laid out on every poll, since rows bound after new data exist as child views only after
        // layout.
        await(() -> { layout(rows); return row(rows, id, text) != null; });
        return row(rows, id, text);
    }

    static void network(int type) {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Makes a connected NetworkInfo of the given type (subtype 0, available) the active
        // network; it stays active until the next call.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** The Online page's fragments, once the server's config has turned on its hot-video tab (as it does from the app's start). */
    static Fragment online(int tab) throws InterruptedException {
        // Read with a default of 0, so the wait lasts until the config has been saved with the
        // value 1.
        await(() -> SharedPrefs.getIntOrDefault(RuntimeEnvironment.getApplication(), "config", "show_activity_key", 0) == 1);
        MainActivity main = Device.main();
        main.findViewById(R.id.tv_tab_resource).performClick();
        // Runs the tab switch's pending main-thread work before the fragment lists are read.
        shadowOf(Looper.getMainLooper()).idle();
        // The second top-level fragment is taken as the Online page. Its child at index 0 is the
        // hot-video feed and its child at index 1 the station list, as feed and
        // stationFolderFilesAndPlay use them.
        return main.getSupportFragmentManager().getFragments().get(1).getChildFragmentManager().getFragments().get(tab);
    }

    /** The Online page's hot-video feed. */
    static RecyclerView feed() throws InterruptedException {
        return (RecyclerView) online(0).getView().findViewById(R.id.erv_hot_video);
    }

    /** Video details of the feed's video, opened from the Online page's hot videos. */
    static HotVideoDetailsActivity details(RecyclerView feed, String name) throws InterruptedException {
        shown(feed, R.id.tv_video_name, name).findViewById(R.id.iv_icon).performClick();
        // The feed's context is the activity hosting it, which records the start.
        return next((Activity) feed.getContext(), HotVideoDetailsActivity.class);
    }

    @Test
    public void feedListsVideosAndOpensDetails() throws Exception {
        RecyclerView feed = feed();
        shown(feed, R.id.tv_video_name, "Ocean Waves at Dawn");
        HotVideoDetailsActivity details = details(feed, "City Lights");
        // City Lights is passed to the details screen as file id v4; its title is filled in after
        // the screen loads.
        assertEquals("v4", details.getIntent().getStringExtra("fileId"));
        TextView name = (TextView) details.findViewById(R.id.tv_video_name);
        await(() -> "City Lights".equals(name.getText().toString()));
    }

    @Test
    public void detailsPlayOnWifiAndOnMobileAfterThePrompt() throws Exception {
        for (String movie : new String[]{"v1_sd.mp4", "v4_sd.mp4"}) {
            // ShadowMediaPlayer only prepares data sources it has info for, so both SD files under
            // the server's movie path are given a minute each.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(ApiConstants.activeBaseUrl + "movie/" + movie), new ShadowMediaPlayer.MediaInfo(60000, 0));
        }
        network(ConnectivityManager.TYPE_WIFI);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Gives external storage StatFs figures of 4<<20 (4194304) blocks in all and 2<<20
        // (2097152) free and available, so storage readings are not zero.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 4 << 20, 2 << 20, 2 << 20);
        HotVideoDetailsActivity onWifi = details(feed(), "Ocean Waves at Dawn");
        await(((IjkVideoView) onWifi.findViewById(R.id.surface_view))::isPlaying);
        // This is the 1280*720 row of the details screen's list; its download button starts the HD
        // task.
        TextView download = (TextView) shown((RecyclerView) onWifi.findViewById(R.id.erv_new_video), R.id.resolve_tv, "1280*720").findViewById(R.id.tv_download);
        download.performClick();
        // The task is keyed by file id and quality, v1-hd here, and the button's text turns to the
        // downloading string at once.
        assertNotNull(DownloadUtil.getTaskInfo("v1-hd"));
        assertEquals(onWifi.getString(R.string.downloading), download.getText().toString());

        // On mobile the details screen holds playback behind mobile_layout until mobile_play is
        // tapped.
        network(ConnectivityManager.TYPE_MOBILE);
        HotVideoDetailsActivity details = details(feed(), "City Lights");
        View prompt = details.findViewById(R.id.mobile_layout);
        await(() -> prompt.getVisibility() == View.VISIBLE);
        details.findViewById(R.id.mobile_play).performClick();
        IjkVideoView mobile = (IjkVideoView) details.findViewById(R.id.surface_view);
        await(mobile::isPlaying);
    }

    /** Full screen from the details screen (the phone turns as the tap asks), and Report from its settings button. */
    @Test
    public void detailsFullScreenReportsWhenLoggedIn() throws Exception {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(ApiConstants.activeBaseUrl + "movie/v4_sd.mp4"), new ShadowMediaPlayer.MediaInfo(60000, 0));
        network(ConnectivityManager.TYPE_WIFI);
        RecyclerView feed = feed();
        shown(feed, R.id.tv_video_name, "City Lights").findViewById(R.id.iv_icon).performClick();
        // started keeps the controller, which configurationChange needs below.
        ActivityController<HotVideoDetailsActivity> details = Device.started((Activity) feed.getContext(), HotVideoDetailsActivity.class);
        await(((IjkVideoView) details.get().findViewById(R.id.surface_view))::isPlaying);
        details.get().findViewById(R.id.player_full_screen).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, details.get().getRequestedOrientation());
        // Requesting landscape does not turn Robolectric's screen, so the test switches the
        // qualifiers and delivers the configuration change itself.
        RuntimeEnvironment.setQualifiers("+land");
        details.configurationChange();
        // Fetched again because the configuration change can recreate the activity, which would
        // leave the earlier reference on the old instance.
        HotVideoDetailsActivity screen = details.get();
        assertEquals(View.GONE, screen.findViewById(R.id.title_back).getVisibility());
        View settings = screen.findViewById(R.id.img_setting);
        await(settings::isShown);
        // The dialogs already shown are counted, so only those opened by the share tap are checked
        // below.
        int dialogs = ShadowDialog.getShownDialogs().size();
        screen.findViewById(R.id.file_share).performClick();
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        for (Dialog shown : ShadowDialog.getShownDialogs().subList(dialogs, ShadowDialog.getShownDialogs().size())) {
            assertEquals(shown == ShadowAlertDialog.getLatestAlertDialog(), shown.isShowing()); // the share board, no spinner left
        }
        ShadowAlertDialog.getLatestAlertDialog().dismiss();

        settings.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The report sent from the settings button carries the shown video's file id.
        assertEquals("v4", PlayerTest.report(screen, "2025550421").getString("fileId"));
    }

    @Test
    public void allVideosListsTheStationsFiles() throws Exception {
        MainActivity main = Device.main();
        main.findViewById(R.id.tv_menu_all_video).performClick();
        AllVideoActivity all = next(main, AllVideoActivity.class);
        RecyclerView grid = (RecyclerView) all.findViewById(R.id.rv_search_result);
        // Folders and files appear in the same grid, told apart by their name views.
        shown(grid, R.id.folderName, "Night");
        shown(grid, R.id.fileName, "Morning Market");
    }

    @Test
    public void searchResultsNoResultsAndHistory() throws Exception {
        // Runs before any search, so the history is written to and read from this test's database.
        historyInThisTestsFiles();
        MainActivity main = Device.main();
        main.findViewById(R.id.iv_search).performClick();
        SearchResultActivity search = next(main, SearchResultActivity.class);
        search("ocean", search);
        shown((RecyclerView) search.findViewById(R.id.er_search_result), R.id.name_tv, "Ocean Birds");
        // A word with no match shows the empty view.
        search("zebra", search);
        await(() -> search.findViewById(R.id.search_empty).getVisibility() == View.VISIBLE);

        main.findViewById(R.id.iv_search).performClick();
        SearchResultActivity again = next(main, SearchResultActivity.class);
        RecyclerView words = (RecyclerView) again.findViewById(R.id.search_word_rv);
        // The reopened search lists both earlier words from the saved history.
        shown(words, R.id.value_tv, "zebra");
        shown(words, R.id.value_tv, "ocean");
        words.findViewById(R.id.search_word_deleteall_tv).performClick();
        // The delete-all tap clears the history; rows are laid out again while polling until ocean
        // is gone.
        await(() -> { layout(words); return row(words, R.id.value_tv, "ocean") == null; });
    }

    /**
     * The search history's DAO writes through BaseDao's database, whose helper is a static of the JVM's first test,
     * and reads through its own, opened in the test that first used it; Robolectric gives each test new app files:
     * point both at the same database, as they are on a device.
     */
    static void historyInThisTestsFiles() throws Exception {
        SearchHistoryDbImpl history = SearchHistoryDbImpl.getInstance();
        // Each class declares its own field named database, and the subclass field hides the
        // inherited one, so each is read through its declaring class. The DAO's own connection is
        // then copied into BaseDao's field on the same object. Renaming either field makes
        // getDeclaredField throw and the test fail.
        Field own = SearchHistoryDbImpl.class.getDeclaredField("database");
        own.setAccessible(true);
        Field inherited = BaseDao.class.getDeclaredField("database");
        inherited.setAccessible(true);
        inherited.set(history, own.get(history));
    }

    static void search(String word, SearchResultActivity search) {
        EditText box = (EditText) search.findViewById(R.id.et_search);
        box.setText(word);
        // Calls the text view's editor-action listener with the search action, the same path the
        // keyboard's search key takes.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void stationFolderFilesAndPlay() throws Exception {
        network(ConnectivityManager.TYPE_WIFI);
        Fragment station = online(1);
        RecyclerView rows = (RecyclerView) station.getView().findViewById(R.id.rv_search_result);
        // Tapping a folder row opens its files in UserSpaceDetailActivity.
        shown(rows, R.id.folderName, "Night").findViewById(R.id.fl_content).performClick();
        UserSpaceDetailActivity folder = next(station.getActivity(), UserSpaceDetailActivity.class);
        shown((RecyclerView) folder.findViewById(R.id.rv_search_result), R.id.fileName, "City Lights");

        shown(rows, R.id.fileName, "Morning Market").findViewById(R.id.fl_content).performClick();
        ViewGroup content = (ViewGroup) station.getActivity().findViewById(android.R.id.content);
        // Tapping a file row adds a panel to the activity's content view instead of starting a
        // screen; the last child is taken as that panel.
        View hud = content.getChildAt(content.getChildCount() - 1);
        await(() -> "Morning Market".equals(((TextView) hud.findViewById(R.id.filename_tv)).getText().toString()));
        hud.findViewById(R.id.play_iv).performClick();
        PlayerMainActivity player = next(station.getActivity(), PlayerMainActivity.class);
        // The player is given the file's SD URL under the server's movie path.
        assertEquals(ApiConstants.activeBaseUrl + "movie/v5_sd.mp4", player.getVideoView().getUri().toString());
    }

    @Test
    public void userSpaceFollowAndUnfollowWhenLoggedIn() throws Exception {
        login("2025550420", "secret1");
        RecyclerView feed = feed();
        shown(feed, R.id.tv_video_name, "City Lights").findViewById(R.id.ll_from).performClick();
        // The row's ll_from area opens UserSpaceActivity, started from the feed's activity.
        UserSpaceActivity space = next((Activity) feed.getContext(), UserSpaceActivity.class);
        TextView follow = (TextView) space.findViewById(R.id.follow_tv);
        await(() -> follow.getVisibility() == View.VISIBLE);
        assertEquals(space.getString(R.string.userspace_follow), follow.getText().toString());
        follow.performClick();
        await(() -> space.getString(R.string.userspace_unfollow).equals(follow.getText().toString()));
        // Unfollowing asks for confirmation, and btn_done on the latest dialog confirms it.
        follow.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_done).performClick();
        await(() -> space.getString(R.string.userspace_follow).equals(follow.getText().toString()));
    }

    @Test
    public void shareCopiesTheShortUrl() throws Exception {
        HotVideoDetailsActivity details = details(feed(), "City Lights");
        View share = details.findViewById(R.id.ll_share);
        await(() -> share.getVisibility() == View.VISIBLE);
        share.performClick();
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // Item 1 of the share board copies a link, so the clipboard then holds a URL under the
        // server's s/ path.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        ClipboardManager clipboard = (ClipboardManager) details.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getText().toString().startsWith(ApiConstants.activeBaseUrl + "s/"));
    }

    @Test
    public void nativeAdBoxStaysGoneOnNoFill() throws Exception {
        HotVideoDetailsActivity details = details(feed(), "City Lights");
        TextView name = (TextView) details.findViewById(R.id.tv_video_name);
        // The ad box is checked only after the title has loaded, so the screen has finished
        // filling its views first.
        await(() -> "City Lights".equals(name.getText().toString()));
        assertEquals(View.GONE, details.findViewById(R.id.rl_ads).getVisibility());
    }
}
