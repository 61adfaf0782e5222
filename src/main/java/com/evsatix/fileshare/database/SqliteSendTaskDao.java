/*
 * Stores send tasks in the SQLite table send_task through one shared instance. Each method that
 * runs a query turns each cursor row into a SendTaskModel by reading the same eleven columns, and
 * closes the cursor in a finally block. Each mark method writes a fixed status byte, and usually a
 * transferred-byte count, into the given model and passes it to the inherited save. The pending
 * and active queries select statuses 1, 2, 3 and 5, which include the values markWaiting,
 * markQueued and markProgress write. Every other mark method writes a negative status, so those
 * rows drop out of these queries.
 */
package com.evsatix.fileshare.database;

import android.database.Cursor;
import android.text.TextUtils;

import com.evsatix.fileshare.protocol.model.SendTaskModel;

import java.util.ArrayList;
import java.util.List;

/**
 * SingletonHolder builds the only instance, and the constructor passes the table name send_task to
 * the base class.
 */
public class SqliteSendTaskDao extends BaseSqliteDao<SendTaskModel> implements SendTaskDao {
    /**
     * Delegates to queryById, so a missing row or a query error both give null.
     */
    @Override
    public SendTaskModel findById(String id) {
        return queryById(id);
    }

    /**
     * Private so that getInstance is the only way to obtain the DAO.
     */
    private SqliteSendTaskDao() {
        super("send_task");
    }


