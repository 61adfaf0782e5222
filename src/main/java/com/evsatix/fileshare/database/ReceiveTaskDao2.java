/*
 * Persists receive-task records in the receive_task table through BaseSqliteDao, exposed as one
 * shared instance from getInstance. The mark methods stamp a status code, and for most of them a
 * finished count, onto the caller's model and hand it to save. The ById variants instead reload
 * the stored row and write only when its status actually changes. Reads share one pattern: a
 * parameterised query, a loop that copies the row's columns into a new ReceiveTaskModel, and a
 * finally block that closes the cursor. Exceptions are printed and swallowed, so callers get an
 * empty list or null.
 */
package com.evsatix.fileshare.database;

import android.database.Cursor;
import android.text.TextUtils;
import android.util.Log;

import com.evsatix.fileshare.protocol.model.ReceiveTaskModel;

import java.util.ArrayList;
import java.util.List;

/**
 * In the mark methods the setters run before save, so if save throws, the model keeps its new
 * status and finished values in memory while the table keeps the old ones; the catch only prints.
 */
public class ReceiveTaskDao2 extends BaseSqliteDao<ReceiveTaskModel> implements ReceiveTaskDao {
    /**
     * Delegates straight to queryById, so it returns the first matching row, or null when nothing
     * matches or the query fails.
     */
    @Override
    public ReceiveTaskModel findById(String id) {
        return queryById(id);
    }

    /**
     * Private, so the only instance is the one SingletonHolder builds; the name passed up is the
     * same table name the raw queries below hard-code.
     */
    private ReceiveTaskDao2() {
        super("receive_task");
    }

