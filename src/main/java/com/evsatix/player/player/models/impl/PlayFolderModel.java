/*
 * Reads, reparents and moves folder records and the videos in them, backed by the folder, cache
 * video and private scope DAOs. queryFolders, saveFolder and updateFolder return Observables whose
 * subscribe helpers call back into emitFolders, moveCacheFiles and emitReassignedVideos. Database
 * and file work therefore runs on subscription and ends in one onNext plus onCompleted, or in
 * onError. saveFolder handles type 1001 targets, including moving files from type 1002 sources on
 * disk, while updateFolder only reparents within type 1002.
 */
package com.evsatix.player.player.models.impl;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.evsatix.player.base.database.model.entity.MediaItem;
import com.evsatix.player.base.mvp.model.BaseModel;
import com.evsatix.player.common.AppHelper;
import com.evsatix.player.own.models.db.PrivateScopeDao;
import com.evsatix.player.own.models.db.cache.PrivateScopeDaoImpl;
import com.evsatix.player.own.models.db.entity.PrivateScopeEntity;
import com.evsatix.player.player.models.db.CacheVideoDao;
import com.evsatix.player.player.models.db.PlayFolderDao;
import com.evsatix.player.player.models.db.cache.PlayFolderDaoImpl;
import com.evsatix.player.player.models.db.entity.PlayFolder;
import com.evsatix.player.player.scan.entity.CacheVideoEntity;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.FilenameUtils;

import rx.Observable;
import rx.Subscriber;

/**
 * 管理文件夹数据库的操作
 */
public class PlayFolderModel extends BaseModel implements com.evsatix.player.player.models.PlayFolderModel {

    @Inject
    public PlayFolderModel() {
    }

    /**
     * 读取文件夹列表
     *
     * @param folderType 文件夹类型
     */
    @Override
    public Observable<List<PlayFolder>> queryFolders(int folderType) {
        return Observable.create(LoadFoldersOnSubscribe.create(folderType));
    }

    static void emitFolders(int folderType, Subscriber<? super List<PlayFolder>> subscriber) {
        PlayFolderDao dao = PlayFolderDaoImpl.getInstance();
        List<PlayFolder> folders;
        try {
            // Type 1001 is queried by type; any other value, for example 1002, gets every folder
            // from getAll regardless of type.
            if (1001 == folderType) {
                folders = dao.listByType(folderType);
            } else {
                folders = dao.getAll();
            }
            subscriber.onNext(folders);
            subscriber.onCompleted();
        } catch (Exception e) {
            subscriber.onError(e);
            e.printStackTrace();
        }
    }

    @Override
    public List<PlayFolder> queryFoldersSync(int folderType) throws Exception {
        PlayFolderDao dao = PlayFolderDaoImpl.getInstance();
        if (1001 == folderType) {
            return dao.listByType(folderType);
        } else {
            return dao.getAll();
        }
    }

    /**
     * 根据类型保存文件，所属分类型和指定关联文件夹
     *
     * @param baseFolder 基础文件夹实体信息
     * @param folders    关联的文件夹，可以为缓存、私密所属或所属文件下
     */
    @Override
    public Observable<Long> saveFolder(PlayFolder baseFolder, List<PlayFolder> folders) {
        return Observable.create(MoveCacheOnSubscribe.create(this, baseFolder, folders));
    }

