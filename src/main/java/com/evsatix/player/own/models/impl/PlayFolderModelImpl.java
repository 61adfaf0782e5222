/*
 * Supplies folder listing, saving, moving and renaming as RxJava Observables built over the
 * play-folder, private-scope and cached-video DAO singletons. Listings gather type-1002 folders
 * under a parent (roots when the parent is empty) and append one single-item entry of kind 1102
 * per private or cached record. Without the write-external-storage permission a listing comes back
 * empty. Kind 1101 entries are handled as folders persisted through the folder DAO, while other
 * kinds carry media items whose files are moved, renamed or deleted on disk along with their
 * records. The emit methods, except emitFolderQuery, print and forward any exception to onError,
 * and only saveFolder adds an observeOn to the shared background executor.
 */
package com.evsatix.player.own.models.impl;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.evsatix.common.util.IdGenerator;
import com.evsatix.player.PlayerApplication;
import com.evsatix.player.base.database.model.entity.MediaItem;
import com.evsatix.player.base.mvp.model.BaseModel;
import com.evsatix.player.common.AppHelper;
import com.evsatix.player.common.BackgroundExecutor;
import com.evsatix.player.own.models.PlayFolderModel;
import com.evsatix.player.own.models.db.PrivateScopeDao;
import com.evsatix.player.own.models.db.cache.PrivateScopeDaoImpl;
import com.evsatix.player.own.models.db.entity.PrivateScopeEntity;
import com.evsatix.player.player.models.db.CacheVideoDao;
import com.evsatix.player.player.models.db.PlayFolderDao;
import com.evsatix.player.player.models.db.cache.PlayFolderDaoImpl;
import com.evsatix.player.player.models.db.entity.PlayFolder;
import com.evsatix.player.player.scan.entity.CacheVideoEntity;
import com.evsatix.player.utils.PermissionUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.FilenameUtils;

import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * Holds no fields, so every call reads the DAO singletons afresh and instances share no state
 * beyond those singletons.
 */
public class PlayFolderModelImpl extends BaseModel implements PlayFolderModel {

    @Inject
    public PlayFolderModelImpl() {
    }

    /**
     * Delegates with searchMode false.
     */
    @Override
    public Observable<List<PlayFolder>> queryFolders(String parentId) {
        return queryFolders(parentId, false);
    }

    @Override
    public Observable<List<PlayFolder>> queryFolders(final String parentId, final boolean searchMode) {
        // Only this instance and parentId are handed to the OnSubscribe, so the folders are loaded
        // when the Observable is subscribed, not when this method returns.
        return Observable.create(FolderQueryOnSubscribe.create(this, parentId));
    }

    /**
     * Emits the whole listing as a single onNext followed by onCompleted; a DAO or
     * permission-check exception is printed and routed to onError instead, so the subscriber sees
     * exactly one terminal event.
     */
    void emitFolders(String parentId, Subscriber<? super List<PlayFolder>> subscriber) {
        try {
            List<PlayFolder> folderArrayList = loadFolders(parentId);
            subscriber.onNext(folderArrayList);
            subscriber.onCompleted();
        } catch (Exception e) {
            e.printStackTrace();
            subscriber.onError(e);
        }
    }
    @Override
    public Observable<List<PlayFolder>> searchFolders(String directory, List<PlayFolder> folders) {
        // The given folders feed a FolderSyncTask bound to this model, and each emission is
        // flat-mapped through a query function keyed by directory.
        return Observable.create(new FolderSyncTask(this, folders))
                .flatMap(FolderQueryFunc.create(directory));
    }

    @Override
    public Observable<Long> saveFolder(PlayFolder folder) {
        // observeOn moves only downstream delivery onto the background executor; with no
        // subscribeOn, the insert itself runs on whichever thread subscribes.
        final Scheduler backgroundScheduler = Schedulers.from(BackgroundExecutor.getInstance());
        return Observable.create(FolderSaveOnSubscribe.create(folder)).observeOn(backgroundScheduler);
    }

    /**
     * Inserts every item of the folder into the private-scope table and emits whatever insertAll
     * returns as the single value; the raw Subscriber leaves that value unchecked against the
     * declared Long type.
     */
    static void emitSavedFolder(PlayFolder folder, Subscriber subscriber) {
        try {
            subscriber.onNext(PrivateScopeDaoImpl.getInstance().insertAll(folder.getItems()));
            subscriber.onCompleted();
        } catch (Exception e) {
            e.printStackTrace();
            subscriber.onError(e);
        }
    }

