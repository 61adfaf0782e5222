/*
 * Moves cached video data off the main thread. migrateCache runs PrivateScopeMigration, which is
 * given this migrator, on the IO scheduler and hands the MigrationCallback to a
 * MigrationSubscriber that observes on the main thread. The helpers map cursor rows to
 * PrivateScopeEntity, copy and then delete .db files between directories, and move .zed files from
 * a fixed app-data cache directory into a videos folder on external storage as .mp4. After moving
 * files, the helpers ask the media scanner to index that folder.
 */
package com.evsatix.player.player.models.impl;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.evsatix.common.util.StringUtils;
import com.evsatix.player.common.AppHelper;
import com.evsatix.player.own.models.db.entity.PrivateScopeEntity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CacheMigrator {

    @Inject
    public CacheMigrator() {
    }

    /**
     * Implemented by callers of migrateCache to receive the migration outcome.
     */
    public interface MigrationCallback {
        void onMigrated(Boolean result);
    }

    /**
     * subscribeOn(io) runs the migration body on an IO thread regardless of where it sits in the
     * chain, while observeOn(mainThread) delivers emissions to MigrationSubscriber on the main
     * thread. The returned Subscription is not kept, so the work cannot be cancelled from here.
     */
    public void migrateCache(MigrationCallback callback) {
        Observable.create(new PrivateScopeMigration(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MigrationSubscriber(this, callback));
    }


    /**
     * Builds one PrivateScopeEntity from the cursor's current row, so the caller must already have
     * moved the cursor onto a row. Every column is looked up with getColumnIndexOrThrow, so a
     * cursor missing any of the ten columns throws IllegalArgumentException instead of returning a
     * partly filled entity.
     */
    PrivateScopeEntity toEntity(Cursor cursor) {
        PrivateScopeEntity entity;
        String id = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID));
        String data = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
        String bucket = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.BUCKET_DISPLAY_NAME));
        // fileSize, date, play_time, suffix, source_Path and md5 are plain names rather than
        // MediaStore constants, so the cursor must come from a table that defines columns with
        // exactly these names.
        long size = cursor.getLong(cursor.getColumnIndexOrThrow("fileSize"));

        long date = cursor.getLong(cursor.getColumnIndexOrThrow("date"));

        long duration = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION));
        long play_time = cursor.getLong(cursor.getColumnIndexOrThrow("play_time"));
        String suffix = cursor.getString(cursor.getColumnIndexOrThrow("suffix"));
        String sourcePath = cursor.getString(cursor.getColumnIndexOrThrow("source_Path"));
        String md5 = cursor.getString(cursor.getColumnIndexOrThrow("md5"));


        entity = new PrivateScopeEntity();
        entity.setId(id);
        entity.setPath(data);
        entity.setBucketDisplayName(bucket);
        entity.setFileSize(size);
        entity.setDate(date);
        entity.setDuration(duration);
        entity.setPlayTime(play_time);
        entity.setSuffix(suffix);
        entity.setSourcePath(sourcePath);
        entity.setMd5(md5);

        return entity;
    }

    /**
     * 拷贝数据库文件
     */
    private Boolean copyDbFiles(String fileFrom, String fileTo) {
        // Any I/O failure is caught, printed and reported as false. A missing source directory, or
        // one with no files, is not treated as a failure and returns true.
        try {
            File foler = new File(fileFrom);
            if (foler.exists() && foler.isDirectory()) {
                File[] files = foler.listFiles();
                if (files != null && files.length > 0) {
                    for (int i = 0; i < files.length; i++) {
                        // Only names ending in .db are copied, into fileTo under the same name.
                        // fileTo must already exist as a directory, or FileOutputStream throws and
                        // the method returns false.
                        if (files[i].getName().endsWith(".db")) {
                            FileInputStream fosfrom = new FileInputStream(files[i]);
                            FileOutputStream fosto = new FileOutputStream(fileTo + "/" + files[i].getName().toString());
                            // Copies in 5120-byte chunks (1024 * 5) and writes only the c bytes
                            // each read returned, so the last partial chunk is not padded.
                            byte bt[] = new byte[1024 * 5];
                            int c;
                            while ((c = fosfrom.read(bt)) != -1) {
                                fosto.write(bt, 0, c);

                            }
                            fosto.flush();
                            fosto.close();
                            fosfrom.close();
                        }
                    }
                    // Sources are deleted in a second pass, after every .db file has been copied,
                    // so a failing copy jumps to the catch before any source is removed.
                    for (int i = 0; i < files.length; i++) {
                        if (files[i].getName().endsWith(".db")) {
                            files[i].delete();//删除源文件
                        }
                    }
                }
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * move videos to sdcard videos folder
     */
    void moveVideosToVideoDir(List<PrivateScopeEntity> entities) {
        // The source is a fixed cache directory under Android/data on external storage; the
        // trailing separator makes no difference to File.
        String oldDirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "Android" +
                File.separator + "data" + File.separator + "com.tencent.qq.play" + File.separator + "cache" + File.separator;
        File oldDir = new File(oldDirPath);
        // If the old directory is absent, or listFiles gives null or an empty array, there is
        // nothing to move; in that case the destination is not created and no media scan is sent.
        if (!oldDir.exists()) {
            return;
        }

        File[] oldFiles = oldDir.listFiles();
        if (oldFiles == null || oldFiles.length <= 0) {
            return;
        }


        // The destination is a videos folder at the root of external storage, created along with
        // any missing parents.
        File destDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "videos");
        if (!destDir.exists()) {
            destDir.mkdirs();
        }


        //如果不存,拷贝所有视屏文件到新的文件夹
        if (entities == null || entities.size() == 0) {
            // With no known entities, every .zed file is moved. renameTo moves rather than copies,
            // and replace swaps each .zed in the name, so clip.zed becomes videos/clip.mp4.
            for (File oldFile : oldFiles) {
                if (oldFile.getName().endsWith(".zed")) {
                    String toName = oldFile.getName().replace(".zed", ".mp4");
                    oldFile.renameTo(new File(destDir, toName));
                }
            }
        } else {
            //存在,比较 存在 跳过,不存在,拷贝过来
            for (File oldFile : oldFiles) {
                // index counts the entities checked before a match, and it reaches entities.size()
                // only when no entity path equals this file's absolute path. Example with entities
                // [empty path, /c/1.zed]: for /c/2.zed the empty entry adds 1 and the mismatch
                // adds 1, so index is 2 and the file moves. For /c/1.zed the loop breaks at index
                // 1, so that file stays.
                int index = 0;
                if (oldFile.getName().endsWith(".zed")) {

                    for (int i = 0; i < entities.size(); i++) {
                        // An entity with an empty path counts as a non-match and cannot end the
                        // search.
                        if (StringUtils.isEmpty((Object) entities.get(i).getPath())) {
                            index++;
                            continue;
                        }

                        // Matching is exact string equality on absolute paths, so a differently
                        // written path to the same file is not recognised.
                        if (oldFile.getAbsolutePath().equals(entities.get(i).getPath())) {
                            break;
                        }
                        index++;
                    }

                    if (index == entities.size()) {
                        String toName = oldFile.getName().replace(".zed", ".mp4");
                        oldFile.renameTo(new File(destDir, toName));
                    }
                }
            }
        }

        // Scans the destination directory once, after all moves, even when no file was moved.
        scanMediaFile(destDir.getAbsolutePath());
    }

    /**
     * Asks the system media scanner to pick up mediaPath by sending a broadcast from the
     * application context supplied by AppHelper.
     */
    private void scanMediaFile(String mediaPath) {
        // From KitKat on, apps may not send ACTION_MEDIA_MOUNTED, so newer systems get a scan-file
        // request for the path. Older systems get the mount broadcast, which rescans storage.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Intent fileScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            File file = new File(mediaPath);
            Uri contentUri = Uri.fromFile(file);
            fileScanIntent.setData(contentUri);
            AppHelper.getContext().sendBroadcast(fileScanIntent);
        } else {
            AppHelper.getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + mediaPath)));
        }
    }
}