    final void moveCacheFiles(PlayFolder baseFolder, List folders,
                              Subscriber<? super Long> subscriber) {
        CacheVideoDao cacheVideoDao = com.evsatix.player.player.models.db.cache.CacheVideoDao.getInstance();
        PlayFolderDao playFolderDao = PlayFolderDaoImpl.getInstance();
        PrivateScopeDao privateScopeDao = PrivateScopeDaoImpl.getInstance();

        // Ancestors of the target, computed outside the try, so a failure here does not reach
        // onError. A source folder found among them is not reparented, which keeps a folder from
        // becoming a child of one of its own descendants.
        List<PlayFolder> ancestors = playFolderDao.listAncestors(baseFolder.getType(), baseFolder.getParentId());

        long result = 0;
        try {
            if (folders != null && !folders.isEmpty()) {
                int oldType = baseFolder.getType();
                for (Object o : folders) {
                    PlayFolder folder = (PlayFolder) o;
                    //如果是所有文件或者缓存目录则更新缓存文件(包括所有文件下文件夹)
                    int newType = folder.getType();
                    // Same-type sources are reparented only when the target is type 1001; other
                    // equal types are left untouched here.
                    if (oldType == newType) {
                        if (oldType == 1001) {
                            // Kind 1102 entries carry videos rather than a folder row. Their
                            // videos are pointed at the target id and the whole item list is
                            // written through updateAll, adding that call's return value to result
                            // for each video that changed.
                            if (folder.getKind() == 1102) {
                                List<CacheVideoEntity> videoList = folder.getItems();
                                if (videoList != null && !videoList.isEmpty()) {
                                    for (CacheVideoEntity entity : videoList) {
                                        if (!baseFolder.getId().equals(entity.getPlayFolderId())) {
                                            entity.setPlayFolderId(baseFolder.getId());
                                            result += cacheVideoDao.updateAll(videoList);
                                        }
                                    }
                                }
                            } else if (folder.getKind() == 1101 && !ancestors.contains(folder)) {
                                // Kind 1101 entries are folder rows. Unless a row is the target
                                // itself or one of its ancestors, its parent id becomes the target
                                // id and result takes the value returned by update.
                                if (!baseFolder.getId().equals(folder.getId())) {
                                    folder.setParentId(baseFolder.getId());
                                    result = playFolderDao.update(folder);
                                }
                            }
                        }
                    }

                    //如果是私密目录，则移动私密文件到指定目录
                    if (oldType == 1001 && newType == 1002) {
                        List<MediaItem> cacheList = folder.getAllItems();
                        if (cacheList != null && !cacheList.isEmpty()) {
                            for (Object object : cacheList) {
                                //移动私密文件并删除缓存表记录
                                MediaItem entity = (MediaItem) object;
                                // The destination directory comes from the item's source path and
                                // the current file location from its path; an empty path skips the
                                // item.
                                String fullPath = ((PrivateScopeEntity) entity).getSourcePath();
                                String fullName = entity.getPath();//文件全路径
                                String suffix = ((PrivateScopeEntity) entity).getSuffix();//类型
                                if (!(TextUtils.isEmpty(fullName))) {
                                    String fileName = FilenameUtils.getBaseName(fullName);//文件名
                                    File file = new File(fullPath);
                                    // The destination is created if needed, and any .nomedia
                                    // marker in it is removed, since Android's media scanner skips
                                    // directories that contain that file.
                                    file.mkdirs();
                                    if (new File(fullPath, ".nomedia").exists()) {
                                        FileUtils.forceDelete(new File(fullPath, ".nomedia"));
                                    }
                                    // Only one name check is made: if clip.mp4 already sits in the
                                    // destination, the file is moved as clip(1).mp4.
                                    if (new File(fullPath, fileName + "." + suffix).exists()) {
                                        //以(1)结尾
                                        fileName += "(1)";
                                    }
                                    fullPath = fullPath.concat(File.separator).concat(fileName + "." + suffix);
                                    // moveFile throws if the move fails, which ends the loop
                                    // through the catch. Records change only after the moved file
                                    // is confirmed as a regular file.
                                    FileUtils.moveFile(new File(fullName), new File(fullPath));
                                    file = new File(fullPath);
                                    if (file.exists() && file.isFile()) {
                                        // After a confirmed move, the parent directory is
                                        // rescanned and the cache record for the old path is
                                        // deleted. A fresh cache record for the new path is then
                                        // saved under the target id, and the private scope record
                                        // is removed by id.
                                        this.scanMediaFile(file.getAbsolutePath());
                                        //移动成功，删除缓存表记录
                                        cacheVideoDao.delete(cacheVideoDao.findByPath(fullName));

                                        //插入一条记录
                                        CacheVideoEntity entity1 = new CacheVideoEntity();
                                        entity1.setDateAdded(System.currentTimeMillis() + "");//加入时间
                                        if (!TextUtils.isEmpty(FilenameUtils.getBaseName(file.getAbsolutePath()))) {
                                            // The name is fileName with its first character
                                            // dropped, after any (1) suffix, so xclip(1) becomes
                                            // clip(1). It is set only when the new file has a
                                            // non-empty base name.
                                            entity1.setName(new StringBuilder(fileName).delete(0, 1).toString());
                                        }
                                        entity1.setPath(file.getAbsolutePath());//全路径
                                        entity1.setDuration((entity.getDuration()));//时长
                                        entity1.setPlayFolderId(baseFolder.getId());//目标文件夹ID
                                        cacheVideoDao.save(entity1);
                                        //删除私密表中的源文件记录
                                        privateScopeDao.deleteById(entity.getId());
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Emits a single Long, which is 0 when the list is null or empty or no branch applied.
            subscriber.onNext(result);
            subscriber.onCompleted();
        } catch (Exception e) {
            subscriber.onError(e);
            e.printStackTrace();
        }
    }

    /**
     * 更新目录以及内文件
     *
     * @param baseFolder 基础文件夹实体信息
     * @param folders    关联的文件夹，可以为缓存、私密所属或所属文件下
     */
    @Override
    public Observable<Long> updateFolder(PlayFolder baseFolder, List<PlayFolder> folders) {
        return Observable.create(ReassignOnSubscribe.create(baseFolder, folders));
    }

    /**
     * Private-scope counterpart of moveCacheFiles. Only a type 1002 target with type 1002 sources
     * is handled, using the private scope DAO for videos and the folder DAO for subfolders; every
     * other combination leaves result at 0.
     */
    static void emitReassignedVideos(PlayFolder baseFolder, List folders,
                                     Subscriber<? super Long> subscriber) {
        PlayFolderDao playFolderDao = PlayFolderDaoImpl.getInstance();
        PrivateScopeDao privateScopeDao = PrivateScopeDaoImpl.getInstance();
        List<PlayFolder> ancestors = playFolderDao.listAncestors(baseFolder.getType(), baseFolder.getParentId());
        long result = 0;
        try {
            if (folders != null && !folders.isEmpty()) {
                int oldType = baseFolder.getType();
                for (Object o : folders) {
                    PlayFolder folder = (PlayFolder) o;
                    //如果都是私密目录，则更新其中的文件和文件夹
                    int newType = folder.getType();
                    if (oldType == 1002 && newType == oldType) {
                        if (folder.getKind() == 1102) {
                            // Each private entry with a different folder id is moved to the
                            // target, and the full list is saved via updateAll, whose return value
                            // is added to result for each changed entry.
                            List<PrivateScopeEntity> videoList = folder.getItems();
                            if (videoList != null && !videoList.isEmpty()) {
                                for (PrivateScopeEntity entity : videoList) {
                                    if (!baseFolder.getId().equals(entity.getPlayFolderId())) {
                                        entity.setPlayFolderId(baseFolder.getId());
                                        result += privateScopeDao.updateAll(videoList);
                                    }
                                }
                            }
                        } else if (folder.getKind() == 1101 && !ancestors.contains(folder)) {
                            // Kind 1101 folders other than the target and its ancestors get the
                            // target as parent, and result takes update's return value.
                            if (!baseFolder.getId().equals(folder.getId())) {
                                folder.setParentId(baseFolder.getId());
                                result = playFolderDao.update(folder);
                            }
                        }
                    }
                }
            }
            subscriber.onNext(result);
            subscriber.onCompleted();
        } catch (Exception e) {
            subscriber.onError(e);
            e.printStackTrace();
        }
    }

    private void scanMediaFile(String folder) {
        File file = new File(folder);
        String path = file.getParent();
        if (Build.VERSION.SDK_INT >= 19) {
            //4.4 及以上发送扫描文件广播
            Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(new File(path));
            scanIntent.setData(uri);
            AppHelper.getContext().sendBroadcast(scanIntent);
        } else {
            AppHelper.getContext().sendBroadcast(
                    new Intent(Intent.ACTION_MEDIA_MOUNTED,
                            Uri.parse("file://" + path)));
        }
    }

}
