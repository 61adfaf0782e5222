/*
 * Sets up and drives the Robolectric device the app's tests share. videos grants storage
 * permissions and registers MediaProvider under the media authority. For each name it writes a
 * 2048-byte file to external Movies, inserts its MediaStore row and tells ShadowMediaPlayer the
 * file lasts 60000 ms. await is the polling wait that main and started build on: it idles the main
 * looper between checks and fails the test if time runs out. main builds MainActivity and clears
 * the update dialog it raises, and next and started build the activity named by the last Intent
 * another activity started.
 */
package com.evsatix.player.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bfmovies.R;
import com.evsatix.player.MainActivity;
import com.evsatix.player.player.models.db.cache.PlayFolderDaoImpl;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The device under the tests: files on storage, the media provider's rows for them, a main looper to drive. */
public final class Device {
    private Device() {
    }

    /** The device's media provider: the video rows it has indexed. */
    public static class MediaProvider extends ContentProvider {
        /**
         * Public and mutable: tests edit rows in place, and query returns them in insertion order.
         */
        public final List<ContentValues> rows = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Ignores the URI, selection, arguments and sort order, so every row is returned. Each
            // projected column is looked up by name in the row and is null where the row lacks it.
            // A null projection throws on projection.length.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (ContentValues row : rows) {
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) values[i] = row.get(projection[i]);
                cursor.addRow(values);
            }
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            rows.add(values);
            // The appended id is the list size after adding, so the third insert returns .../3,
            // whatever the row's _ID.
            return ContentUris.withAppendedId(uri, rows.size());
        }

        @Override
        public String getType(Uri uri) {
            return "video/*";
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Delete and update change nothing and report zero rows.
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Storage readable, no folders of the app's yet (its database outlives a test), and these videos of a minute
     * in Movies/ with their MediaStore rows; the player can open each by path or file URI.
     */
    public static List<File> videos(String... names) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        // Registers a new provider instance under media, MediaStore's authority, so the app's
        // MediaStore queries and the insert below reach it. Rows from an earlier call are not
        // carried over.
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        PlayFolderDaoImpl.getInstance().deleteAll(PlayFolderDaoImpl.getInstance().getAll());
        File movies = new File(Environment.getExternalStorageDirectory(), "Movies");
        movies.mkdirs();
        List<File> files = new ArrayList<>();
        for (String name : names) {
            File file = new File(movies, name);
            try (FileOutputStream out = new FileOutputStream(file)) {
                // 2048 zero bytes are not decodable video, so durations come from the row and from
                // ShadowMediaPlayer, not from the content.
                out.write(new byte[2048]);
            }
            ContentValues row = new ContentValues();
            // Masking the name's hash to 16 bits gives an id in 0..65535 that is the same for the
            // same name on each run; two names can share one.
            row.put(MediaStore.Video.Media._ID, name.hashCode() & 0xffff);
            row.put(MediaStore.Video.Media.DATA, file.getAbsolutePath());
            row.put(MediaStore.Video.Media.DURATION, 60000L);
            row.put(MediaStore.Video.Media.DATE_ADDED, 1700000000L);
            row.put(MediaStore.Video.Media.SIZE, file.length());
            RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, row);
            ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(60000, 0);
            // Registered under both the absolute path and the file URI string, since the player
            // may be given either form. The MediaInfo gives 60000 ms with no preparation delay.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getAbsolutePath()), info);
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(Uri.fromFile(file).toString()), info);
            files.add(file);
        }
        return files;
    }

    public static void await(BooleanSupplier done) throws InterruptedException {
        // Checks before each round, so a condition already true returns at once. Otherwise it runs
        // up to 200 rounds of a 25 ms sleep, letting background threads progress, and a
        // main-looper idle, running the work they posted. The final assert fails the test with no
        // message if the condition is still false.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    public static MainActivity main() throws InterruptedException {
        return main(new Intent()).get();
    }

    /** MainActivity from its start, once the server's update prompt (shown at each start) has come and been put aside. */
    public static ActivityController<MainActivity> main(Intent intent) throws InterruptedException {
        // Compared by identity below, so a dialog left over from an earlier start is not mistaken
        // for this start's prompt.
        Dialog before = ShadowDialog.getLatestDialog();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, intent).setup();
        await(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().findViewById(R.id.update_btn) != null);
        // Dismissed so the test begins with no dialog showing.
        ShadowDialog.getLatestDialog().dismiss();
        return main;
    }

    /** The screen the activity started last, opened with the Intent it started. */
    public static <T extends Activity> T next(Activity from, Class<T> screen) throws InterruptedException {
        return started(from, screen).get();
    }

    public static <T extends Activity> ActivityController<T> started(Activity from, Class<T> screen) throws InterruptedException {
        // getNextStartedActivity removes the Intent it returns, so the following call waits for
        // the next start. The assert compares the target's class name with the expected screen.
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup();
    }

    /** The view under this one that shows the text, or null. */
    public static View findText(View view, String text) {
        // Searches depth-first, parent before children, and the first match wins; text must not be
        // null. For a view that is not a ViewGroup the loop does not run.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = findText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    public static void layout(RecyclerView rows) {
        // Exactly 1000 by 2000 px, so the list binds as many rows as fit that height.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1000, 2000);
    }

    public static String text(RecyclerView rows, int id, int index) {
        // index counts laid-out child views, not adapter positions, so call layout first. A
        // missing child or id throws NullPointerException.
        return ((TextView) rows.getChildAt(index).findViewById(id)).getText().toString();
    }
}
