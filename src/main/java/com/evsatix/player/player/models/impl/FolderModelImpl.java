/*
 * Manages user-made play folders and the videos shown in them. It scans through ScanManager, marks
 * folders removed, moves videos into a private cache directory, creates folders, lists a folder's
 * contents and renames entries. Each public method wraps a worker in an rx Observable. The workers
 * take a Subscriber, emit one result and complete, or call onError when an exception escapes. DAOs
 * are singletons fetched inside each worker, so the only state on an instance is the extension
 * prefix and the injected repository.
 */
package com.evsatix.player.player.models.impl;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.hwangjr.rxbus.RxBus;
import com.evsatix.common.util.IdGenerator;
import com.evsatix.fileshare.util.FileHashUtils;
import com.evsatix.player.base.database.model.entity.MediaItem;
import com.evsatix.player.base.mvp.model.BaseModel;
import com.evsatix.player.bean.EventReceived;
import com.evsatix.player.common.AppHelper;
import com.evsatix.player.own.models.db.PrivateScopeDao;
import com.evsatix.player.own.models.db.cache.PrivateScopeDaoImpl;
import com.evsatix.player.own.models.db.entity.PrivateScopeEntity;
import com.evsatix.player.player.models.FolderEditModel;
import com.evsatix.player.player.models.db.CacheVideoDao;
import com.evsatix.player.player.models.db.PlayFolderDao;
import com.evsatix.player.player.models.db.cache.PlayFolderDaoImpl;
import com.evsatix.player.player.models.db.entity.PlayFolder;
import com.evsatix.player.player.scan.ScanManager;
import com.evsatix.player.player.scan.callback.ScanListener;
import com.evsatix.player.player.scan.entity.CacheVideoEntity;
import com.evsatix.player.share.models.db.dao.support.ShareFileDaoImpl;
import com.evsatix.player.utils.StorageUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.FilenameUtils;

import rx.Observable;
import rx.Subscriber;

public class FolderModelImpl extends BaseModel implements FolderEditModel {

    /**
     * Extension that nextAvailablePath gives every moved file in place of its real one. The real
     * extension is kept in the PrivateScopeEntity suffix instead.
     */
    private final String prefix = "zed";

    @Inject FolderScanModel cacheRepository;

    @Inject
    public FolderModelImpl() {
    }

    @Override
    public void scanFolders(Context context, ScanListener listener) {
        // The scan runs through the manager's queue, so results reach the caller only through the
        // listener, never as a return value.
        ScanManager.getInstance(context)
                .enqueueScan(true,listener);
    }

    @Override
    public Observable<Boolean> removeFolders(List<PlayFolder> entities){
        // The Boolean the caller sees comes from CacheListMapFunc, built with this model and
        // applied to whatever FolderListOnSubscribe2 emits for the given list.
        return Observable.create(FolderListOnSubscribe2.create(entities))
                .flatMap(CacheListMapFunc.create(this));

    }

    // kind 1101 is a folder; it and its children get type 1002
    static void doRemoveFolders(List entities, Subscriber<? super List> subscriber){
        // No rows are deleted here; matching folders are updated in place with the new type.
        PlayFolderDao playFolderDao = PlayFolderDaoImpl.getInstance();
        try{
            for(PlayFolder folder:(List<PlayFolder>)entities){
                if(folder.getKind()==1101){
                    folder.setType(1002);
                    playFolderDao.update(folder);
                    List<PlayFolder> children = folder.getChildren();
                    // Only direct children are retyped, not deeper descendants; a null children
                    // list throws and ends in onError.
                    for(PlayFolder child:children){
                        child.setType(1002);
                        playFolderDao.update(child);
                    }
                }
            }
            // Emits the same list instance that came in, now carrying the changed types.
            subscriber.onNext(entities);
            subscriber.onCompleted();
        }catch (Exception e){
            e.printStackTrace();
            // Updates written before the failure stay in the database; nothing is rolled back.
            subscriber.onError(e);
        }
    }


    Observable moveFilesToPrivate(List dataEntities){
        return Observable.create(FolderListOnSubscribe.create(this,dataEntities));
    }

