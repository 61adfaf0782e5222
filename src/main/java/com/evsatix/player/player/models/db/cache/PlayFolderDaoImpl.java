/*
 * Stores play folders in the "play_folder" table through one lazily created instance, turning each
 * row read back into a `PlayFolder` whose kind is set to 1101. Folders form a tree through
 * parent_id: roots have a NULL parent, `listChildren` reads one level, `addAncestors` climbs
 * upward and `addDescendants` and `fillDetails` walk downward recursively. `fillDetails` attaches
 * cached videos (type 1001) or private-scope items to a folder and to every folder below it. The
 * read methods print and swallow exceptions, so lookups give null and list queries give null
 * instead of throwing.
 */
package com.evsatix.player.player.models.db.cache;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.evsatix.player.base.database.DaoEntity;
import com.evsatix.player.base.database.Pager;
import com.evsatix.player.base.data.database.dao.BaseDao;
import com.evsatix.player.own.models.db.PrivateScopeDao;
import com.evsatix.player.own.models.db.cache.PrivateScopeDaoImpl;
import com.evsatix.player.player.models.db.CacheVideoDao;
import com.evsatix.player.player.models.db.PlayFolderDao;
import com.evsatix.player.player.models.db.entity.PlayFolder;

import java.util.ArrayList;
import java.util.List;

public class PlayFolderDaoImpl extends BaseDao<PlayFolder> implements PlayFolderDao {

    /**
     * The JVM initializes this holder only when `INSTANCE` is first read, so the single instance
     * is built lazily, and class-initialization rules make that creation thread-safe.
     */
    public static class InstanceHolder {
        public static final PlayFolderDaoImpl INSTANCE = new PlayFolderDaoImpl();
    }

    public static PlayFolderDaoImpl getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Private, so `getInstance` is the only way to obtain a DAO. It hands the table name to
     * `BaseDao`, whose inherited `db` handle every query here uses.
     */
    private PlayFolderDaoImpl() {
        super("play_folder");
    }

    /**
     * Routes through `upsert`, so inserting a folder whose id already exists rewrites that row
     * instead of adding a second one.
     */
    @Override
    public long insert(PlayFolder entity) throws Exception {
        return upsert(entity);
    }

    @Override
    public PlayFolder findById(String id) throws Exception {
        return getById(id);
    }

    /**
     * A null item returns 0 without touching the database. An existing id leads to an update of
     * the matching _id row with every value from `toContentValues`. Otherwise the row is added.
     */
    public long upsert(PlayFolder item) throws Exception {
        if(item == null){
            return 0;
        }
        // `getById` returns null for an empty id and also when its query throws, so both cases
        // fall through to `add` rather than to update.
        PlayFolder old = getById(item.getId());
        long res;
        if(old != null){
            // In this branch the result is the number of rows the update changed, for example 1
            // when the id matched. The other branch returns whatever `add` reports.
            ContentValues values = item.toContentValues();
            // 本地有记录，更新
            res = db.update("play_folder", values, "_id = ? ",
                    new String[] { String.valueOf(item.getId())});
        } else {
            res = add(item);
        }
        return res;
    }

