/*
 * Checks the local library against the device that Device.videos sets up before each test: two
 * one-minute videos, alpha.mp4 and beta.mp4, of 2048 bytes each. The server starts once for the
 * class, because MainActivity talks to it at start and Device.main waits for its update prompt.
 * Tests reach the folder list either on MainActivity's first page or in PlayListActivity, create
 * folders through newFolder and nameDialog, and act on rows through their long-click menus. In the
 * asserts, folders come first in the list, then the videos.
 */
package com.evsatix.player.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.evsatix.player.player.Device.await;
import static com.evsatix.player.player.Device.layout;
import static com.evsatix.player.player.Device.text;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bfmovies.R;
import com.evsatix.player.TestServer;
import com.evsatix.player.MainActivity;
import com.evsatix.player.own.views.impl.activity.SettingMainActivity;
import com.evsatix.player.player.views.impl.activity.MoveActivity;
import com.evsatix.player.player.views.impl.activity.PlayListActivity;
import com.evsatix.player.player.views.impl.activity.PlayListDetailActivity;
import com.evsatix.player.player.views.impl.activity.PremissionSettingActivity;
import com.evsatix.player.player.views.impl.fragment.PlayListFragment;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.List;


/** The local library scanned from the device's MediaStore, its folders and videos; the permission screen. */
@RunWith(RobolectricTestRunner.class)
public class LocalLibraryTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Before
    public void deviceWithVideos() throws Exception {
        // Runs before each test, because Robolectric gives each test new app files.
        Device.videos("alpha.mp4", "beta.mp4");
    }

    /** The folder-name dialog, once shown (found by its name box: another screen's dialog may come in between). */
    static Dialog nameDialog() {
        // Runs the click's posted work so the dialog is showing before the search.
        shadowOf(Looper.getMainLooper()).idle();
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Searches newest first and expects a match; with none, the index passes below zero and
        // get throws, failing the test.
        for (int i = shown.size() - 1; ; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(R.id.et_new_folder) != null) {
                return shown.get(i);
            }
        }
    }

    /** Names a new folder with the screen's "new folder" button: the list gains its row. */
    static void newFolder(View screen, RecyclerView rows, String name) throws InterruptedException {
        // Taken before the click, so the wait below is for exactly one more row.
        int count = rows.getAdapter().getItemCount();
        screen.findViewById(R.id.create_folder_ll).performClick();
        Dialog nameDialog = nameDialog();
        ((EditText) nameDialog.findViewById(R.id.et_new_folder)).setText(name);
        // The folder is saved after the click returns, and the row count tells when it has landed.
        nameDialog.findViewById(R.id.btn_confirm).performClick();
        await(() -> rows.getAdapter().getItemCount() == count + 1);
    }

    @Test
    public void libraryScansAndManagesFolders() throws Exception {
        MainActivity main = Device.main();
        // MainActivity's first fragment holds the library page, and that page's first child
        // fragment is the folder list.
        Fragment page = main.getSupportFragmentManager().getFragments().get(0);
        PlayListFragment list = (PlayListFragment) page.getChildFragmentManager().getFragments().get(0);
        RecyclerView rows = (RecyclerView) list.getView().findViewById(R.id.play_list_rcv);
        // Two rows, one per video from Device.videos, before any folder exists.
        await(() -> rows.getAdapter().getItemCount() == 2);

        newFolder(list.getView(), rows, "Trips");
        // Laid out so the new row is a child view; because folders come first, Trips is row 0.
        layout(rows);
        assertEquals("Trips", text(rows, R.id.foldername_tv, 0));

        // A long-click opens the row's action dialog; rename brings back the name dialog, filled
        // with the current name.
        rows.getChildAt(0).findViewById(R.id.content_fl).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_rename).performClick();
        Dialog nameDialog = nameDialog();
        assertEquals("Trips", ((EditText) nameDialog.findViewById(R.id.et_new_folder)).getText().toString());
        ((EditText) nameDialog.findViewById(R.id.et_new_folder)).setText("Holidays");
        nameDialog.findViewById(R.id.btn_confirm).performClick();
        // Lays out again each round, because the row shows the new name only once the rename has
        // been saved.
        await(() -> { layout(rows); return "Holidays".equals(text(rows, R.id.foldername_tv, 0)); });

        // Row 1 is alpha.mp4, after the folder; its detail dialog shows the path and the size,
        // 2048 bytes as 2.00KB.
        rows.getChildAt(1).findViewById(R.id.content_fl).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_detail).performClick();
        String path = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.path_tv)).getText().toString();
        assertTrue(path, path.endsWith("/Movies/alpha.mp4"));
        assertEquals("2.00KB", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.size_tv)).getText().toString());

        // Row 2 is beta.mp4. Delete asks for confirmation with btn_done, after which the list
        // drops to 2 rows (Trips and alpha) and the file is gone from storage.
        rows.getChildAt(2).findViewById(R.id.content_fl).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_done).performClick();
        await(() -> rows.getAdapter().getItemCount() == 2);
        assertFalse(new File(Environment.getExternalStorageDirectory(), "Movies/beta.mp4").exists());
    }

    @Test
    public void videoListedWithoutASizeShowsItsFileSize() throws Exception {
        // The provider that Device.videos registered, reached through the content resolver so its
        // rows can be changed in place.
        Device.MediaProvider media = (Device.MediaProvider) RuntimeEnvironment.getApplication().getContentResolver()
                .acquireContentProviderClient("media").getLocalContentProvider();
        for (ContentValues row : media.rows) {
            // Sets the size in every row to zero; the test still expects 2.00KB, the file's length
            // on storage.
            row.put(MediaStore.Video.Media.SIZE, 0L);
        }
        MainActivity main = Device.main();
        Fragment page = main.getSupportFragmentManager().getFragments().get(0);
        PlayListFragment list = (PlayListFragment) page.getChildFragmentManager().getFragments().get(0);
        RecyclerView rows = (RecyclerView) list.getView().findViewById(R.id.play_list_rcv);
        await(() -> rows.getAdapter().getItemCount() == 2);
        // The size can appear after the row first binds, so the list is laid out again until it
        // shows.
        await(() -> { layout(rows); return "2.00KB".equals(text(rows, R.id.length_tv, 0)); });
        // The row's 60000 ms duration shown as one minute, with no play position yet.
        assertEquals("00:00:00 / 00:01:00", text(rows, R.id.time_tv, 0));
    }

    @Test
    public void folderManagerMovesVideoIntoFolder() throws Exception {
        MainActivity main = Device.main();
        // The drawer's play-list item starts PlayListActivity; its intent is taken directly and
        // built into a full screen.
        main.findViewById(R.id.tv_menu_play_list).performClick();
        Intent toManager = shadowOf(main).getNextStartedActivity();
        PlayListActivity manager = Robolectric.buildActivity(PlayListActivity.class, toManager).setup().get();
        RecyclerView rows = (RecyclerView) manager.findViewById(R.id.play_list_rcv);
        await(() -> rows.getAdapter().getItemCount() == 2);
        // The button is in the activity's layout, so the decor view is searched.
        newFolder(manager.getWindow().getDecorView(), rows, "Trips");

        layout(rows);
        // Row 1 is alpha.mp4 once Trips is at row 0; the menu's move item starts MoveActivity.
        rows.getChildAt(1).findViewById(R.id.content_fl).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_move).performClick();
        Intent toMove = shadowOf(manager).getNextStartedActivity();
        MoveActivity move = Robolectric.buildActivity(MoveActivity.class, toMove).setup().get();
        RecyclerView targets = (RecyclerView) move.findViewById(R.id.move_folder_rcv);
        // One target, the only folder: Trips.
        await(() -> targets.getAdapter().getItemCount() == 1);
        layout(targets);
        assertEquals("Trips", text(targets, R.id.tv_folder_name, 0));
        targets.getChildAt(0).findViewById(R.id.content_fl).performClick();
        // MoveActivity finishes after the move, and the manager's list then settles back to 2
        // rows: Trips and beta.mp4.
        await(move::isFinishing);
        await(() -> rows.getAdapter().getItemCount() == 2);

        layout(rows);
        // Trips now counts the moved video.
        assertEquals("1 videos", text(rows, R.id.filecount_tv, 0));
        // Opening the folder starts PlayListDetailActivity, which shows the folder's name and
        // lists the one moved video.
        rows.getChildAt(0).findViewById(R.id.content_fl).performClick();
        PlayListDetailActivity detail = Robolectric.buildActivity(PlayListDetailActivity.class,
                shadowOf(manager).getNextStartedActivity()).setup().get();
        assertEquals("Trips", ((TextView) detail.findViewById(R.id.folder_name_tv)).getText().toString());
        RecyclerView videos = (RecyclerView) detail.findViewById(R.id.rv_videolist);
        await(() -> videos.getAdapter().getItemCount() == 1);
    }

    @Test
    public void permissionScreenShowsRowsAndAsks() throws Exception {
        MainActivity main = Device.main();
        main.findViewById(R.id.tv_menu_setting).performClick();
        SettingMainActivity settings = Robolectric.buildActivity(SettingMainActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        settings.findViewById(R.id.fl_premission_setting).performClick();
        ActivityController<PremissionSettingActivity> screen = Robolectric.buildActivity(PremissionSettingActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup();
        PremissionSettingActivity permissions = screen.get();
        // The write row reads as open because Device.videos granted storage; phone state is not
        // granted yet, so its row offers to go to it.
        assertEquals(View.VISIBLE, permissions.findViewById(R.id.fl_write_open).getVisibility());
        assertEquals(View.VISIBLE, permissions.findViewById(R.id.fl_phone_togo).getVisibility());

        // The tap asks for READ_PHONE_STATE; Robolectric records the request without granting it.
        permissions.findViewById(R.id.fl_phone).performClick();
        assertEquals(Manifest.permission.READ_PHONE_STATE, shadowOf(permissions).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // Granting alone does not change the screen; pausing and resuming makes it check again,
        // after which the phone row shows as open.
        screen.pause().resume();
        assertEquals(View.VISIBLE, permissions.findViewById(R.id.fl_phone_open).getVisibility());
        assertEquals(View.GONE, permissions.findViewById(R.id.fl_phone_togo).getVisibility());
    }
}