    /**
     * An empty or null directory selects the root view: root folders plus private entries with no
     * folder assigned. Otherwise it lists the children of that folder id plus the private entries
     * stored under it.
     */
    private List<PlayFolder> loadFolders(String directory) {
        List<PlayFolder> folders;

        // Without write-external-storage permission no DAO is touched and the caller receives an
        // empty, non-null list.
        if (PermissionUtils.hasPermission(PlayerApplication.getAppContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            final PrivateScopeDao scopeDao = PrivateScopeDaoImpl.getInstance();
            PlayFolderDaoImpl playFolderDao = PlayFolderDaoImpl.getInstance();
            if (TextUtils.isEmpty(directory)) {
                // For example, a directory of null or "" lists roots; "abc" lists the children of
                // folder id "abc".
                folders = playFolderDao.listRootsWithDetails(1002, true);
            } else {
                folders = playFolderDao.listChildrenWithDetails(directory, 1002, true);
            }

            // Every listing starts collapsed regardless of the flag stored with the folder; set(i)
            // writes the same reference back.
            if (folders != null && !folders.isEmpty()) {
                for (int i = 0; i < folders.size(); i++) {
                    PlayFolder childFolder = folders.get(i);
                    childFolder.setExpanded(false);
                    folders.set(i, childFolder);
                }
            }

            List<PrivateScopeEntity> privateScopeEntities;

            if (TextUtils.isEmpty(directory)) {
                privateScopeEntities = scopeDao.findUnassigned();
            } else {
                privateScopeEntities = scopeDao.findAllByFolderId(directory);
            }

            // every private entry is shown as a file item of its own
            if (privateScopeEntities != null && !privateScopeEntities.isEmpty()) {
                // The folder DAO may have returned null, so a list is created here to let private
                // entries still be appended.
                if (folders == null) {
                    folders = new ArrayList<>();
                }
                for (PrivateScopeEntity entity : privateScopeEntities) {
                    entity.getPlayFolderId();
                    PlayFolder folder = new PlayFolder();
                    folder.setKind(1102);
                    folder.addItem(entity);
                    folder.setExpanded(false);
                    folder.setType(1002);
                    // The synthesized entry takes its parent id from the private record, so it
                    // sits under the same folder as that record.
                    folder.setParentId(entity.getPlayFolderId());
                    folders.add(folder);
                }
            }
        } else {
            folders = new ArrayList<>();
        }

        return folders;
    }

    /**
     * Recursive delete: a kind-1101 folder first deletes everything loadFolders finds beneath it,
     * including synthesized private entries, then its own record. Any other kind is expected to
     * hold at least one MediaItem, whose file is removed before the folder record; an empty item
     * list makes get(0) throw.
     */
    private void deleteFolder(PlayFolderDao playFolderDao, PlayFolder folder) throws Exception {
        if (folder != null) {
            if (folder.getKind() == 1101) {

                List<PlayFolder> childs = loadFolders(folder.getId());

                if (childs != null && childs.size() > 0) {

                    for (PlayFolder childFolder : childs) {
                        deleteFolder(playFolderDao, childFolder);
                    }
                }
                playFolderDao.delete(folder);
            } else {
                MediaItem video = (MediaItem) folder.getItems().get(0);
                File file = new File(video.getPath());
                if (file.exists()) {
                    file.delete();
                }
                playFolderDao.delete(folder);
            }
        }
    }

    /**
     * Same recursion as deleteFolder, but a file entry is removed from the private-scope table by
     * its item id rather than from the folder table.
     */
    void deletePrivateFolder(PlayFolderDao playFolderDao, PrivateScopeDao privateScopeDao, PlayFolder folder) throws Exception {
        if (folder != null) {
            if (folder.getKind() == 1101) {

                List<PlayFolder> childs = loadFolders(folder.getId());

                if (childs != null && childs.size() > 0) {

                    for (PlayFolder childFolder : childs) {
                        deletePrivateFolder(playFolderDao, privateScopeDao, childFolder);
                    }
                }
                playFolderDao.delete(folder);
            } else {
                MediaItem video = (MediaItem) folder.getItems().get(0);
                File file = new File(video.getPath());
                if (file.exists()) {
                    file.delete();
                }

                privateScopeDao.deleteById(video.getId());
            }
        }
    }

    static Observable queryFolderList(String directory, Boolean searchMode) {
        // Only the directory reaches the OnSubscribe.
        return Observable.create(StringArgOnSubscribe.create(directory));
    }

    /**
     * An empty directory emits every type-1002 folder. Otherwise it emits the children of that
     * folder plus one kind-1102 entry per cached video in the directory. Nothing here catches
     * exceptions, so a DAO failure propagates to the caller rather than reaching onError. The
     * child list must be non-null and mutable for result.add to work.
     */
    static void emitFolderQuery(String directory, Subscriber subscriber) {
        if (TextUtils.isEmpty(directory)) {
            subscriber.onNext(PlayFolderDaoImpl.getInstance().listByType(1002));
            subscriber.onCompleted();
        } else {
            CacheVideoDao cacheVideoDao = com.evsatix.player.player.models.db.cache.CacheVideoDao.getInstance();
            List<PlayFolder> result = PlayFolderDaoImpl.getInstance().listChildrenWithDetails(directory, 1002, true);
            List<CacheVideoEntity> videoResult = cacheVideoDao.listByDirectory(directory);

            if (videoResult != null && !videoResult.isEmpty()) {

                for (CacheVideoEntity entity : videoResult) {
                    PlayFolder folder = new PlayFolder();
                    folder.setKind(1102);
                    folder.addItem(entity);
                    // Ids are generated on each call, so the same cached video gets a different id
                    // on every query.
                    folder.setId(IdGenerator.generate());
                    result.add(folder);
                }
            }
            subscriber.onNext(result);
            subscriber.onCompleted();
        }
    }

    @Override
    public Observable<List<PlayFolder>> refreshFolders(List<PlayFolder> list) {
        // The first element's parent id decides which level is reloaded; a null or empty list
        // leaves it null, which the search treats as the root.
        String parentId = null;
        if (list != null && list.size() > 0) {
            parentId = list.get(0).getParentId();
        }

        return searchFolders(parentId, list);
    }


    @Override
    public Observable<Boolean> moveToPrivate(List<PlayFolder> folders) {
        // The folders are emitted by ListMoveOnSubscribe and each emission is flat-mapped through
        // a function bound to this model.
        return Observable.create(ListMoveOnSubscribe.create(folders)).flatMap(MoveFilesFunc.create(this));
    }

    @Override
    public Observable<Boolean> renameFolder(final PlayFolder folder) {
        return Observable.create(FolderRenameOnSubscribe.create(folder));
    }

    /**
     * Gives every kind-1101 entry type 1001 and saves it, leaves other kinds untouched, then emits
     * the same list it received. The unchecked cast means a non-PlayFolder element throws
     * ClassCastException inside the try and ends in onError.
     */
    static void emitUpdatedFolders(List list, Subscriber subscriber) {
        PlayFolderDao playFolderDao = PlayFolderDaoImpl.getInstance();
        try {
            List<PlayFolder> folders = (List<PlayFolder>) list;
            for (PlayFolder folder : folders) {
                if (folder.getKind() == 1101) {
                    folder.setType(1001);
                    playFolderDao.save(folder);
                }
            }
            subscriber.onNext(list);
            subscriber.onCompleted();
        } catch (Exception e) {
            e.printStackTrace();
            subscriber.onError(e);
        }
    }

    Observable moveToPrivateAsync(List list) {
        // The subscription is bound to this instance and the raw list.
        return Observable.create(FolderSyncOnSubscribe.create(this, list));
    }

    /**
     * Moves each item's file from its current path back into its source directory, records it as a
     * cached video with no folder, then deletes its private-scope record. Items whose file is
     * missing are skipped and keep their record. Every item must be a PrivateScopeEntity, or the
     * cast fails and onError fires. True is emitted once all folders are processed, even if
     * nothing moved.
     */
    void moveFiles(List list, Subscriber subscriber) {
        try {
            List<PlayFolder> folders = (List<PlayFolder>) list;
            CacheVideoDao cacheVideoDao = com.evsatix.player.player.models.db.cache.CacheVideoDao.getInstance();
            PrivateScopeDao scopeDao = PrivateScopeDaoImpl.getInstance();
            List<String> directories = new ArrayList<>();
            for (PlayFolder folder : folders) {
                List<MediaItem> videoList = folder.getAllItems();
                if (videoList != null && !videoList.isEmpty()) {
                    for (MediaItem mediaItem : videoList) {
                        PrivateScopeEntity privateScopeEntity = (PrivateScopeEntity) mediaItem;
                        String parentPath = privateScopeEntity.getSourcePath();
                        String path = mediaItem.getPath();
                        String ext = privateScopeEntity.getSuffix();
                        if (!TextUtils.isEmpty(path) && new File(path).exists()) {

                            // mkdirs makes sure the destination directory exists before the move;
                            // its result is not checked, so a failure surfaces as an exception
                            // from moveFile.
                            new File(parentPath).mkdirs();
                            // the source folder must not stay hidden by a .nomedia marker
                            if (new File(parentPath, ".nomedia").exists()) {
                                FileUtils.forceDelete(new File(parentPath, ".nomedia"));
                            }
                            // A fresh name is chosen because commons-io moveFile throws when the
                            // destination already exists.
                            File dest = new File(uniqueFilePath(new File(parentPath), path, ext));
                            FileUtils.moveFile(new File(path), dest);

                            File destFile = new File(dest.getAbsolutePath());

                            if (destFile.exists() && destFile.isFile()) {
                                String parentPathStr = destFile.getParent();
                                // Collects each distinct destination directory once.
                                if (!directories.contains(parentPathStr)) {
                                    directories.add(parentPathStr);
                                }

                                // register the restored file in the video cache
                                CacheVideoEntity cacheVideo = new CacheVideoEntity();
                                // The added date is stored as a millisecond timestamp in string
                                // form.
                                cacheVideo.setDateAdded(System.currentTimeMillis() + "");
                                cacheVideo.setTitle(FilenameUtils.getBaseName(destFile.getAbsolutePath()));
                                cacheVideo.setPath(destFile.getAbsolutePath());
                                cacheVideo.setSize(((PrivateScopeEntity) mediaItem).getFileSize());
                                cacheVideo.setDuration(mediaItem.getDuration());
                                cacheVideo.setPlayPosition(mediaItem.getPlayPosition());
                                cacheVideo.setMd5(((PrivateScopeEntity) mediaItem).getMd5());
                                cacheVideo.setPlayFolderId(null);
                                cacheVideoDao.save(cacheVideo);
                                // The private record is removed only after the cache row is saved,
                                // so a failed save leaves the record in place and ends in onError.
                                scopeDao.deleteById(mediaItem.getId());

                            }
                        }
                    }
                }
            }
            if (directories!=null && !directories.isEmpty()) {
                for (String directory : directories) {
                }
            }
            subscriber.onNext(true);
            subscriber.onCompleted();
        } catch (Exception e) {
            e.printStackTrace();
            subscriber.onError(e);
        }
    }

    // appends (1), (2), ... to the base name until no file with that name exists
    private String uniqueFilePath(File parent, String source, String ext) {
        // Example: source "/x/clip.avi", ext "mp4", and "clip.mp4" and "clip(1).mp4" already
        // exist: the first check fails, then clip(1) fails, then clip(2) is free, so "clip(2).mp4"
        // is returned. The source's own extension is dropped by getBaseName.
        int index = 1;
        String newFileName = FilenameUtils.getBaseName(source);
        File parentFile = new File(parent, newFileName + "." + ext);
        while (parentFile.exists()) {
            newFileName = FilenameUtils.getBaseName(source) + "(" + index + ")";
            parentFile = new File(parent, newFileName + "." + ext);
            index++;
        }

        return parent.getAbsolutePath() + File.separator + newFileName + "." + ext;
    }

    /**
     * Kind 1101 only saves the folder record. Kind 1102 renames each item file in place to the
     * folder's name plus its original extension, updates the item's path and name, and saves it to
     * the private-scope table. Any other kind emits nothing at all, neither a value nor
     * completion.
     */
    static void emitRenamedFolder(PlayFolder folder, Subscriber subscriber) {
        final int kind = folder.getKind();
        if (kind == 1101) {
            final PlayFolderDao folderDao = PlayFolderDaoImpl.getInstance();
            try {
                folderDao.save(folder);
                subscriber.onNext(true);
                subscriber.onCompleted();
            } catch (Exception e) {
                e.printStackTrace();
                subscriber.onError(e);
            }
        } else {
            if (kind == 1102) {
                try {
                    List<MediaItem> videoList = folder.getAllItems();
                    final PrivateScopeDao scopeDao = PrivateScopeDaoImpl.getInstance();
                    List mediaItemList = new ArrayList<>();

                    if (videoList != null && !videoList.isEmpty()) {
                        String newFileName = folder.getName();

                        for (MediaItem video : videoList) {
                            String path = video.getPath();
                            File videoFile = new File(path);
                            String ext = FilenameUtils.getExtension(path);
                            File parent = videoFile.getParentFile();

                            File parentFile = new File(parent, newFileName + "." + ext);
                            // Only one suffix is tried: if "Trip.mp4" exists the target becomes
                            // "Trip(1).mp4", and if that also exists moveFile throws and the error
                            // reaches onError. newFileName keeps the suffix for later items in the
                            // loop.
                            if (parentFile.exists()) {
                                newFileName = newFileName + "(1)";
                            }

                            FileUtils.moveFile(new File(path), new File(parent, newFileName + "." + ext));
                            video.setPath(new File(parent, newFileName + "." + ext).getAbsolutePath());
                            video.setName(newFileName);
                            scopeDao.save((PrivateScopeEntity) video);
                            mediaItemList.add(video);
                        }

                        // Both item lists are cleared and refilled with the renamed items, so the
                        // folder reflects the new paths and names.
                        folder.getItems().clear();
                        folder.getItems().addAll(mediaItemList);
                        folder.getAllItems().clear();
                        folder.getAllItems().addAll(mediaItemList);
                    }

                    subscriber.onNext(true);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }
            }
        }
    }

    private void scanMediaFile(String file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(new File(file));
            intent.setData(uri);
            AppHelper.getContext().sendBroadcast(intent);
        } else {
            String relPath = "file://" + file;
            AppHelper.getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse(relPath)));
        }
    }
}