    @Override
    public List<SendTaskModel> findPendingTasks() {
        Cursor cursor = null;
        List<SendTaskModel> taskList = new ArrayList<>();
        try {
            // Selects statuses 1, 2, 3 and 5 across all imeis, oldest date first; no method in
            // this class writes status 5.
            String sql = "SELECT * FROM send_task WHERE status  in ( 1, 2, 3, 5 ) order by date asc";
            cursor = database.rawQuery(sql, null);
            if (cursor != null) {
                // If reading a row throws, the rows already added stay in the returned list,
                // because the catch only prints the trace.
                while (cursor.moveToNext()) {
                    SendTaskModel model = new SendTaskModel();
                    model.setId(cursor.getString(cursor.getColumnIndex("_id")));
                    model.setPath(cursor.getString(cursor.getColumnIndex("path")));
                    model.setFinished(cursor.getLong(cursor.getColumnIndex("finished")));
                    model.setType(cursor.getInt(cursor.getColumnIndex("type")));
                    model.setImei(cursor.getString(cursor.getColumnIndex("imei")));
                    model.setDate(cursor.getLong(cursor.getColumnIndex("date")));
                    model.setMd5(cursor.getString(cursor.getColumnIndex("md5")));
                    model.setLength(cursor.getLong(cursor.getColumnIndex("length")));
                    model.setFileName(cursor.getString(cursor.getColumnIndex("fileName")));
                    // Status is read as a short and narrowed to a byte; every status written here,
                    // from -6 to 5, fits, so a stored -3 comes back as -3.
                    model.setStatus((byte) cursor.getShort(cursor.getColumnIndex("status")));
                    model.setSesssionId(cursor.getString(cursor.getColumnIndex("session_id")));
                    taskList.add(model);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing in finally releases the cursor on normal exit and on exception.
            if (cursor != null) {
                cursor.close();
            }
        }
        // Never null: an empty list when no rows match or the query throws before any row is read.
        return taskList;
    }

    @Override
    public List<SendTaskModel> findAllTasks() {
        return null;
    }

    @Override
    public List<SendTaskModel> findPendingTasksByImei(String imei) {
        // Stays null for a null or empty imei, while a valid imei with no matching rows gives an
        // empty list, so callers must handle both.
        List<SendTaskModel> taskList = null;
        if (!TextUtils.isEmpty(imei)) {
            // Same status set as findPendingTasks, narrowed to one imei that is bound as a
            // parameter; the order of values inside IN does not change the result.
            String sql = "SELECT * FROM send_task where status in  ( 5,1,2,3 ) and imei = ? order by date asc";
            taskList = new ArrayList<>();
            Cursor cursor = null;
            try {
                cursor = database.rawQuery(sql, new String[]{imei});
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        SendTaskModel model = new SendTaskModel();
                        model.setId(cursor.getString(cursor.getColumnIndex("_id")));
                        model.setPath(cursor.getString(cursor.getColumnIndex("path")));
                        model.setFinished(cursor.getLong(cursor.getColumnIndex("finished")));
                        model.setType(cursor.getInt(cursor.getColumnIndex("type")));
                        model.setImei(cursor.getString(cursor.getColumnIndex("imei")));
                        model.setDate(cursor.getLong(cursor.getColumnIndex("date")));
                        model.setMd5(cursor.getString(cursor.getColumnIndex("md5")));
                        model.setLength(cursor.getLong(cursor.getColumnIndex("length")));
                        model.setFileName(cursor.getString(cursor.getColumnIndex("fileName")));
                        model.setStatus((byte) cursor.getShort(cursor.getColumnIndex("status")));
                        model.setSesssionId(cursor.getString(cursor.getColumnIndex("session_id")));
                        taskList.add(model);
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
        return taskList;
    }

    @Override
    public List<SendTaskModel> findAllByImei(String imei) {
        List<SendTaskModel> taskList = null;
        if (!TextUtils.isEmpty(imei)) {
            // No status filter, so this also returns rows carrying the negative statuses the mark
            // methods write.
            String sql = "SELECT * FROM send_task where  imei = ? order by date asc";
            taskList = new ArrayList<>();
            Cursor cursor = null;
            try {
                cursor = database.rawQuery(sql, new String[]{imei});
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        SendTaskModel model = new SendTaskModel();
                        model.setId(cursor.getString(cursor.getColumnIndex("_id")));
                        model.setPath(cursor.getString(cursor.getColumnIndex("path")));
                        model.setFinished(cursor.getLong(cursor.getColumnIndex("finished")));
                        model.setType(cursor.getInt(cursor.getColumnIndex("type")));
                        model.setImei(cursor.getString(cursor.getColumnIndex("imei")));
                        model.setDate(cursor.getLong(cursor.getColumnIndex("date")));
                        model.setMd5(cursor.getString(cursor.getColumnIndex("md5")));
                        model.setLength(cursor.getLong(cursor.getColumnIndex("length")));
                        model.setFileName(cursor.getString(cursor.getColumnIndex("fileName")));
                        model.setStatus((byte) cursor.getShort(cursor.getColumnIndex("status")));
                        model.setSesssionId(cursor.getString(cursor.getColumnIndex("session_id")));
                        taskList.add(model);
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
        return taskList;
    }

    @Override
    public List<SendTaskModel> findActiveByImei(String imei) {
        List<SendTaskModel> taskList = null;
        if (!TextUtils.isEmpty(imei)) {
            // Same filter as findPendingTasksByImei but with no ORDER BY, so callers should not
            // rely on the row order.
            String sql = "SELECT * FROM send_task WHERE imei = ? and status  in ( 1, 2, 3, 5 )";
            taskList = new ArrayList<>();
            Cursor cursor = null;
            try {
                cursor = database.rawQuery(sql, new String[]{imei});
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        SendTaskModel model = new SendTaskModel();
                        model.setId(cursor.getString(cursor.getColumnIndex("_id")));
                        model.setPath(cursor.getString(cursor.getColumnIndex("path")));
                        model.setFinished(cursor.getLong(cursor.getColumnIndex("finished")));
                        model.setType(cursor.getInt(cursor.getColumnIndex("type")));
                        model.setImei(cursor.getString(cursor.getColumnIndex("imei")));
                        model.setDate(cursor.getLong(cursor.getColumnIndex("date")));
                        model.setMd5(cursor.getString(cursor.getColumnIndex("md5")));
                        model.setLength(cursor.getLong(cursor.getColumnIndex("length")));
                        model.setFileName(cursor.getString(cursor.getColumnIndex("fileName")));
                        model.setStatus((byte) cursor.getShort(cursor.getColumnIndex("status")));
                        model.setSesssionId(cursor.getString(cursor.getColumnIndex("session_id")));
                        taskList.add(model);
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
        return taskList;
    }

    @Override
    public void updateStatus(String id, byte status) {
        // The byte status is concatenated into the SQL as decimal text, so -2 becomes status = -2,
        // and the id is bound as a parameter. Unlike the mark methods, it leaves finished and any
        // in-memory model unchanged.
        database.execSQL("update send_task set status = " + status + " where _id = ? ",
                new Object[]{String.valueOf(id)});
    }

    /**
     * The first call loads SingletonHolder, which constructs the instance; JVM class
     * initialization runs that once even with concurrent callers.
     */
    public static SqliteSendTaskDao getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Reads only the first matching row and returns null when none matches or the query throws.
     */
    public SendTaskModel queryById(String id) {
        Cursor cursor = null;
        try {
            String sql = "SELECT * FROM send_task WHERE _id = ?";
            cursor = database.rawQuery(sql, new String[]{String.valueOf(id)});
            if (cursor != null && cursor.moveToNext()) {
                SendTaskModel model = new SendTaskModel();
                model.setId(cursor.getString(cursor.getColumnIndex("_id")));
                model.setPath(cursor.getString(cursor.getColumnIndex("path")));
                model.setFinished(cursor.getLong(cursor.getColumnIndex("finished")));
                model.setType(cursor.getInt(cursor.getColumnIndex("type")));
                model.setImei(cursor.getString(cursor.getColumnIndex("imei")));
                model.setDate(cursor.getLong(cursor.getColumnIndex("date")));
                model.setMd5(cursor.getString(cursor.getColumnIndex("md5")));
                model.setLength(cursor.getLong(cursor.getColumnIndex("length")));
                model.setFileName(cursor.getString(cursor.getColumnIndex("fileName")));
                model.setStatus((byte) cursor.getShort(cursor.getColumnIndex("status")));
                model.setSesssionId(cursor.getString(cursor.getColumnIndex("session_id")));
                return model;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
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

    @Override
    public void markQueued(SendTaskModel task) {
        try {
            // The status is set on the caller's model before save. If save throws, the model
            // already shows the new status while the stored row may not, and the exception is only
            // printed.
            task.setStatus((byte) 2);
            save(task);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void resetTask(SendTaskModel task) {
        try {
            // Writes the same status -1 as markFailed but clears finished to 0, so a reset row
            // differs from a failed one only in its progress.
            task.setStatus((byte) -1);
            task.setFinished(0L);
            save(task);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void markProgress(SendTaskModel task, long transferred) {
        try {
            // Example: markProgress(task, 4096) gives the model status 3 and finished 4096 before
            // save, and status 3 keeps the row in the pending and active queries.
            task.setStatus((byte) 3);
            task.setFinished(transferred);
            save(task);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void markFailed(SendTaskModel task, Throwable error, long transferred) {
        try {
            // The error argument is not stored; only status -1 and the transferred count reach the
            // row.
            task.setStatus((byte) -1);
            task.setFinished(transferred);
            save(task);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void markFinished(SendTaskModel task, long transferred) {
        try {
            // Status -3 is outside the pending set, so a finished task leaves findPendingTasks and
            // findActiveByImei.
            task.setStatus((byte) -3);
            task.setFinished(transferred);
            save(task);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void markPaused(SendTaskModel task, long transferred) {
        try {
            // Status -2 rows are also outside the pending set and come back only through
            // findAllByImei or queryById.
            task.setStatus((byte) -2);
            task.setFinished(transferred);
            save(task);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void markCancelled(SendTaskModel task, long transferred) {
        try {
            // A cancelled row keeps its transferred count alongside status -6.
            task.setStatus((byte) -6);
            task.setFinished(transferred);
            save(task);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void markWaiting(SendTaskModel task) {
        try {
            // Sets status 1 but leaves finished at whatever the model already holds, so earlier
            // progress is saved unchanged.
            task.setStatus((byte) 1);
            save(task);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Its static field is initialized only when getInstance first reads it.
     */
    public static class SingletonHolder {
        public static final SqliteSendTaskDao INSTANCE = new SqliteSendTaskDao();
    }

}
