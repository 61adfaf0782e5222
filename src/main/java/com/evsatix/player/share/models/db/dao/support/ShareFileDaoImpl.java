/*
 * Reads and writes rows of the share_file table through one shared instance, and every method that
 * returns entities copies the twelve columns of a row into a ShareFileEntity by hand. Inserts go
 * through insertIfAbsent, which first looks up an existing row by path and source and adds a row
 * only when none is found. Other methods return one entity, lists ordered by date descending,
 * per-day strings built with SQLite strftime, or per-type counts and flags, several of them
 * limited to fixed source and type values. Fresh flags are cleared by updates, and the only row
 * removal is by md5. Public methods that run SQL catch their own exceptions, print the stack
 * trace, close the cursor in finally, and fall back to null, 0 or no effect.
 */
package com.evsatix.player.share.models.db.dao.support;

import android.database.Cursor;
import android.text.TextUtils;

import com.evsatix.player.base.database.DaoEntity;
import com.evsatix.player.base.database.Pager;
import com.evsatix.player.base.data.database.dao.BaseDao;
import com.evsatix.player.bean.ReceivedSumBean;
import com.evsatix.player.share.models.db.dao.ShareFileDao;
import com.evsatix.player.share.models.db.entity.ShareFileEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 分享文件表Dao实现类
 */
public class ShareFileDaoImpl extends BaseDao<ShareFileEntity> implements ShareFileDao {


    /**
     * Private, so the only instance is the one Holder creates; it hands the table name share_file
     * to the base class.
     */
    private ShareFileDaoImpl() {
        super("share_file");
    }

    /**
     * The JVM initializes Holder on first access to INSTANCE, so the instance is created lazily
     * and only once, even if getInstance is called from several threads at the same time.
     */
    public static class Holder {
        public static final ShareFileDaoImpl INSTANCE = new ShareFileDaoImpl();
    }

    public static ShareFileDaoImpl getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Every insert through the interface is deduplicated, because it delegates to insertIfAbsent
     * rather than adding directly.
     */
    @Override
    public long insert(ShareFileEntity ShareFileEntity) throws Exception {
        return insertIfAbsent(ShareFileEntity);
    }

    /**
     * Delegates to queryById, which catches its own errors, so a failed query comes back as null
     * here, not as an exception.
     */
    @Override
    public ShareFileEntity findById(String id) throws Exception {
        return queryById(id);
    }