    /**
     * For each item it hashes the old path, picks a free name under the shared cache dir, and
     * moves the file. It then records it as private, drops its cache row and share record, and
     * asks the media scanner to rescan.
     */
    void doMoveFilesToPrivate(List entities, Subscriber<? super Boolean> subscriber){
        try{
            File destDir = StorageUtils.getSharedCacheDir(AppHelper.getContext());
            PrivateScopeDao privateScopeDao = PrivateScopeDaoImpl.getInstance();
            CacheVideoDao cacheVideoDao = com.evsatix.player.player.models.db.cache.CacheVideoDao.getInstance();
            for(PlayFolder playFolder:(List<PlayFolder>)entities){
                List<MediaItem> mediaItems = playFolder.getAllItems();
                if(mediaItems==null||mediaItems.isEmpty()){
                    continue;
                }
                for(MediaItem mediaItem:mediaItems){
                    String oldPath = mediaItem.getPath();
                    // This hash is the key passed to deleteShareRecord once the move succeeds.
                    String id = FileHashUtils.computeMd5(oldPath);
                    // Items whose file is gone are skipped silently and leave no private record.
                    if(TextUtils.isEmpty(oldPath)||!new File(oldPath).exists()) continue;
                    String suffix = FilenameUtils.getExtension(oldPath);
                    String newPath = nextAvailablePath(destDir,oldPath);
                    // nextAvailablePath only returns names that did not exist, so this runs only
                    // if a file appears between the two calls.
                    if(new File(newPath).exists()){
                        FileUtils.forceDelete(new File(newPath));
                    }
                    FileUtils.moveFile(new File(oldPath),new File(newPath));
                    File destFile = new File(newPath);
                    // Bookkeeping happens only when the moved file is really present at the new
                    // path.
                    if(destFile.exists()&&destFile.isFile()){
                        PrivateScopeEntity privateScopeEntity = new PrivateScopeEntity();
                        privateScopeEntity.setDate(System.currentTimeMillis());
                        privateScopeEntity.setName(FilenameUtils.getBaseName(destFile.getAbsolutePath()));
                        privateScopeEntity.setSourcePath(new File(oldPath).getParent());
                        privateScopeEntity.setSuffix(suffix);
                        privateScopeEntity.setDate(System.currentTimeMillis());
                        privateScopeEntity.setPath(destFile.getAbsolutePath());
                        // Size and duration are read through a cast, so each item is expected to
                        // be a CacheVideoEntity.
                        privateScopeEntity.setFileSize(((CacheVideoEntity)mediaItem).getSize());
                        privateScopeEntity.setDuration(((CacheVideoEntity) mediaItem).getDuration());

                        privateScopeDao.insert(privateScopeEntity);
                        // Deleting the cache row takes the video out of the normal listing now
                        // that its file is private.
                        cacheVideoDao.deleteById(mediaItem.getId());

                        deleteShareRecord(id);
                        scanMediaFile(newPath);
                    }

                }
            }
            // If an exception hits midway, files moved earlier stay moved and later ones are left
            // alone; the subscriber gets onError instead of true.
            subscriber.onNext(true);
            subscriber.onCompleted();
        }catch (Exception e){
            e.printStackTrace();
            subscriber.onError(e);
        }
    }

    private void deleteShareRecord(String id){
        ShareFileDaoImpl.getInstance().deleteByOtherNick(id);
        // The event is posted on every call, whatever the delete changed, so listeners of
        // "update_received_num" refresh their count.
        RxBus.get().post("update_received_num",new EventReceived(true));
    }
    /**
     * Appends a counter until the name is free. Example: for "/a/clip.mp4" with clip.zed and
     * clip(1).zed already in destDir, it tries clip, then clip(1), then returns
     * destDir/clip(2).zed.
     */
    private String nextAvailablePath(File destDir, String oldPath){
        String baseName = FilenameUtils.getBaseName(oldPath);
        int count = 1;
        String name = baseName;
        while (new File(destDir,name+"."+prefix).exists()) {
            name = baseName + "(" + count + ")";
            count++;
        }
        return destDir.getAbsolutePath() + File.separator + name + "." + prefix;
    }


    @Override
    public Observable<Long> saveFolderWithPath(int newType,PlayFolder targetFolder,String newName){
        // The Long emitted is what the DAO insert returns for the new row.
        return Observable.create(FolderCreateOnSubscribe.create(targetFolder,newName,newType));
    }


