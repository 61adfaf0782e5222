/*
 * Reads, updates and deletes rows of the receive_part_thread SQLite table, one row per
 * ReceivePartThreadModel, through a single shared instance. The lookups map each cursor column by
 * name onto the model's setters. The mark methods set a status byte, and sometimes the finished
 * count, on the caller's model before handing it to the inherited save. deleteByTaskId reuses the
 * same column mapping to load a task's rows and then deletes them one at a time. Exceptions are
 * printed and swallowed rather than thrown to the caller.
 */
package com.evsatix.fileshare.database;

import android.database.Cursor;
import android.text.TextUtils;

import com.evsatix.fileshare.protocol.model.ReceivePartThreadModel;

import java.util.ArrayList;
import java.util.List;

public class ReceivePartThreadDaoImpl extends BaseSqliteDao<ReceivePartThreadModel> implements ReceivePartThreadDao {
    /**
     * Private so that the holder's INSTANCE is the only object built here; it passes the table
     * name receive_part_thread to the base class.
     */
    private ReceivePartThreadDaoImpl() {
        super("receive_part_thread");
    }

    /**
     * Returns the one instance created when InstanceHolder is first initialized; class
     * initialization runs once, so every caller shares the same object.
     */
    public static ReceivePartThreadDaoImpl getInstance() {
        return ReceivePartThreadDaoImpl.InstanceHolder.INSTANCE;
    }