    /**
     * 插入数据，根据path和source去重
     */
    public long insertIfAbsent(ShareFileEntity ShareFileEntity) throws Exception {
        // Stays 0 when the entity is null, when a matching row already exists, or when add throws,
        // so a return of 0 alone does not tell these cases apart.
        long id = 0L;
        if (ShareFileEntity != null) {
            //按实际业务去设置可重复的标识
            ShareFileEntity tmp = findByPathAndType(ShareFileEntity.getSource(), ShareFileEntity.getPath());
            if (tmp == null) {
                try {
                    // The row id comes from the base class add and is passed through unchanged.
                    id = add(ShareFileEntity);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
        return id;
    }

    /**
     * 根据Id查询数据
     */
    public ShareFileEntity queryById(String id) throws Exception {
        Cursor cursor = null;
        try {
            // A null or empty id skips the query and falls through to return null.
            if (!TextUtils.isEmpty(id)) {
                String sql = "SELECT * FROM share_file where _id = ?";
                // The id is passed as a bound argument, so it is compared as a value and not
                // spliced into the SQL text.
                cursor = db.rawQuery(sql, new String[]{id});
                // Only the first matching row is read; any further rows are ignored.
                if (cursor != null && cursor.moveToNext()) {
                    // getColumnIndexOrThrow throws IllegalArgumentException when a column is
                    // missing; the catch below turns that into a null result.
                    String shareId = cursor.getString(cursor.getColumnIndexOrThrow("_id"));
                    String name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                    long size = cursor.getLong(cursor.getColumnIndexOrThrow("size"));
                    String path = cursor.getString(cursor.getColumnIndexOrThrow("path"));
                    String date = cursor.getString(cursor.getColumnIndexOrThrow("date"));
                    int type = cursor.getInt(cursor.getColumnIndexOrThrow("type"));
                    int source = cursor.getInt(cursor.getColumnIndexOrThrow("source"));
                    int fresh = cursor.getInt(cursor.getColumnIndexOrThrow("fresh"));
                    int deviceType = cursor.getInt(cursor.getColumnIndexOrThrow("device_type"));
                    String nick = cursor.getString(cursor.getColumnIndexOrThrow("other_nick"));
                    int storeType = cursor.getInt(cursor.getColumnIndexOrThrow("store_type"));
                    String dir = cursor.getString(cursor.getColumnIndexOrThrow("dir"));
                    ShareFileEntity bean = new ShareFileEntity();
                    bean.setId(shareId);
                    bean.setName(name);
                    bean.setPath(path);
                    bean.setSize(size);
                    bean.setDate(date);
                    bean.setType(type);
                    bean.setSource(source);
                    // Only a stored 1 maps to true; 0 or any other integer maps to false.
                    bean.setFresh(fresh == 1 ? true : false);
                    bean.setDeviceType(deviceType);
                    bean.setOtherNick(nick);
                    bean.setStoreType(storeType);
                    bean.setDir(dir);
                    return bean;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            // Runs on every path, including the early return of bean, because finally executes
            // after the return value is computed and before the method exits.
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }


    /**
     * 获取所有数据
     *
     * @return 所有分享文件List
     */
    @Override
    public List<ShareFileEntity> getAll() throws Exception {
        Cursor cursor = null;
        try {
            // Fetches all columns of all rows. The date DESC order compares the stored values, so
            // text dates sort lexically, and that matches time order only for a fixed-width format
            // such as yyyy-MM-dd HH:mm:ss.
            cursor = db.query("share_file", null, null, null,
                    null, null, "date DESC");
            if (cursor != null) {
                // An empty table yields an empty list, not null; null is returned only when the
                // query throws.
                List<ShareFileEntity> list = new ArrayList<>();
                while (cursor.moveToNext()) {
                    String id = cursor.getString(cursor.getColumnIndexOrThrow("_id"));
                    String name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                    long size = cursor.getLong(cursor.getColumnIndexOrThrow("size"));
                    String path = cursor.getString(cursor.getColumnIndexOrThrow("path"));
                    String date = cursor.getString(cursor.getColumnIndexOrThrow("date"));
                    int type = cursor.getInt(cursor.getColumnIndexOrThrow("type"));
                    int source = cursor.getInt(cursor.getColumnIndexOrThrow("source"));
                    int fresh = cursor.getInt(cursor.getColumnIndexOrThrow("fresh"));
                    int deviceType = cursor.getInt(cursor.getColumnIndexOrThrow("device_type"));
                    String nick = cursor.getString(cursor.getColumnIndexOrThrow("other_nick"));
                    int storeType = cursor.getInt(cursor.getColumnIndexOrThrow("store_type"));
                    String dir = cursor.getString(cursor.getColumnIndexOrThrow("dir"));
                    ShareFileEntity bean = new ShareFileEntity();
                    bean.setId(id);
                    bean.setName(name);
                    bean.setPath(path);
                    bean.setSize(size);
                    bean.setDate(date);
                    bean.setType(type);
                    bean.setSource(source);
                    bean.setFresh(fresh == 1 ? true : false);
                    bean.setDeviceType(deviceType);
                    bean.setOtherNick(nick);
                    bean.setStoreType(storeType);
                    bean.setDir(dir);
                    list.add(bean);
                }
                return list;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    @Override
    public List<ShareFileEntity> queryPage(Pager pager) throws Exception {
        return null;
    }


    /**
     * Parameters are source first, then type. Returns every row matching both, newest date first,
     * or an empty list when none match.
     */
    @Override
    public List<ShareFileEntity> findByTypeAndSource(int source, int type) {
        Cursor cursor = null;
        try {
            // Both ints are concatenated as decimal digits, so source 3 and type 2 produce "where
            // source= 3 and type = 2".
            cursor = db.rawQuery("select * from share_file where source= " + source +
                    " and type = " + type + " order by date desc", null);
            if (cursor != null) {
                List<ShareFileEntity> list = new ArrayList<>();
                while (cursor.moveToNext()) {
                    String id = cursor.getString(cursor.getColumnIndexOrThrow("_id"));
                    String name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                    long size = cursor.getLong(cursor.getColumnIndexOrThrow("size"));
                    String path = cursor.getString(cursor.getColumnIndexOrThrow("path"));
                    String date = cursor.getString(cursor.getColumnIndexOrThrow("date"));
                    // Read back from the row, so these equal the type and source arguments for
                    // every returned entity.
                    int type2 = cursor.getInt(cursor.getColumnIndexOrThrow("type"));
                    int source2 = cursor.getInt(cursor.getColumnIndexOrThrow("source"));
                    int fresh = cursor.getInt(cursor.getColumnIndexOrThrow("fresh"));
                    int deviceType = cursor.getInt(cursor.getColumnIndexOrThrow("device_type"));
                    String nick = cursor.getString(cursor.getColumnIndexOrThrow("other_nick"));
                    int storeType = cursor.getInt(cursor.getColumnIndexOrThrow("store_type"));
                    String dir = cursor.getString(cursor.getColumnIndexOrThrow("dir"));
                    ShareFileEntity bean = new ShareFileEntity();
                    bean.setId(id);
                    bean.setName(name);
                    bean.setPath(path);
                    bean.setSize(size);
                    bean.setDate(date);
                    bean.setType(type2);
                    bean.setSource(source2);
                    bean.setFresh(fresh == 1 ? true : false);
                    bean.setDeviceType(deviceType);
                    bean.setOtherNick(nick);
                    bean.setStoreType(storeType);
                    bean.setDir(dir);
                    list.add(bean);
                }
                return list;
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

    /**
     * The single parameter filters the source column; the type filter is the fixed set 1, 6 and 5
     * written into the SQL.
     */
    @Override
    public List<ShareFileEntity> findByType(int source) {
        Cursor cursor = null;
        try {
            // The type values are written as quoted literals inside the IN list, while source is
            // concatenated as a bare number.
            cursor = db.rawQuery("select * from share_file where source= " + source + " and type in ('1','6','5') order by date desc", null);
            if (cursor != null) {
                List<ShareFileEntity> list = new ArrayList<>();
                while (cursor.moveToNext()) {
                    String id = cursor.getString(cursor.getColumnIndexOrThrow("_id"));
                    String name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                    long size = cursor.getLong(cursor.getColumnIndexOrThrow("size"));
                    String path = cursor.getString(cursor.getColumnIndexOrThrow("path"));
                    String date = cursor.getString(cursor.getColumnIndexOrThrow("date"));
                    int type = cursor.getInt(cursor.getColumnIndexOrThrow("type"));
                    int source2 = cursor.getInt(cursor.getColumnIndexOrThrow("source"));
                    int fresh = cursor.getInt(cursor.getColumnIndexOrThrow("fresh"));
                    int deviceType = cursor.getInt(cursor.getColumnIndexOrThrow("device_type"));
                    String nick = cursor.getString(cursor.getColumnIndexOrThrow("other_nick"));
                    int storeType = cursor.getInt(cursor.getColumnIndexOrThrow("store_type"));
                    String dir = cursor.getString(cursor.getColumnIndexOrThrow("dir"));
                    ShareFileEntity bean = new ShareFileEntity();
                    bean.setId(id);
                    bean.setName(name);
                    bean.setPath(path);
                    bean.setSize(size);
                    bean.setDate(date);
                    bean.setType(type);
                    bean.setSource(source2);
                    bean.setFresh(fresh == 1 ? true : false);
                    bean.setDeviceType(deviceType);
                    bean.setOtherNick(nick);
                    bean.setStoreType(storeType);
                    bean.setDir(dir);
                    list.add(bean);
                }
                return list;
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

    /**
     * Returns at most one entity, the first row whose path and source both match, or null when
     * none match, the path is empty or the query fails.
     */
    @Override
    public ShareFileEntity findByPathAndType(int source, String path) {
        Cursor cursor = null;
        ShareFileEntity bean = null;
        // Returning before the query means an empty path is never looked up, and insertIfAbsent
        // treats that null as "not present".
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        try {
            // The source is bound as text through String.valueOf, so source 3 is passed as "3".
            cursor = db.query("share_file", null, "path = ? and source= ?", new String[]{path, String.valueOf(source)}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToNext()) {
                    String id = cursor.getString(cursor.getColumnIndexOrThrow("_id"));
                    String name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                    long size = cursor.getLong(cursor.getColumnIndexOrThrow("size"));
                    String path2 = cursor.getString(cursor.getColumnIndexOrThrow("path"));
                    String date = cursor.getString(cursor.getColumnIndexOrThrow("date"));
                    int type = cursor.getInt(cursor.getColumnIndexOrThrow("type"));
                    int source2 = cursor.getInt(cursor.getColumnIndexOrThrow("source"));
                    int fresh = cursor.getInt(cursor.getColumnIndexOrThrow("fresh"));
                    int deviceType = cursor.getInt(cursor.getColumnIndexOrThrow("device_type"));
                    String nick = cursor.getString(cursor.getColumnIndexOrThrow("other_nick"));
                    int storeType = cursor.getInt(cursor.getColumnIndexOrThrow("store_type"));
                    String dir = cursor.getString(cursor.getColumnIndexOrThrow("dir"));
                    bean = new ShareFileEntity();
                    bean.setId(id);
                    bean.setName(name);
                    bean.setPath(path2);
                    bean.setSize(size);
                    bean.setDate(date);
                    bean.setType(type);
                    bean.setSource(source2);
                    bean.setFresh(fresh == 1 ? true : false);
                    bean.setDeviceType(deviceType);
                    bean.setOtherNick(nick);
                    bean.setStoreType(storeType);
                    bean.setDir(dir);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return bean;
    }

    @Override
    public List<ShareFileEntity> findByPath(String path) {
        Cursor cursor = null;
        try {
            // path is a day string (yyyy-MM-dd) compared against the date column
            cursor = db.rawQuery("SELECT * from share_file where source = 10012 and type = 4 and strftime('%Y-%m-%d',date) = ?  ORDER BY date desc", new String[]{String.valueOf(path)});
            if (cursor != null) {
                List<ShareFileEntity> list = new ArrayList<>();
                while (cursor.moveToNext()) {
                    String id = cursor.getString(cursor.getColumnIndexOrThrow("_id"));
                    String name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                    long size = cursor.getLong(cursor.getColumnIndexOrThrow("size"));
                    String path2 = cursor.getString(cursor.getColumnIndexOrThrow("path"));
                    String date = cursor.getString(cursor.getColumnIndexOrThrow("date"));
                    int type = cursor.getInt(cursor.getColumnIndexOrThrow("type"));
                    int source = cursor.getInt(cursor.getColumnIndexOrThrow("source"));
                    int fresh = cursor.getInt(cursor.getColumnIndexOrThrow("fresh"));
                    int deviceType = cursor.getInt(cursor.getColumnIndexOrThrow("device_type"));
                    String nick = cursor.getString(cursor.getColumnIndexOrThrow("other_nick"));
                    int storeType = cursor.getInt(cursor.getColumnIndexOrThrow("store_type"));
                    String dir = cursor.getString(cursor.getColumnIndexOrThrow("dir"));
                    ShareFileEntity bean = new ShareFileEntity();
                    bean.setId(id);
                    bean.setName(name);
                    bean.setPath(path2);
                    bean.setSize(size);
                    bean.setDate(date);
                    bean.setType(type);
                    bean.setSource(source);
                    bean.setFresh(fresh == 1 ? true : false);
                    bean.setDeviceType(deviceType);
                    bean.setOtherNick(nick);
                    bean.setStoreType(storeType);
                    bean.setDir(dir);
                    list.add(bean);
                }
                return list;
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

    /**
     * Returns each distinct day under the same source 10012 and type 4 filter that findByPath
     * uses, so each entry is a valid argument for findByPath.
     */
    @Override
    public List<String> getPaths() {
        Cursor cursor = null;
        try {
            // GROUP BY on the formatted day collapses all rows of one day into a single result
            // row, so each day appears once.
            cursor = db.rawQuery("SELECT strftime('%Y-%m-%d',date) as times  from share_file where source = 10012 and type = 4  GROUP BY  strftime('%Y-%m-%d',date) ORDER BY date desc", null);
            if (cursor != null) {
                List<String> list = new ArrayList<>();
                while (cursor.moveToNext()) {
                    String cout = cursor.getString(cursor.getColumnIndexOrThrow("times"));
                    // Rows whose date strftime could not parse group under a NULL day, which this
                    // check leaves out of the list.
                    if (!TextUtils.isEmpty(cout)) {
                        list.add(cout);
                    }
                }
                return list;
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

    /**
     * Builds a map from type, as text, to the number of rows with source 10012; types with no rows
     * have no key at all.
     */
    @Override
    public Map<String, Long> countByDevice() {
        Cursor cursor = null;
        try {
            cursor = db.rawQuery("select count(*) as num,type as type from share_file  where source = 10012 GROUP BY type", null);
            if (cursor != null) {
                Map<String, Long> map = new HashMap<>();
                while (cursor.moveToNext()) {
                    long cout = cursor.getLong(cursor.getColumnIndexOrThrow("num"));
                    // Reading the type with getString gives its decimal text, so type 4 becomes
                    // the key "4".
                    String type = cursor.getString(cursor.getColumnIndexOrThrow("type"));
                    // GROUP BY returns each type once, so put never overwrites an earlier count.
                    map.put(type, cout);
                }
                return map;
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

    /**
     * Totals the rows with source 10011 into a count and a summed size.
     */
    @Override
    public ReceivedSumBean getReceivedSum() {
        Cursor cursor = null;
        try {
            // An aggregate without GROUP BY always yields exactly one row, even when no rows
            // match, in which case count is 0.
            cursor = db.rawQuery("select count(*) as num , sum(size) as size  from share_file where source = 10011", null);
            if (cursor != null) {
                Map<String, Long> map = new HashMap<>();
                // The single aggregate row is returned on the first pass, so the loop runs at most
                // once.
                while (cursor.moveToNext()) {
                    int count = cursor.getInt(cursor.getColumnIndexOrThrow("num"));
                    long size = cursor.getLong(cursor.getColumnIndexOrThrow("size"));
                    ReceivedSumBean receivedSumBean = new ReceivedSumBean(count, size);
                    return receivedSumBean;
                }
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

    /**
     * Marks each type that has at least one row with source 10012 and fresh = 1.
     */
    @Override
    public Map<String, Boolean> getFreshMap() {

        Cursor cursor = null;
        try {
            cursor = db.rawQuery("select  type as type from share_file  where source = 10012 and fresh = 1 GROUP BY type", null);
            if (cursor != null) {
                Map<String, Boolean> map = new HashMap<>();
                while (cursor.moveToNext()) {
                    String type = cursor.getString(cursor.getColumnIndexOrThrow("type"));
                    // Only true is ever stored; a missing key means that type has no fresh rows
                    // for source 10012.
                    map.put(type, true);
                }
                return map;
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

    /**
     * No rows are removed: the update clears the fresh flag of every row of the given type,
     * whatever its source.
     */
    @Override
    public void deleteByType(int type) {
        try {
            a_execFreshReset(type);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Exceptions are not caught here; deleteByType, its caller, catches them.
     */
    private void a_execFreshReset(int type) {
        db.execSQL("update share_file set fresh = 0 where type = " + type);
    }

    /**
     * The argument is spliced into the IN list as written, so the caller supplies a
     * comma-separated list: "1,5,6" becomes "type in(1,5,6)". Matching rows only have fresh set to
     * 0.
     */
    @Override
    public void deleteByDevice(String type) {
        try {
            db.execSQL("update share_file set fresh = 0 where type in(" + type + ") ");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns each distinct day found in the date column across all rows, with no source or type
     * filter, newest first, skipping days strftime could not parse.
     */
    @Override
    public List<String> getOtherNicks() {

        Cursor cursor = null;
        try {
            cursor = db.rawQuery("SELECT strftime('%Y-%m-%d',date) AS time from share_file GROUP BY strftime('%Y-%m-%d',date) ORDER BY date desc", null);
            if (cursor != null) {
                List<String> list = new ArrayList<>();
                while (cursor.moveToNext()) {
                    String nick = cursor.getString(cursor.getColumnIndexOrThrow("time"));
                    if (!TextUtils.isEmpty(nick)) {
                        list.add(nick);
                    }
                }
                return list;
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


    /**
     * The argument is treated as a day string, such as those getOtherNicks returns, and every row
     * dated within that day is returned, newest first.
     */
    @Override
    public List<ShareFileEntity> findByDevice(String nick) {

        Cursor cursor = null;
        try {
            // The bounds are compared as text, so the range covers the whole day only when dates
            // are stored as yyyy-MM-dd HH:mm:ss, where lexical order equals time order; for day D
            // the bounds are "D 00:00:00" and "D 23:59:59".
            cursor = db.rawQuery("SELECT * from share_file where date>= ? and date<= ? order by date desc", new String[]{nick + " 00:00:00", nick + " 23:59:59"});
            if (cursor != null) {
                List<ShareFileEntity> list = new ArrayList<>();
                while (cursor.moveToNext()) {
                    String id = cursor.getString(cursor.getColumnIndexOrThrow("_id"));
                    String name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                    long size = cursor.getLong(cursor.getColumnIndexOrThrow("size"));
                    String path = cursor.getString(cursor.getColumnIndexOrThrow("path"));
                    String date = cursor.getString(cursor.getColumnIndexOrThrow("date"));
                    int type = cursor.getInt(cursor.getColumnIndexOrThrow("type"));
                    int source = cursor.getInt(cursor.getColumnIndexOrThrow("source"));
                    int fresh = cursor.getInt(cursor.getColumnIndexOrThrow("fresh"));
                    int deviceType = cursor.getInt(cursor.getColumnIndexOrThrow("device_type"));
                    String nickName = cursor.getString(cursor.getColumnIndexOrThrow("other_nick"));
                    int storeType = cursor.getInt(cursor.getColumnIndexOrThrow("store_type"));
                    String dir = cursor.getString(cursor.getColumnIndexOrThrow("dir"));
                    ShareFileEntity bean = new ShareFileEntity();
                    bean.setId(id);
                    bean.setName(name);
                    bean.setPath(path);
                    bean.setSize(size);
                    bean.setDate(date);
                    bean.setType(type);
                    bean.setSource(source);
                    bean.setFresh(fresh == 1 ? true : false);
                    bean.setDeviceType(deviceType);
                    bean.setOtherNick(nickName);
                    bean.setStoreType(storeType);
                    bean.setDir(dir);
                    list.add(bean);
                }
                return list;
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

    /**
     * Returns 0 both for an empty table and when the query fails.
     */
    @Override
    public int countFiles() {
        Cursor cursor = null;
        int count = 0;
        try {
            cursor = db.rawQuery("select count(*) as num  from share_file", null);
            if (cursor != null) {
                // count(*) without GROUP BY yields one row, so this assigns once.
                while (cursor.moveToNext()) {
                    count = cursor.getInt(cursor.getColumnIndexOrThrow("num"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return count;
    }

    /**
     * Removes every row whose md5 column equals the argument; a null or empty argument leaves the
     * table untouched.
     */
    @Override
    public void deleteByOtherNick(String md5) {
        try {
            if (!TextUtils.isEmpty(md5)) {
                String sql = "delete from share_file where md5 = ?";
                // The md5 is bound as a parameter, so it is matched as a value and not spliced
                // into the SQL.
                db.execSQL(sql, new Object[]{md5});
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