    static void doCreateFolder(PlayFolder last, String newName, int newType, Subscriber<? super Long> subscriber){
        PlayFolderDao playFolderDao = PlayFolderDaoImpl.getInstance();
        PlayFolder playFolder = new PlayFolder();
        // last is both the parent and the sort base: a parent with sort 3 gives the new folder
        // sort 4, and a null last makes a root folder with sort 1.
        playFolder.setParentId(last==null?null:last.getId());
        playFolder.setName(newName);
        playFolder.setSort(last==null?1:last.getSort()+1);
        playFolder.setType(newType);
        playFolder.setDate(System.currentTimeMillis());
        try {
            subscriber.onNext(playFolderDao.insert(playFolder));
            subscriber.onCompleted();
        } catch (Exception e) {
            e.printStackTrace();
            subscriber.onError(e);
        }
    }


    /**
     * Goes depth first, so a folder's contents are deleted before its own row. Any entry of
     * another kind is treated as wrapping one video: its file is deleted from disk and its cache
     * row removed.
     */
    void deleteFolderRecursive(CacheVideoDao cacheVideoDao,PlayFolderDao playFolderDao,PlayFolder playFolder)throws Exception{
        if(playFolder!=null){
            if(playFolder.getKind()==1101){
                // loadFolders also returns wrapper entries for the folder's videos, so those
                // videos are deleted in the recursion too.
                List<PlayFolder> children = loadFolders(playFolder.getId());
                if(children!=null&&children.size()>0){
                    for(PlayFolder child:children){
                        deleteFolderRecursive(cacheVideoDao,playFolderDao,child);
                    }
                }
                playFolderDao.delete(playFolder);
            }else{
                // Only the first item is used; the entry must hold at least one item or get(0)
                // throws.
                File file = new File(((MediaItem) playFolder.getItems().get(0)).getPath());
                if(file.exists()){
                    file.delete();
                }
                cacheVideoDao.deleteById(((MediaItem) playFolder.getItems().get(0)).getId());
            }
        }
    }
    /**
     * Merges real subfolders of this parent with synthetic kind 1102 entries, one per video in the
     * directory. The synthetic entries get fresh random ids on every call and are never stored.
     */
    private List<PlayFolder> loadFolders(String parentId){
        CacheVideoDao cacheVideoDao = com.evsatix.player.player.models.db.cache.CacheVideoDao.getInstance();
        List<PlayFolder> folders = PlayFolderDaoImpl.getInstance().listChildrenWithDetails(parentId,1001,true);
        if(folders!=null&&!folders.isEmpty()){
            for (int i = 0; i < folders.size(); i++) {
                PlayFolder folder = folders.get(i);
                // Clears selection flags so a reload starts with nothing selected.
                folder.setSelected(false);
                folders.set(i,folder);
            }
        }
        List<CacheVideoEntity> videoFiles = cacheVideoDao.listByDirectory(parentId);
        if(videoFiles!=null&&!videoFiles.isEmpty()){
            for(CacheVideoEntity videoFile : videoFiles){
                PlayFolder folder = new PlayFolder();
                folder.setKind(1102);
                folder.addItem(videoFile);
                folder.setId(IdGenerator.generateId());
                folder.setType(1001);
                // The wrapper's parent is taken from the video's own folder id rather than from
                // parentId.
                folder.setParentId(videoFile.getPlayFolderId());
                folder.setSelected(false);
                folders.add(folder);
            }
        }
        return folders;
    }

    @Override
    public Observable<List<PlayFolder>> queryFoldersByName(String key,List<PlayFolder> folderList){
        // FolderSaveOnSubscribe emits for folderList with this model; FolderQueryMapFunc, built
        // with key, maps that emission to the final list.
        return Observable.create(new FolderSaveOnSubscribe(this,folderList))
                .flatMap(FolderQueryMapFunc.create(key));
    }

    static Observable queryFolders(String key, Boolean aBoolean){
        return Observable.create(PathOnSubscribe.create(key));
    }

    static void doQueryFolders(String key, Subscriber subscriber){
        List<PlayFolder> folders;
        if(TextUtils.isEmpty(key)){//为空表示查所有的文件夹
            folders = PlayFolderDaoImpl.getInstance().listByType(1001);
            subscriber.onNext(folders);
            subscriber.onCompleted();
            return;
        }
        CacheVideoDao cacheVideoDao = com.evsatix.player.player.models.db.cache.CacheVideoDao.getInstance();
        // A non-empty key is used as a parent id, not matched against names. The result is its
        // type 1001 subfolders followed by one wrapper per video under it.
        folders = PlayFolderDaoImpl.getInstance().listChildrenWithDetails(key, 1001, true);
        List<CacheVideoEntity> videoFiles = cacheVideoDao.listByDirectory(key);
        if(videoFiles!=null&&!videoFiles.isEmpty()){
            for(CacheVideoEntity videoFile : videoFiles){
                PlayFolder folder = new PlayFolder();
                folder.setKind(1102);
                folder.addItem(videoFile);
                folder.setId(IdGenerator.generateId());
                // These wrappers get only kind, item and id, unlike the ones built in loadFolders.
                folders.add(folder);
            }
        }
        subscriber.onNext(folders);
        subscriber.onCompleted();
    }

