/*
 * Stores per-part send thread records in the send_part_thread table through one shared instance
 * from getInstance. listByTaskId and queryById map each row onto a SendPartThreadModel, with the
 * path column landing in tempName. The mark methods set a status code, and usually a progress
 * count, on the caller's model and save it. markFinished alone reads the stored row first, so an
 * existing -7 status is not replaced by the normal completion code.
 */
package com.evsatix.fileshare.database;

import android.database.Cursor;
import android.text.TextUtils;

import com.evsatix.fileshare.protocol.model.SendPartThreadModel;

import java.util.ArrayList;
import java.util.List;

public class SendPartThreadDao extends BaseSqliteDao<SendPartThreadModel> implements SendPartThreadStore {
    @Override
    public SendPartThreadModel findById(String id) {
        return queryById(id);
    }

    private SendPartThreadDao() {
        super("send_part_thread");
    }

    public static SendPartThreadDao getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Three outcomes: a filled list, an empty list when the task has no parts, and null when the
     * query throws or yields no cursor. Callers must check for null as well as size.
     */
    @Override
    public List<SendPartThreadModel> listByTaskId(String taskId) {
        String sqlstr = "SELECT * FROM send_part_thread WHERE send_task_id = ?";
        List<SendPartThreadModel> list = null;
        Cursor cursor = null;
        try {
            cursor = database.rawQuery(sqlstr, new String[]{String.valueOf(taskId)});
            if (cursor != null) {
                list = new ArrayList<SendPartThreadModel>();
                while (cursor.moveToNext()) {
                    SendPartThreadModel model = new SendPartThreadModel();
                    model.setId(cursor.getString(cursor.getColumnIndex("_id")));
                    model.setSendTaskId(cursor.getString(cursor.getColumnIndex("send_task_id")));
                    // The column is named path but is stored as the model's temp name; queryById
                    // maps it the same way.
                    model.setTempName(cursor.getString(cursor.getColumnIndex("path")));
                    model.setStart(cursor.getLong(cursor.getColumnIndex("start")));
                    model.setEnd(cursor.getLong(cursor.getColumnIndex("end")));
                    model.setFinished(cursor.getLong(cursor.getColumnIndex("finished")));
                    model.setType(cursor.getInt(cursor.getColumnIndex("type")));
                    model.setImei(cursor.getString(cursor.getColumnIndex("imei")));
                    model.setDate(cursor.getLong(cursor.getColumnIndex("date")));
                    model.setMd5(cursor.getString(cursor.getColumnIndex("md5")));
                    model.setStatus((byte) cursor.getShort(cursor.getColumnIndex("status")));
                    model.setFileName(cursor.getString(cursor.getColumnIndex("file_name")));
                    list.add(model);
                }
            }
        } catch (Exception e) {
            // Any rows already read are dropped by the reset to null below, so the caller never
            // sees a partial list.
            e.printStackTrace();
            list = null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }
    /**
     * Same status -1 as markFailed but with finished set to 0, so the part's stored progress
     * starts over from zero.
     */
    @Override
    public void resetFailed(SendPartThreadModel model) {
        try {
            model.setStatus((byte) -1);
            model.setFinished(0);
            save(model);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public List findAll() {
        return null;
    }

    /**
     * A null or empty id skips the query and returns null; otherwise the first matching row is
     * returned, or null on no match or error.
     */
    public SendPartThreadModel queryById(String uid) {
        if (!TextUtils.isEmpty(uid)) {
            Cursor cursor = null;
            try {
                cursor = database.query("send_part_thread", null, "_id = ?", new String[]{String.valueOf(uid)}, null, null, null);
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        SendPartThreadModel tempModel = new SendPartThreadModel();
                        tempModel.setId(cursor.getString(cursor.getColumnIndex("_id")));
                        tempModel.setSendTaskId(cursor.getString(cursor.getColumnIndex("send_task_id")));
                        tempModel.setTempName(cursor.getString(cursor.getColumnIndex("path")));
                        tempModel.setStart(cursor.getLong(cursor.getColumnIndex("start")));
                        tempModel.setEnd(cursor.getLong(cursor.getColumnIndex("end")));
                        tempModel.setFinished(cursor.getLong(cursor.getColumnIndex("finished")));
                        tempModel.setType(cursor.getInt(cursor.getColumnIndex("type")));
                        tempModel.setImei(cursor.getString(cursor.getColumnIndex("imei")));
                        tempModel.setDate(cursor.getLong(cursor.getColumnIndex("date")));
                        tempModel.setMd5(cursor.getString(cursor.getColumnIndex("md5")));
                        tempModel.setStatus((byte) cursor.getShort(cursor.getColumnIndex("status")));
                        tempModel.setFileName(cursor.getString(cursor.getColumnIndex("file_name")));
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
        }
        return null;
    }
    @Override
    public void markQueued(SendPartThreadModel model) {
        try {
            model.setStatus((byte) 2);
            save(model);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Sets status 3 and replaces finished with the latest progress on each call.
     */
    @Override
    public void markProgress(SendPartThreadModel model, long progress) {
        try {
            model.setStatus((byte) 3);
            model.setFinished(progress);
            save(model);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The throwable is accepted but not stored.
     */
    @Override
    public void markFailed(SendPartThreadModel model, Throwable throwable, long progress) {
        try {
            model.setStatus((byte) -1);
            model.setFinished(progress);
            save(model);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void markFinished(SendPartThreadModel model, long progress) {
        try {
            // The stored row decides the status: if the database already holds -7, which no method
            // here writes, the model is saved with -7 instead of -3. For example, stored -7 with
            // progress 500 saves -7 and 500.
            SendPartThreadModel byId = queryById(model.getId());
            if (byId != null && byId.getStatus() == -7) {
                model.setStatus((byte) -7);
            } else {
                model.setStatus((byte) -3);
            }
            // Progress is stored in both branches.
            model.setFinished(progress);
            save(model);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void markPaused(SendPartThreadModel model, long progress) {
        try {
            model.setStatus((byte) -2);
            model.setFinished(progress);
            save(model);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void markPending(SendPartThreadModel model) {
        try {
            model.setStatus((byte) 1);
            save(model);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the status changes, to -6; finished keeps whatever value the model already holds.
     */
    @Override
    public void markCancelled(SendPartThreadModel model) {
        try {
            model.setStatus((byte) -6);
            save(model);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The holder builds the instance on first use of getInstance, and class initialisation runs
     * once, so there is one DAO per class loader.
     */
    public static class SingletonHolder {
        public static final SendPartThreadDao INSTANCE = new SendPartThreadDao();
    }
}
