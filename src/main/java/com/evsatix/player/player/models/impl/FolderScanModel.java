/*
 * Builds folder listings for a path and clears folder links on cached videos, each exposed as an
 * Observable. The public methods only wrap work in ScanFoldersOnSubscribe or
 * ClearFolderOnSubscribe, whose call methods come back to the static emit methods here, so nothing
 * touches storage until a subscriber arrives. A scan merges child folders from the folder DAO with
 * one wrapper entry per video found directly under the path.
 */
package com.evsatix.player.player.models.impl;

import android.Manifest;

import com.evsatix.common.util.IdGenerator;
import com.evsatix.player.PlayerApplication;
import com.evsatix.player.base.database.model.entity.MediaItem;
import com.evsatix.player.base.mvp.model.BaseModel;
import com.evsatix.player.player.models.FolderQueryModel;
import com.evsatix.player.player.models.db.CacheVideoDao;
import com.evsatix.player.player.models.db.cache.PlayFolderDaoImpl;
import com.evsatix.player.player.models.db.entity.PlayFolder;
import com.evsatix.player.player.scan.entity.CacheVideoEntity;
import com.evsatix.player.utils.PermissionUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;

/**
 * 文件夹扫描，读取文件夹列表
 */
public class FolderScanModel extends BaseModel implements FolderQueryModel {

    @Inject
    public FolderScanModel() {
    }

    /**
     * 扫描文件夹，以文件夹为单位返回数据
     *
     * @param path 文件夹路径
     */
    @Override
    public Observable<List<PlayFolder>> queryFoldersByPath(String path) {
        return queryFoldersByPathFlag(path, false);
    }

    /**
     * 扫描文件夹，以文件夹为单位返回数据
     *
     * @param path 文件夹路径
     * @param flag 是否展开
     */
    @Override
    public Observable<List<PlayFolder>> queryFoldersByPathFlag(String path, boolean flag) {
        return Observable.create(ScanFoldersOnSubscribe.create(path, flag));
    }


    static void emitScannedFolders(String path, boolean flag,
                                   Subscriber<? super List<PlayFolder>> subscriber) {
        // Without storage write permission the subscriber gets an empty list and completion, and
        // no DAO is queried.
        if (PermissionUtils.hasPermission(PlayerApplication.getAppContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // Fully qualified because the imported CacheVideoDao is a different type with the same
            // simple name; the singleton is assigned to that imported type.
            CacheVideoDao dao = com.evsatix.player.player.models.db.cache.CacheVideoDao.getInstance();
            PlayFolderDaoImpl playFolderDao = PlayFolderDaoImpl.getInstance();
            List<PlayFolder> fuzzyFolders;
            try {
                // Child folders of type 1001 under path. The expanded flag is then stamped on each
                // in place, and the set call writes back the same object.
                fuzzyFolders = playFolderDao.listChildrenWithDetails(path, 1001, true);
                if (fuzzyFolders != null && !fuzzyFolders.isEmpty()) {
                    for (int i = 0; i < fuzzyFolders.size(); i++) {
                        PlayFolder fl = fuzzyFolders.get(i);
                        fl.setExpanded(flag);//是否展开
                        fuzzyFolders.set(i, fl);
                    }
                }
                // Each video listed directly under path becomes its own kind 1102 entry with a
                // fresh id, holding only that video and parented to the video's current folder id,
                // appended after the child folders; two child folders and three videos yield five
                // entries.
                List<CacheVideoEntity> files = dao.listByDirectory(path);
                if (files != null && !files.isEmpty()) {
                    for (CacheVideoEntity image : files) {
                        PlayFolder fl = new PlayFolder();
                        fl.setKind(1102);
                        fl.addItem(image);//将当前文件添加到 items
                        fl.setId(IdGenerator.generateId());
                        fl.setType(1001);
                        fl.setParentId(image.getPlayFolderId());//直接将上级目录ID设置成当前文件的 PlayFolderId
                        fl.setExpanded(flag);
                        fuzzyFolders.add(fl);
                    }
                }
                subscriber.onNext(fuzzyFolders);
            } catch (Exception e) {
                // On an exception the stack trace is printed and no list is emitted, but the
                // subscriber still receives onCompleted below.
                e.printStackTrace();
            }
        } else {
            subscriber.onNext(new ArrayList<PlayFolder>());
        }
        subscriber.onCompleted();
    }


    /**
     * 删除所有文件路径关联信息
     *
     * @param list 待删除信息
     */
    @Override
    public Observable<Boolean> deleteFolders(List<PlayFolder> list) {
        return Observable.create(ClearFolderOnSubscribe.create(list,
                com.evsatix.player.player.models.db.cache.CacheVideoDao.getInstance()));
    }

    static void emitClearedFolders(List list,
                                   CacheVideoDao dao,
                                   Subscriber<? super Boolean> subscriber) {
        try {

            // Every item of every folder is cast to CacheVideoEntity, has its folder id set to
            // null and is saved. A cast or save failure stops the loop and goes to onError, and
            // saves made before it stay in place.
            for (Object o : list) {
                PlayFolder folder = (PlayFolder) o;
                List<MediaItem> items = folder.getAllItems();
                if (items != null && !items.isEmpty()) {
                    for (MediaItem file : items) {
                        CacheVideoEntity image = (CacheVideoEntity) file;
                        image.setPlayFolderId(null);
                        dao.save(image);
                    }
                }
            }
            subscriber.onNext(true);
            subscriber.onCompleted();
        } catch (Exception e) {
            e.printStackTrace();
            subscriber.onError(e);
        }
    }
}