    /**
     * Loads every part row whose receive_task_id equals taskId. Returns an empty list when no row
     * matches, but null when the cursor is null or any read fails, so callers must check for both.
     * A null taskId goes through String.valueOf and is bound as the text "null".
     */
    @Override
    public List<ReceivePartThreadModel> findByTaskId(String taskId) {
        String sql = "SELECT * FROM receive_part_thread WHERE receive_task_id = ?";
        Cursor cursor = null;
        try {
            cursor = database.rawQuery(sql, new String[]{String.valueOf(taskId)});
            if (cursor != null) {
                List<ReceivePartThreadModel> list = new ArrayList<>();
                // moveToNext starts before the first row, so the loop visits each row once and
                // ends at once on an empty result.
                while (cursor.moveToNext()) {
                    ReceivePartThreadModel receivePartThreadModel = new ReceivePartThreadModel();
                    // Columns are found by name, so their order in the table does not matter to
                    // this mapping.
                    receivePartThreadModel.setId(cursor.getString(cursor.getColumnIndex("_id")));
                    receivePartThreadModel.setReceiveTaskId(cursor.getString(cursor.getColumnIndex("receive_task_id")));
                    receivePartThreadModel.setTempName(cursor.getString(cursor.getColumnIndex("temp_name")));
                    receivePartThreadModel.setStart(cursor.getLong(cursor.getColumnIndex("start")));
                    receivePartThreadModel.setEnd(cursor.getLong(cursor.getColumnIndex("end")));
                    receivePartThreadModel.setFinished(cursor.getLong(cursor.getColumnIndex("finished")));
                    receivePartThreadModel.setType(cursor.getInt(cursor.getColumnIndex("type")));
                    receivePartThreadModel.setImei(cursor.getString(cursor.getColumnIndex("imei")));
                    receivePartThreadModel.setDate(cursor.getLong(cursor.getColumnIndex("date")));
                    receivePartThreadModel.setMd5(cursor.getString(cursor.getColumnIndex("md5")));
                    // status is read as a short and narrowed to a byte: a stored -3 comes back as
                    // -3, but a stored 200 would wrap to -56.
                    receivePartThreadModel.setStatus((byte) cursor.getShort(cursor.getColumnIndex("status")));
                    receivePartThreadModel.setFileName(cursor.getString(cursor.getColumnIndex("file_name")));
                    receivePartThreadModel.setDir(cursor.getString(cursor.getColumnIndex("dir")));
                    list.add(receivePartThreadModel);
                }
                return list;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing in finally releases the cursor on both the return path and the error path.
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    @Override
    public List findAll() {
        return null;
    }

    /**
     * Returns null for a null or empty id without querying. Otherwise queries all columns (null
     * projection) for _id = id and maps only the first row; no match leaves the result null.
     */
    @Override
    public ReceivePartThreadModel findById(String id) {
        if (TextUtils.isEmpty(id)) {
            return null;
        }
        Cursor cursor = null;
        ReceivePartThreadModel receivePartThreadModel = null;
        try {
            cursor = database.query("receive_part_thread", null,
                    "_id = ?",
                    new String[]{String.valueOf(id)}, null, null, null);
            if (cursor != null && cursor.moveToNext()) {
                receivePartThreadModel = new ReceivePartThreadModel();
                receivePartThreadModel.setId(cursor.getString(cursor.getColumnIndex("_id")));
                receivePartThreadModel.setReceiveTaskId(cursor.getString(cursor.getColumnIndex("receive_task_id")));
                receivePartThreadModel.setDir(cursor.getString(cursor.getColumnIndex("dir")));
                receivePartThreadModel.setStart(cursor.getLong(cursor.getColumnIndex("start")));
                receivePartThreadModel.setEnd(cursor.getLong(cursor.getColumnIndex("end")));
                receivePartThreadModel.setFinished(cursor.getLong(cursor.getColumnIndex("finished")));
                receivePartThreadModel.setType(cursor.getInt(cursor.getColumnIndex("type")));
                receivePartThreadModel.setImei(cursor.getString(cursor.getColumnIndex("imei")));
                receivePartThreadModel.setDate(cursor.getLong(cursor.getColumnIndex("date")));
                receivePartThreadModel.setMd5(cursor.getString(cursor.getColumnIndex("md5")));
                receivePartThreadModel.setTempName(cursor.getString(cursor.getColumnIndex("temp_name")));
                receivePartThreadModel.setStatus((byte) cursor.getShort(cursor.getColumnIndex("status")));
                receivePartThreadModel.setFileName(cursor.getString(cursor.getColumnIndex("file_name")));
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Clearing the result keeps a half-filled model from being returned when a read fails
            // midway, e.g. after setId but before setStatus.
            receivePartThreadModel = null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return receivePartThreadModel;
    }

    /**
     * Sets status 2 and saves, leaving finished as it was. The status is changed on the caller's
     * object first, so it stays changed even if save fails and the exception is swallowed.
     */
    @Override
    public void markQueued(ReceivePartThreadModel model) {
        try {
            model.setStatus((byte) 2);
            save(model);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes status -1 and zeroes finished before saving, so the part's progress count restarts
     * from 0.
     */
    @Override
    public void markReset(ReceivePartThreadModel model) {
        try {
            model.setStatus((byte) -1);
            model.setFinished(0);
            save(model);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes status 3 together with the given finished count, e.g. markRunning(m, 4096) stores
     * finished 4096.
     */
    @Override
    public void markRunning(ReceivePartThreadModel model, long finished) {
        try {
            model.setStatus((byte) 3);
            model.setFinished(finished);
            save(model);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes status -1, the value markReset also writes, but keeps the given finished count
     * instead of zeroing it.
     */
    @Override
    public void markError(ReceivePartThreadModel model, Throwable e, long finished) {
        try {
            model.setStatus((byte) -1);
            model.setFinished(finished);
            save(model);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Writes status -3 with the given finished count.
     */
    @Override
    public void markFinished(ReceivePartThreadModel model, long finished) {
        try {
            model.setStatus((byte) -3);
            model.setFinished(finished);
            save(model);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes status -2 with the finished count reached so far, so later reads of this row see
     * where the part stopped.
     */
    @Override
    public void markPaused(ReceivePartThreadModel model, long finished) {
        try {
            model.setStatus((byte) -2);
            model.setFinished(finished);
            save(model);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes status -6; unlike the paused and finished cases it takes no count and leaves finished
     * unchanged.
     */
    @Override
    public void markCancelled(ReceivePartThreadModel model) {
        try {
            model.setStatus((byte) -6);
            save(model);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes status 1, leaving finished unchanged.
     */
    @Override
    public void markPending(ReceivePartThreadModel model) {
        try {
            model.setStatus((byte) 1);
            save(model);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing for a null or empty taskId. Otherwise loads every row of the task with the same
     * column mapping as findByTaskId and passes each model to the inherited delete.
     */
    @Override
    public void deleteByTaskId(String taskId) {
        if (!TextUtils.isEmpty(taskId)) {
            Cursor cursor = null;
            try {
                cursor = database.query("receive_part_thread", null,
                        "receive_task_id = ?",
                        new String[]{String.valueOf(taskId)}, null, null, null);
                if (cursor != null) {
                    List<ReceivePartThreadModel> list = new ArrayList<>();
                    while (cursor.moveToNext()) {
                        ReceivePartThreadModel receivePartThreadModel = new ReceivePartThreadModel();
                        receivePartThreadModel.setId(cursor.getString(cursor.getColumnIndex("_id")));
                        receivePartThreadModel.setReceiveTaskId(cursor.getString(cursor.getColumnIndex("receive_task_id")));
                        receivePartThreadModel.setTempName(cursor.getString(cursor.getColumnIndex("temp_name")));
                        receivePartThreadModel.setStart(cursor.getLong(cursor.getColumnIndex("start")));
                        receivePartThreadModel.setEnd(cursor.getLong(cursor.getColumnIndex("end")));
                        receivePartThreadModel.setFinished(cursor.getLong(cursor.getColumnIndex("finished")));
                        receivePartThreadModel.setType(cursor.getInt(cursor.getColumnIndex("type")));
                        receivePartThreadModel.setImei(cursor.getString(cursor.getColumnIndex("imei")));
                        receivePartThreadModel.setDate(cursor.getLong(cursor.getColumnIndex("date")));
                        receivePartThreadModel.setMd5(cursor.getString(cursor.getColumnIndex("md5")));
                        receivePartThreadModel.setStatus((byte) cursor.getShort(cursor.getColumnIndex("status")));
                        receivePartThreadModel.setFileName(cursor.getString(cursor.getColumnIndex("file_name")));
                        receivePartThreadModel.setDir(cursor.getString(cursor.getColumnIndex("dir")));
                        list.add(receivePartThreadModel);
                    }
                    // Deletes run only after the whole cursor has been read into the list, while
                    // the cursor is still open. If one delete throws, the loop stops: rows deleted
                    // before it stay deleted and the rest remain.
                    for (ReceivePartThreadModel model : list) {
                        delete(model);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
    }

    // Holds the lazily created singleton instance.
    public static class InstanceHolder {
        /**
         * Being public, it can also be read directly, giving the same object getInstance returns.
         */
        public static final ReceivePartThreadDaoImpl INSTANCE = new ReceivePartThreadDaoImpl();
    }
}