    /**
     * Returns null without querying for a null or empty id. Only the first matching row is read. A
     * query or column error is printed and also yields null, so callers cannot tell a failure from
     * a missing folder.
     */
    public PlayFolder getById(String id) throws Exception {
        PlayFolder items = null;
        if(TextUtils.isEmpty(id)){
            return null;
        }
        Cursor c = null;
        try {
            c = db.query("play_folder", null,
                    "_id = ?", new String[] { id }, null,
                    null, null);
            // On a fresh cursor `moveToNext` moves to the first row, so this both tests for a
            // match and positions the cursor.
            if (c != null && c.moveToNext()) {
                String _id = c.getString( c.getColumnIndexOrThrow("_id"));
                String name = c.getString( c.getColumnIndexOrThrow("name"));
                String remarks=c.getString( c.getColumnIndexOrThrow("remarks"));
                int sort = c.getInt( c.getColumnIndexOrThrow("sort"));
                int type = c.getInt( c.getColumnIndexOrThrow("type"));
                String parentId = c.getString( c.getColumnIndexOrThrow("parent_id"));
                long date = c.getLong( c.getColumnIndexOrThrow("date"));
                PlayFolder item=new PlayFolder();
                item.setDate(date);
                item.setName(name);
                item.setSort(sort);
                // Kind is not a table column. Every read method here stamps 1101 on the folders it
                // builds.
                item.setKind(1101);
                item.setRemarks(remarks);
                item.setType(type);
                item.setParentId(parentId);
                item.setId(_id);
                items=item;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing in `finally` releases the cursor even when `getColumnIndexOrThrow` throws
            // for a missing column.
            if (c != null) {
                c.close();
            }
        }
        return items;
    }

    @Override
    public List<PlayFolder> getAll() throws Exception {
        // Returns every folder, newest date first. An empty table gives an empty list, while a
        // null cursor or any exception gives null.
        List<PlayFolder> items = null;
        Cursor c = null;
        try {
            c = db.query("play_folder", null,
                    null, null, null, null, "date DESC");
            if (c != null) {
                items = new ArrayList<PlayFolder>();
                while (c.moveToNext()) {
                    String _id = c.getString( c.getColumnIndexOrThrow("_id"));
                    String name = c.getString( c.getColumnIndexOrThrow("name"));
                    String remarks=c.getString( c.getColumnIndexOrThrow("remarks"));
                    int sort = c.getInt( c.getColumnIndexOrThrow("sort"));
                    int type = c.getInt( c.getColumnIndexOrThrow("type"));
                    String parentId = c.getString( c.getColumnIndexOrThrow("parent_id"));
                    long date = c.getLong( c.getColumnIndexOrThrow("date"));
                    PlayFolder item=new PlayFolder();
                    item.setDate(date);
                    item.setName(name);
                    item.setSort(sort);
                    item.setRemarks(remarks);
                    item.setType(type);
                    item.setKind(1101);
                    item.setParentId(parentId);
                    item.setId(_id);
                    items.add(item);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            items = null;
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return items;
    }

    @Override
    public List<PlayFolder> queryPage(Pager page) throws Exception {
        return null;
    }

    /**
     * Returns 0 for a null folder, an empty name, or a name already stored. Because `getByName`
     * ignores type, a folder "Movies" of one type blocks adding "Movies" of another type. New rows
     * go through `add`, not `upsert`.
     */
    @Override
    public long insertIfAbsent(PlayFolder folder) throws Exception{
        if(folder == null || TextUtils.isEmpty(folder.getName()) || getByName(folder.getName()) != null){
            return 0L;
        }
        long res = add(folder);
        return res;
    }

    @Override
    public PlayFolder getByName(String name) {
        PlayFolder items = null;
        if(TextUtils.isEmpty(name)){
            return null;
        }
        Cursor c = null;
        try {
            c = db.query("play_folder", null,
                    "name = ?", new String[] { name }, null,
                    null, null);
            if (c != null && c.moveToNext()) {
                String _id = c.getString( c.getColumnIndexOrThrow("_id"));
                String _name = c.getString( c.getColumnIndexOrThrow("name"));
                String remarks=c.getString( c.getColumnIndexOrThrow("remarks"));
                int sort = c.getInt( c.getColumnIndexOrThrow("sort"));
                int type = c.getInt( c.getColumnIndexOrThrow("type"));
                String parentId = c.getString( c.getColumnIndexOrThrow("parent_id"));
                long date = c.getLong( c.getColumnIndexOrThrow("date"));
                PlayFolder item=new PlayFolder();
                item.setDate(date);
                item.setName(_name);
                item.setSort(sort);
                item.setRemarks(remarks);
                item.setType(type);
                item.setKind(1101);
                item.setParentId(parentId);
                item.setId(_id);
                items=item;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return items;
    }

    @Override
    public List<PlayFolder> listByType(int type) {
        List<PlayFolder> items = null;
        Cursor c = null;
        try {
            c = db.query("play_folder", null,
                    "type = ?", new String[] { String.valueOf(type)}, null, null, "date DESC");
            if (c != null) {
                items = new ArrayList<PlayFolder>();
                while (c.moveToNext()) {
                    String _id = c.getString( c.getColumnIndexOrThrow("_id"));
                    String name = c.getString( c.getColumnIndexOrThrow("name"));
                    String remarks=c.getString( c.getColumnIndexOrThrow("remarks"));
                    int sort = c.getInt( c.getColumnIndexOrThrow("sort"));
                    int _type = c.getInt( c.getColumnIndexOrThrow("type"));
                    String parentId = c.getString( c.getColumnIndexOrThrow("parent_id"));
                    long date = c.getLong( c.getColumnIndexOrThrow("date"));
                    PlayFolder item=new PlayFolder();
                    item.setDate(date);
                    item.setName(name);
                    item.setSort(sort);
                    item.setRemarks(remarks);
                    item.setType(_type);
                    item.setKind(1101);
                    item.setParentId(parentId);
                    item.setId(_id);
                    items.add(item);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            items = null;
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return items;
    }

    @Override
    public List<PlayFolder> listRoots(int type) {
        List<PlayFolder> items = null;
        Cursor c = null;
        try {
            c = db.query("play_folder", null,
                    "type = ? and parent_id is NULL", new String[]{String.valueOf(type)}, null, null, "date DESC");
            if (c != null) {
                items = new ArrayList<PlayFolder>();
                while (c.moveToNext()) {
                    String _id = c.getString( c.getColumnIndexOrThrow("_id"));
                    String name = c.getString( c.getColumnIndexOrThrow("name"));
                    String remarks=c.getString( c.getColumnIndexOrThrow("remarks"));
                    int sort = c.getInt( c.getColumnIndexOrThrow("sort"));
                    int _type = c.getInt( c.getColumnIndexOrThrow("type"));
                    String parentId = c.getString( c.getColumnIndexOrThrow("parent_id"));
                    long date = c.getLong( c.getColumnIndexOrThrow("date"));
                    PlayFolder item=new PlayFolder();
                    item.setDate(date);
                    item.setName(name);
                    item.setSort(sort);
                    item.setRemarks(remarks);
                    item.setType(_type);
                    item.setParentId(parentId);
                    item.setId(_id);
                    item.setKind(1101);
                    items.add(item);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            items = null;
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return items;
    }

    @Override
    public List<PlayFolder> listChildren(String parentId, int type) {
        List<PlayFolder> items = null;
        if(TextUtils.isEmpty(parentId)){
            return null;
        }
        Cursor c = null;
        try {
            c = db.query("play_folder", null,
                    "type = ? and parent_id = ?", new String[]{String.valueOf(type), parentId}, null, null, "date DESC");
            if (c != null) {
                items = new ArrayList<PlayFolder>();
                while (c.moveToNext()) {
                    String _id = c.getString( c.getColumnIndexOrThrow("_id"));
                    String name = c.getString( c.getColumnIndexOrThrow("name"));
                    String remarks=c.getString( c.getColumnIndexOrThrow("remarks"));
                    int sort = c.getInt( c.getColumnIndexOrThrow("sort"));
                    int _type = c.getInt( c.getColumnIndexOrThrow("type"));
                    String _parentId = c.getString( c.getColumnIndexOrThrow("parent_id"));
                    long date = c.getLong( c.getColumnIndexOrThrow("date"));
                    PlayFolder item=new PlayFolder();
                    item.setDate(date);
                    item.setName(name);
                    item.setSort(sort);
                    item.setRemarks(remarks);
                    item.setType(_type);
                    item.setParentId(_parentId);
                    item.setId(_id);
                    item.setKind(1101);
                    items.add(item);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            items = null;
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return items;
    }

    @Override
    public List<PlayFolder> listRootsWithDetails(int type, boolean withDetails) {
        List<PlayFolder> folders = listRoots(type);
        // The video and private-scope DAOs are fetched once here and shared by every recursive
        // `fillDetails` call below.
        CacheVideoDao videoDao = com.evsatix.player.player.models.db.cache.CacheVideoDao.getInstance();
        PrivateScopeDao videoScopeDao = PrivateScopeDaoImpl.getInstance();
        List<PlayFolder> folderList = new ArrayList<PlayFolder>();
        if(folders != null && !folders.isEmpty()){
            for(PlayFolder folder : folders){
                fillDetails(type, folder, videoDao, videoScopeDao, withDetails);
                folderList.add(folder);
            }
        }
        return folderList;
    }

    @Override
    public List<PlayFolder> listChildrenWithDetails(String folderId, int type, boolean withDetails) {
        List<PlayFolder> folders = listChildren(folderId, type);
        CacheVideoDao videoDao = com.evsatix.player.player.models.db.cache.CacheVideoDao.getInstance();
        PrivateScopeDao videoScopeDao = PrivateScopeDaoImpl.getInstance();
        List<PlayFolder> folderList = new ArrayList<PlayFolder>();
        if(folders != null && !folders.isEmpty()){
            for(PlayFolder folder : folders){
                fillDetails(type, folder, videoDao, videoScopeDao, withDetails);
                folderList.add(folder);
            }
        }
        return folderList;
    }

    @Override
    public List<PlayFolder> listAncestors(int type, String id) {
        List<PlayFolder> ancestors = new ArrayList<PlayFolder>();
        if(TextUtils.isEmpty(id)){
            return ancestors;
        }
        addAncestors(ancestors, type, id);
        return ancestors;
    }

    /**
     * Recurses once per level. The walk stops when a parent id is empty, or when no folder of the
     * given type has that id, so a parent of a different type ends the chain.
     */
    public void addAncestors(List<PlayFolder> ancestors, int type, String id){
        if(TextUtils.isEmpty(id)){
            return;
        }
        PlayFolder parent = getByTypeAndId(type, id);
        if(parent != null){
            ancestors.add(parent);
            addAncestors(ancestors, type, parent.getParentId());
        }
    }

    @Override
    public PlayFolder getByTypeAndId(int type, String id) {
        PlayFolder items = null;
        if(TextUtils.isEmpty(id)){
            return null;
        }
        Cursor c = null;
        try {
            c = db.query("play_folder", null,
                    "type = ? and _id = ?", new String[] {String.valueOf(type), id }, null, null,
                    "date DESC");
            if (c != null && c.moveToNext()) {
                String _id = c.getString( c.getColumnIndexOrThrow("_id"));
                String name = c.getString( c.getColumnIndexOrThrow("name"));
                String remarks=c.getString( c.getColumnIndexOrThrow("remarks"));
                int sort = c.getInt( c.getColumnIndexOrThrow("sort"));
                int _type = c.getInt( c.getColumnIndexOrThrow("type"));
                String parentId = c.getString( c.getColumnIndexOrThrow("parent_id"));
                long date = c.getLong( c.getColumnIndexOrThrow("date"));
                PlayFolder item=new PlayFolder();
                item.setDate(date);
                item.setName(name);
                item.setSort(sort);
                item.setRemarks(remarks);
                item.setType(_type);
                item.setParentId(parentId);
                item.setId(_id);
                item.setKind(1101);
                items=item;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return items;
    }

    @Override
    public List<PlayFolder> listDescendants(int type, PlayFolder folder) {
        PlayFolderDao dao = PlayFolderDaoImpl.getInstance();
        List<PlayFolder> folders = new ArrayList<PlayFolder>();
        addDescendants(folders, dao, folder, type);
        return folders;
    }


    /**
     * dfs
     */
    public void addDescendants(List<PlayFolder> folders, PlayFolderDao dao, PlayFolder folder, int type){
        // Each level's children are all appended before any of them is expanded. A root R with
        // children A and B, where A has child A1, therefore yields [A, B, A1] rather than strict
        // preorder. One `listChildren` query runs per visited folder.
        List<PlayFolder> children = dao.listChildren(folder.getId(), type);
        if(children != null && !children.isEmpty()){
            folders.addAll(children);
            for(PlayFolder f : children){
                // 递归添加
                addDescendants(folders, dao, f, type);
            }
        }
    }

    /**
     * For type 1001 the folder's items come from the video cache, with the folder id used as the
     * directory. For any other type they come from the private scope DAO. Then the children are
     * fetched, attached and filled recursively, costing several queries per folder in the subtree.
     */
    public void fillDetails(int type, PlayFolder folder, CacheVideoDao videoDao, PrivateScopeDao videoScopeDao, boolean withDetails){
        if (type == 1001) {
            folder.setItems(videoDao.listByDirectory(folder.getId()));
        } else {
            folder.setItems(videoScopeDao.findAllByFolderId(folder.getId()));
        }
        // 填充 children 字段
        List<PlayFolder> children = listChildren(folder.getId(), type);
        // Set before the emptiness check, so a leaf gets an empty list, or null when its child
        // query failed.
        folder.setChildren(children);
        if(children != null && !children.isEmpty()){
            // 填充子目录结构
            folder.setChildren(children);
            // The child objects filled here are the same objects stored in the parent's children
            // list, so the whole tree is built in place.
            for(PlayFolder f : children){
                fillDetails(type, f, videoDao, videoScopeDao, withDetails);
            }
        }
    }
}
