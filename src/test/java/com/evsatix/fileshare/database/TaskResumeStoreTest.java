/*
 * Checks that send and receive transfer state written through the DAOs can be read back after the
 * DAOs are thrown away and rebuilt, as a restarted process would do to resume. Each test builds a
 * task and its parts, moves them through the mark calls, and closes both DAOs' database handles.
 * It then reopens new DAO instances and asserts on each stored field. The helper open() builds
 * every DAO through its no-argument constructor, so both runs of a test share one on-disk
 * database. setUp() runs before each test and fills in the AppContext values the DAOs depend on.
 */
package com.evsatix.fileshare.database;

import com.evsatix.fileshare.protocol.model.ReceivePartThreadModel;
import com.evsatix.fileshare.protocol.model.ReceiveTaskModel;
import com.evsatix.fileshare.protocol.model.SendPartThreadModel;
import com.evsatix.fileshare.protocol.model.SendTaskModel;
import com.evsatix.fileshare.util.AppContext;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Constructor;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.*;

/** Tasks and part offsets saved through the DAOs survive closing fileshare.db and opening it again (resume). */
@RunWith(RobolectricTestRunner.class)
public class TaskResumeStoreTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void setUp() {
        // The Robolectric application stands in for the Android context, and the device id is set
        // before any DAO is built.
        AppContext.setContext(RuntimeEnvironment.getApplication());
        AppContext.setDeviceId("device-a");
    }

    /** A DAO as a fresh process makes it: its own FileShareDbHelper over fileshare.db. */
    private static <T extends BaseSqliteDao<?>> T open(Class<T> type) throws Exception {
        // Reflection lets the test reach the constructor even when it is not public, which is why
        // setAccessible is called before newInstance.
        Constructor<T> constructor = type.getDeclaredConstructor();
        constructor.setAccessible(true);
        return constructor.newInstance();
    }

    @Test
    public void sendTaskAndPartsSurviveReopen() throws Exception {
        // The file must exist on disk with real content, 3000 zero bytes, because its path is
        // stored in the task and in every part.
        File file = tmp.newFile("movie.mp4");
        Files.write(file.toPath(), new byte[3000]);
        SqliteSendTaskDao taskDao = open(SqliteSendTaskDao.class);
        SendPartThreadDao partDao = open(SendPartThreadDao.class);

        SendTaskModel task = new SendTaskModel("t1", file.getPath(), "movie.mp4", "MD5A", 2, "peer-b", (byte) 1, 1000L, "10.0.0.2");
        // The three parts cover 0–1000, 1000–2000 and 2000–3000, which together span the whole
        // 3000-byte file.
        List<SendPartThreadModel> parts = Arrays.asList(
                new SendPartThreadModel("t1_0", "t1", file.getPath(), "MD5A", 0, "movie.mp4", 1000, (byte) 1, 2, "peer-b", 1000L),
                new SendPartThreadModel("t1_1", "t1", file.getPath(), "MD5A", 1000, "movie.mp4", 2000, (byte) 1, 2, "peer-b", 1000L),
                new SendPartThreadModel("t1_2", "t1", file.getPath(), "MD5A", 2000, "movie.mp4", 3000, (byte) 1, 2, "peer-b", 1000L));
        partDao.insertAll(parts);
        taskDao.save(task);
        // Each part gets a different mark call, so each row ends in a different state: progress
        // keeps 1000, finished keeps 400, queued keeps none.
        partDao.markProgress(parts.get(0), 1000);
        partDao.markFinished(parts.get(1), 400);
        partDao.markQueued(parts.get(2));
        // The task total of 1400 is the sum of the parts' saved offsets, 1000 + 400 + 0.
        taskDao.markFinished(task, 1400);
        // Both handles are closed before reopening, so the reads below come from newly built DAOs
        // and not from the first pair.
        taskDao.database.close();
        partDao.database.close();

        taskDao = open(SqliteSendTaskDao.class);
        partDao = open(SendPartThreadDao.class);
        SendTaskModel back = taskDao.findById("t1");
        assertEquals(file.getPath(), back.getPath());
        assertEquals("MD5A", back.getMd5());
        assertEquals("peer-b", back.getImei());
        assertEquals(1400, back.getFinished());
        // After markFinished the stored status is expected to be -3, the same value checked on
        // finished parts further down.
        assertEquals(-3, back.getStatus());
        assertEquals("10.0.0.2", back.getSesssionId());

        List<SendPartThreadModel> partsBack = partDao.listByTaskId("t1");
        assertEquals(3, partsBack.size());
        for (SendPartThreadModel part : partsBack) {
            // Every listed row is looked up again by id, so listByTaskId and findById have to
            // return the same status and offset.
            SendPartThreadModel byId = partDao.findById(part.getId());
            assertEquals(part.getStatus(), byId.getStatus());
            assertEquals(part.getFinished(), byId.getFinished());
            assertEquals("MD5A", part.getMd5());
            // The temp name stored for a send part is the file path given as the third constructor
            // argument.
            assertEquals(file.getPath(), part.getTempName());
            if (part.getId().equals("t1_0")) {
                assertEquals(3, part.getStatus());
                assertEquals(1000, part.getFinished());
            } else if (part.getId().equals("t1_1")) {
                assertEquals(-3, part.getStatus());
                assertEquals(1000, part.getStart());
                assertEquals(2000, part.getEnd());
                assertEquals(400, part.getFinished());
            } else {
                assertEquals(2, part.getStatus());
                assertEquals(0, part.getFinished());
            }
        }
    }

    @Test
    public void receiveTaskAndPartsSurviveReopen() throws Exception {
        // The receive side uses its own pair of DAOs, with the same close-and-reopen sequence as
        // the send test.
        ReceiveTaskDao2 taskDao = open(ReceiveTaskDao2.class);
        ReceivePartThreadDaoImpl partDao = open(ReceivePartThreadDaoImpl.class);

        ReceiveTaskModel task = new ReceiveTaskModel("r1", "peer-b", "/sdcard/BF", "song.mp3", 3, 2000L, "MD5B", (byte) 1, 1000L, 1, "song.mp3.tmp", "10.0.0.3");
        task.setTargetPath("/sdcard/BF/song.mp3");
        task.setTargetName("song.mp3");
        ReceivePartThreadModel first = new ReceivePartThreadModel("task_0", "r1", "/sdcard/BF", 0, 1000, (byte) 1, 3, "peer-b", 1000L);
        ReceivePartThreadModel second = new ReceivePartThreadModel("task_1", "r1", "/sdcard/BF", 1000, 2000, (byte) 1, 3, "peer-b", 1000L);
        // Only the first part gets an md5 and a temp name through setters, so only that part is
        // checked for them after reopening.
        first.setMd5("MD5B");
        first.setTempName("song.mp3.tmp");
        taskDao.save(task);
        partDao.insertAll(Arrays.asList(first, second));
        partDao.markRunning(first, 700);
        partDao.markFinished(second, 250);
        // The task's 950 equals the part offsets 700 + 250.
        taskDao.markFinished(task, 950);
        taskDao.database.close();
        partDao.database.close();

        taskDao = open(ReceiveTaskDao2.class);
        partDao = open(ReceivePartThreadDaoImpl.class);
        ReceiveTaskModel back = taskDao.findById("r1");
        assertEquals("peer-b", back.getImei());
        assertEquals("/sdcard/BF", back.getDir());
        assertEquals("song.mp3.tmp", back.getTempName());
        assertEquals("/sdcard/BF/song.mp3", back.getTargetPath());
        assertEquals("song.mp3", back.getTargetName());
        assertEquals(1, back.getStorageType());
        assertEquals(2000, back.getLength());
        assertEquals(950, back.getFinished());
        assertEquals(-3, back.getStatus());
        assertEquals("MD5B", back.getMd5());

        ReceivePartThreadModel part = partDao.findById("task_0");
        assertEquals("r1", part.getReceiveTaskId());
        assertEquals(700, part.getFinished());
        assertEquals("MD5B", part.getMd5());
        assertEquals("song.mp3.tmp", part.getTempName());
        List<ReceivePartThreadModel> parts = partDao.findByTaskId("r1");
        assertEquals(2, parts.size());
        // The order of findByTaskId results is not asserted, so the second part is picked out by
        // its id whichever place it comes back in.
        ReceivePartThreadModel secondBack = parts.get(0).getId().equals("task_1") ? parts.get(0) : parts.get(1);
        assertEquals(1000, secondBack.getStart());
        assertEquals(2000, secondBack.getEnd());
        assertEquals(250, secondBack.getFinished());
        assertEquals(-3, secondBack.getStatus());
    }
}