    @Override
    public Observable<List<PlayFolder>> filterFolders(List<PlayFolder> folders) {
        // The parent comes from the first folder only; a null or empty list passes a null key.
        String parentId = null;
        if(folders!=null&&folders.size()>0){
            parentId = folders.get(0).getParentId();
        }
        return queryFoldersByName(parentId,folders);
    }

    @Override
    public Observable<Boolean> deleteFolder(PlayFolder model) {
        return Observable.create(FolderOnSubscribe.create(model));

    }

    /**
     * Renames a folder or a video entry. The caller sets the new name on the folder before
     * calling.
     */
    static void doSaveFolder(PlayFolder folder, Subscriber<? super Boolean> subscriber){
        PlayFolderDao playFolderDao = PlayFolderDaoImpl.getInstance();
        // If any folder already has this name, it reports true and changes nothing.
        if(playFolderDao.getByName(folder.getName())!=null){
            subscriber.onNext(true);
            subscriber.onCompleted();
            return;
        }
        if(folder.getKind()==1101){
            try {
                // For a kind 1101 entry the rename is only a database update; nothing on disk is
                // touched.
                playFolderDao.update(folder);
                subscriber.onNext(true);
                subscriber.onCompleted();
            } catch (Exception e) {
                e.printStackTrace();
                subscriber.onError(e);
            }
        }else if(folder.getKind()==1102){
            try {
                List<MediaItem> dataEntities = folder.getAllItems();
                CacheVideoDao cacheVideoDao = com.evsatix.player.player.models.db.cache.CacheVideoDao.getInstance();
                List updatedEntities = new ArrayList<>();
                if(dataEntities!=null&&!dataEntities.isEmpty()){
                    String newName = folder.getName();
                    for(MediaItem dataEntity : dataEntities){
                        String oldPath = dataEntity.getPath();
                        File oldFile = new File(oldPath);
                        String suffix = FilenameUtils.getExtension(oldPath);
                        String parent = oldFile.getParent();
                        // Avoids a name clash once. Example: renaming to "trip" where trip.mp4
                        // exists moves the file to trip(1).mp4. Because newName is reassigned,
                        // later items in the loop start from "trip(1)".
                        if(new File(parent,newName+"."+suffix).exists()){
                            newName = newName+"(1)";
                        }
                        FileUtils.moveFile(new File(oldPath),new File(parent,newName+"."+suffix));
                        dataEntity.setPath(new File(parent,newName+"."+suffix).getAbsolutePath());
                        dataEntity.setFileName(newName+"."+suffix);
                        // The cache row is saved with the new path and file name so it matches the
                        // file on disk.
                        cacheVideoDao.save((CacheVideoEntity)dataEntity);
                        updatedEntities.add(dataEntity);
                    }
                    // Both item lists are refilled so the caller's folder object shows the new
                    // paths without a reload.
                    folder.getItems().clear();
                    folder.getItems().addAll(updatedEntities);
                    folder.getAllItems().clear();
                    folder.getAllItems().addAll(updatedEntities);
                }
                subscriber.onNext(true);
                subscriber.onCompleted();
            }catch (Exception e) {
                e.printStackTrace();
                subscriber.onError(e);
            }
        }
    }

    private void scanMediaFile(String path){
        String parentPath = new File(path).getParent();
        // From API 19 it asks the scanner to rescan the parent directory of the moved file. Older
        // versions broadcast ACTION_MEDIA_MOUNTED for that directory instead.
        if (Build.VERSION.SDK_INT >= 19) {
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri contentUri = Uri.fromFile(new File(parentPath));
            intent.setData(contentUri);
            AppHelper.getContext().sendBroadcast(intent);

        }else {
            AppHelper.getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED,
                    Uri.parse("file://" + parentPath)));
        }
    }
}
