/*
 * Seeds the share-file database with five received rows and one sent row, opens the Share tab of
 * the main activity, and checks the per-type counts on the received tiles and the sent-files
 * summary. The TestServer is started once for the whole class. Each row is removed afterwards by
 * passing its path to deleteByOtherNick, which is the value given as the entity's last constructor
 * argument.
 */
package com.evsatix.player.share;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.bfmovies.R;
import com.evsatix.player.MainActivity;
import com.evsatix.player.TestServer;
import com.evsatix.player.player.Device;
import com.evsatix.player.share.models.db.dao.support.ShareFileDaoImpl;
import com.evsatix.player.share.models.db.entity.ShareFileEntity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Share page counts the files received by type (source 10012) and the files sent (10011), as the transfer lists record them. */
@RunWith(RobolectricTestRunner.class)
public class ShareHomeTest {
    /**
     * Each row is {source, file type, path}. Types 2, 3, 4 and 5 are the ones counted as videos,
     * songs, pictures and files. The display name comes from path.substring(3), which drops the
     * "/r/" or "/s/" prefix, so "/r/clip-a.mp4" gives "clip-a.mp4".
     */
    private static final String[][] FILES = {
            {"10012", "2", "/r/clip-a.mp4"}, {"10012", "2", "/r/clip-b.mp4"}, {"10012", "3", "/r/song-c.mp3"},
            {"10012", "4", "/r/photo-d.jpg"}, {"10012", "5", "/r/game-e.apk"}, {"10011", "2", "/s/sent-f.mp4"}};

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @After
    public void forget() {
        for (String[] f : FILES) ShareFileDaoImpl.getInstance().deleteByOtherNick(f[2]);
    }

    @Test
    public void sharePageCountsReceivedAndSentFiles() throws Exception {
        // the database outlives a test: only this test's rows
        ShareFileDaoImpl.getInstance().deleteAll(ShareFileDaoImpl.getInstance().getAll());
        // Since every stored row was deleted just above, the counts on the page can only come from
        // the six rows inserted here.
        for (String[] f : FILES) {
            // Every row is 1024 bytes, so the single sent row shows as 1.00KB in the summary.
            ShareFileDaoImpl.getInstance().insert(new ShareFileEntity(Integer.parseInt(f[0]), f[2].substring(3), 1024,
                    "2024-05-01 10:00:00", f[2], Integer.parseInt(f[1]), 1, "Bob", f[2]));
        }
        MainActivity main = Device.main();
        main.findViewById(R.id.tv_tab_share).performClick();
        // Two source-10012 rows have type 2, which gives "2 videos". Types 3, 4 and 5 have one
        // received row each.
        assertEquals("2 videos", count(main, R.id.receive_video));
        assertEquals("1 songs", count(main, R.id.receive_musc));
        assertEquals("1 pictures", count(main, R.id.receive_image));
        assertEquals("1 files", count(main, R.id.receive_doc));
        String sent = ((TextView) main.findViewById(R.id.tv_files_count)).getText().toString();
        // Only one row has source 10011: one file of 1024 bytes, which gives "1 files sent
        // (1.00KB)".
        assertEquals("1 files sent (1.00KB)", sent);
    }

    /**
     * Each received tile shares the child id tv_share_count, so the tile is found first and its
     * count text is then read inside it.
     */
    private static String count(MainActivity main, int widget) {
        View button = main.findViewById(widget);
        return ((TextView) button.findViewById(R.id.tv_share_count)).getText().toString();
    }
}