    /**
     * Every caller gets the same object, so all mark and query methods share one inherited
     * database handle.
     */
    public static ReceiveTaskDao2 getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Writes status 2 and leaves finished untouched, unlike the mark methods that take a finished
     * argument.
     */
    @Override
    public void markQueued(ReceiveTaskModel model) {
        try {
            model.setStatus((byte) 2);
            save(model);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Status 3 plus the caller's byte count; repeated calls overwrite finished with the latest
     * value rather than adding to it.
     */
    @Override
    public void markRunning(ReceiveTaskModel model, long finished) {
        try {
            model.setStatus((byte) 3);
            model.setFinished(finished);
            save(model);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The throwable is not recorded; only status -1 and finished are stored. markReset writes the
     * same -1 but zeroes finished, so the two differ only in whether progress is kept.
     */
    @Override
    public void markError(ReceiveTaskModel model, Throwable throwable, long finished) {
        try {
            model.setStatus((byte) -1);
            model.setFinished(finished);
            save(model);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Status -3 with finished taken as given; it is not checked against the model's length.
     */
    @Override
    public void markFinished(ReceiveTaskModel model, long finished) {
        try {
            model.setStatus((byte) -3);
            model.setFinished(finished);
            save(model);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void markReset(ReceiveTaskModel model) {
        try {
            model.setStatus((byte) -1);
            model.setFinished(0);
            save(model);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Status -2, the same code markPausedById writes, with finished saved so progress is kept.
     */
    @Override
    public void markPaused(ReceiveTaskModel model, long finished) {
        try {
            model.setStatus((byte) -2);
            model.setFinished(finished);
            save(model);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the id of the passed model is used; its other fields, including any newer finished
     * count, are ignored and the stored row is what gets saved. A missing row makes this a no-op,
     * and with no try block an exception from save reaches the caller.
     */
    @Override
    public void markPausedById(ReceiveTaskModel model) {
        final ReceiveTaskModel byId = queryById(model.getId());
        if (byId != null) {
            // Skipping the save when the stored status is already -2 avoids a redundant write.
            if (byId.getStatus() != -2) {
                byId.setStatus((byte) -2);
                save(byId);
            }
        }
    }

    /**
     * Same reload-and-compare flow as markPausedById with -6 as the target; the stored finished
     * value is kept as it is.
     */
    @Override
    public void markCancelledById(ReceiveTaskModel model) {
        final ReceiveTaskModel byId = queryById(model.getId());
        if (byId != null) {
            if (byId.getStatus() != -6) {
                byId.setStatus((byte) -6);
                save(byId);
            }
        }
    }

    /**
     * Unlike markCancelledById, this saves the caller's model and overwrites finished with the
     * given value.
     */
    @Override
    public void markCancelled(ReceiveTaskModel model, long finished) {
        try {
            model.setStatus((byte) -6);
            model.setFinished(finished);
            save(model);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Status 1, one of the codes findByDevice and findByTag select, with finished unchanged.
     */
    @Override
    public void markPending(ReceiveTaskModel model) {
        try {
            model.setStatus((byte) 1);
            save(model);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public List<ReceiveTaskModel> findByUser(String uid) {
        return null;
    }

    @Override
    public List<ReceiveTaskModel> findByDevice(String device_id) {
        // Keeps rows whose status is 1, 2 or 3, the values markPending, markQueued and markRunning
        // write, or 5, which no method here writes. Rows set to -1, -2, -3 or -6 are excluded.
        // Results come oldest date first.
        String sqlstr = "SELECT * FROM receive_task WHERE imei = ? and status  in ( 1, 2, 3, 5 ) order by date asc";
        List<ReceiveTaskModel> list = new ArrayList<ReceiveTaskModel>();
        Cursor cursor = null;
        try {
            // String.valueOf on a null id yields the text "null", so a null argument matches only
            // rows storing that literal text rather than throwing.
            cursor = database.rawQuery(sqlstr, new String[]{String.valueOf(device_id)});
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    ReceiveTaskModel tempModel = new ReceiveTaskModel();

                    tempModel.setId(cursor.getString(cursor.getColumnIndex("_id")));
                    tempModel.setTempName(cursor.getString(cursor.getColumnIndex("temp_name")));
                    tempModel.setDir(cursor.getString(cursor.getColumnIndex("dir")));
                    tempModel.setFinished(cursor.getLong(cursor.getColumnIndex("finished")));
                    tempModel.setImei(cursor.getString(cursor.getColumnIndex("imei")));
                    tempModel.setDate(cursor.getLong(cursor.getColumnIndex("date")));
                    tempModel.setMd5(cursor.getString(cursor.getColumnIndex("md5")));
                    tempModel.setLength(cursor.getLong(cursor.getColumnIndex("length")));
                    tempModel.setFileName(cursor.getString(cursor.getColumnIndex("file_name")));
                    // Status is read as a short and narrowed to byte; every code this class
                    // writes, from -6 to 3, fits, so the values round-trip unchanged.
                    tempModel.setStatus((byte) cursor.getShort(cursor.getColumnIndex("status")));
                    tempModel.setType(cursor.getInt(cursor.getColumnIndex("type")));
                    tempModel.setStorageType(cursor.getInt(cursor.getColumnIndex("storage_type")));
                    tempModel.setTargetPath(cursor.getString(cursor.getColumnIndex("target_path")));
                    tempModel.setSesssionId(cursor.getString(cursor.getColumnIndex("session_id")));
                    tempModel.setTargetName(cursor.getString(cursor.getColumnIndex("target_name")));
                    list.add(tempModel);
                }
            }
        } catch (Exception e) {
            // The exception is printed and the rows added before it are still returned.
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    @Override
    public List<ReceiveTaskModel> getAll() {
        return null;
    }

    @Override
    public List<ReceiveTaskModel> findByTag(String tag) {
        // The tag is matched against the imei column with the same status set as findByDevice in a
        // different order, so both return the same rows for the same argument.
        String sqlstr = "SELECT * FROM receive_task where status in  ( 5,1,2,3 ) and imei = ? order by date asc";
        List<ReceiveTaskModel> list = new ArrayList<ReceiveTaskModel>();
        Cursor cursor = null;
        try {
            cursor = database.rawQuery(sqlstr, new String[]{String.valueOf(tag)});
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    ReceiveTaskModel tempModel = new ReceiveTaskModel();

                    tempModel.setId(cursor.getString(cursor.getColumnIndex("_id")));
                    tempModel.setTempName(cursor.getString(cursor.getColumnIndex("temp_name")));
                    tempModel.setDir(cursor.getString(cursor.getColumnIndex("dir")));
                    tempModel.setFinished(cursor.getLong(cursor.getColumnIndex("finished")));
                    tempModel.setImei(cursor.getString(cursor.getColumnIndex("imei")));
                    tempModel.setDate(cursor.getLong(cursor.getColumnIndex("date")));
                    tempModel.setMd5(cursor.getString(cursor.getColumnIndex("md5")));
                    tempModel.setLength(cursor.getLong(cursor.getColumnIndex("length")));
                    tempModel.setFileName(cursor.getString(cursor.getColumnIndex("file_name")));
                    tempModel.setStatus((byte) cursor.getShort(cursor.getColumnIndex("status")));
                    tempModel.setType(cursor.getInt(cursor.getColumnIndex("type")));
                    tempModel.setStorageType(cursor.getInt(cursor.getColumnIndex("storage_type")));
                    tempModel.setTargetPath(cursor.getString(cursor.getColumnIndex("target_path")));
                    tempModel.setSesssionId(cursor.getString(cursor.getColumnIndex("session_id")));
                    tempModel.setTargetName(cursor.getString(cursor.getColumnIndex("target_name")));
                    list.add(tempModel);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    @Override
    public void deleteByUser(String uid) {
        // A null or empty uid returns without touching the database.
        if (!TextUtils.isEmpty(uid)) {
            Cursor cursor = null;
            try {
                // The match is on _id, so this removes the rows whose _id equals uid.
                cursor = database.query("receive_task", null, "_id = ?", new String[]{String.valueOf(uid)}, null, null, null);
                if (cursor != null) {
                    List<ReceiveTaskModel> list = new ArrayList<ReceiveTaskModel>();
                    while (cursor.moveToNext()) {
                        ReceiveTaskModel tempModel = new ReceiveTaskModel();
                        tempModel.setId(cursor.getString(cursor.getColumnIndex("_id")));
                        tempModel.setTempName(cursor.getString(cursor.getColumnIndex("temp_name")));
                        tempModel.setDir(cursor.getString(cursor.getColumnIndex("dir")));
                        tempModel.setFinished(cursor.getLong(cursor.getColumnIndex("finished")));
                        tempModel.setImei(cursor.getString(cursor.getColumnIndex("imei")));
                        tempModel.setDate(cursor.getLong(cursor.getColumnIndex("date")));
                        tempModel.setMd5(cursor.getString(cursor.getColumnIndex("md5")));
                        tempModel.setLength(cursor.getLong(cursor.getColumnIndex("length")));
                        tempModel.setFileName(cursor.getString(cursor.getColumnIndex("file_name")));
                        tempModel.setStatus((byte) cursor.getShort(cursor.getColumnIndex("status")));
                        tempModel.setType(cursor.getInt(cursor.getColumnIndex("type")));
                        tempModel.setStorageType(cursor.getInt(cursor.getColumnIndex("storage_type")));
                        tempModel.setTargetPath(cursor.getString(cursor.getColumnIndex("target_path")));
                        tempModel.setSesssionId(cursor.getString(cursor.getColumnIndex("session_id")));
                        tempModel.setTargetName(cursor.getString(cursor.getColumnIndex("target_name")));
                        list.add(tempModel);
                    }
                    // Rows are gathered into a list first, so delete runs only after the loop has
                    // read every row; each delete gets the full model built from its row.
                    for (ReceiveTaskModel model : list) {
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

    @Override
    public void updateStatusByUser(String uid, byte status) {
        // The status byte is concatenated as a number, e.g. -6 gives "set status = -6", while uid
        // stays a bound parameter matched against _id. Errors from execSQL are not caught here.
        String update = "update receive_task set status = " + status + " where _id = ? ";
        database.execSQL(update, new Object[]{String.valueOf(uid)});
    }

    @Override
    public List<ReceiveTaskModel> findByStatus(String device_id) {
        // Returns every row for the given imei whatever its status, oldest date first; the log
        // line records the id under the tag querypid.
        Log.i("querypid", "" + device_id);
        String sqlstr = "SELECT * FROM receive_task where imei = ? order by date asc";
        List<ReceiveTaskModel> list = new ArrayList<ReceiveTaskModel>();
        Cursor cursor = null;
        try {
            cursor = database.rawQuery(sqlstr, new String[]{String.valueOf(device_id)});
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    ReceiveTaskModel tempModel = new ReceiveTaskModel();

                    tempModel.setId(cursor.getString(cursor.getColumnIndex("_id")));
                    tempModel.setTempName(cursor.getString(cursor.getColumnIndex("temp_name")));
                    tempModel.setDir(cursor.getString(cursor.getColumnIndex("dir")));
                    tempModel.setFinished(cursor.getLong(cursor.getColumnIndex("finished")));
                    tempModel.setImei(cursor.getString(cursor.getColumnIndex("imei")));
                    tempModel.setDate(cursor.getLong(cursor.getColumnIndex("date")));
                    tempModel.setMd5(cursor.getString(cursor.getColumnIndex("md5")));
                    tempModel.setLength(cursor.getLong(cursor.getColumnIndex("length")));
                    tempModel.setFileName(cursor.getString(cursor.getColumnIndex("file_name")));
                    tempModel.setStatus((byte) cursor.getShort(cursor.getColumnIndex("status")));
                    tempModel.setType(cursor.getInt(cursor.getColumnIndex("type")));
                    tempModel.setStorageType(cursor.getInt(cursor.getColumnIndex("storage_type")));
                    tempModel.setTargetPath(cursor.getString(cursor.getColumnIndex("target_path")));
                    tempModel.setSesssionId(cursor.getString(cursor.getColumnIndex("session_id")));
                    tempModel.setTargetName(cursor.getString(cursor.getColumnIndex("target_name")));
                    list.add(tempModel);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    @Override
    public List findAll() {
        return null;
    }

    public ReceiveTaskModel queryById(String uid) {
        String sqlstr = "SELECT * FROM receive_task WHERE _id = ?";
        Cursor cursor = null;
        try {
            cursor = database.rawQuery(sqlstr, new String[]{String.valueOf(uid)});
            if (cursor != null) {
                // Returning inside the loop takes only the first row; the finally block still
                // closes the cursor before the value leaves the method.
                while (cursor.moveToNext()) {
                    ReceiveTaskModel tempModel = new ReceiveTaskModel();
                    tempModel.setId(cursor.getString(cursor.getColumnIndex("_id")));
                    tempModel.setTempName(cursor.getString(cursor.getColumnIndex("temp_name")));
                    tempModel.setFinished(cursor.getLong(cursor.getColumnIndex("finished")));
                    tempModel.setImei(cursor.getString(cursor.getColumnIndex("imei")));
                    tempModel.setMd5(cursor.getString(cursor.getColumnIndex("md5")));
                    tempModel.setDir(cursor.getString(cursor.getColumnIndex("dir")));
                    tempModel.setLength(cursor.getLong(cursor.getColumnIndex("length")));
                    tempModel.setStatus((byte) cursor.getShort(cursor.getColumnIndex("status")));
                    tempModel.setFileName(cursor.getString(cursor.getColumnIndex("file_name")));
                    tempModel.setDate(cursor.getLong(cursor.getColumnIndex("date")));
                    tempModel.setType(cursor.getInt(cursor.getColumnIndex("type")));
                    tempModel.setStorageType(cursor.getInt(cursor.getColumnIndex("storage_type")));
                    tempModel.setTargetPath(cursor.getString(cursor.getColumnIndex("target_path")));
                    tempModel.setSesssionId(cursor.getString(cursor.getColumnIndex("session_id")));
                    tempModel.setTargetName(cursor.getString(cursor.getColumnIndex("target_name")));
                    return tempModel;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Reached when the cursor is null, holds no rows, or the query threw.
        return null;
    }

    /**
     * The nested holder defers construction until getInstance first touches it, and class
     * initialisation runs once, so only one instance exists per class loader.
     */
    public static class SingletonHolder {
        public static final ReceiveTaskDao2 INSTANCE = new ReceiveTaskDao2();
    }
}
