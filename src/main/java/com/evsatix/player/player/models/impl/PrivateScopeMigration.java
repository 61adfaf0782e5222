/*
 * Runs as an Rx OnSubscribe that migrates private-scope records and, once the steps have run,
 * emits a single Boolean followed by completion. When the DAO is empty, storage write permission
 * is granted and zed_play.db exists in StoragePaths.dbDir, each private_scope row is converted by
 * the owning CacheMigrator and saved through PrivateScopeDaoImpl. Otherwise the CacheMigrator
 * moves the videos of the entities already stored. After a pass without exception the old database
 * file is deleted.
 */
package com.evsatix.player.player.models.impl;

import android.Manifest;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evsatix.player.PlayerApplication;
import com.evsatix.player.common.StoragePaths;
import com.evsatix.player.own.models.db.cache.PrivateScopeDaoImpl;
import com.evsatix.player.own.models.db.entity.PrivateScopeEntity;
import com.evsatix.player.utils.PermissionUtils;

import java.io.File;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

class PrivateScopeMigration implements Observable.OnSubscribe<Boolean> {

    /**
     * Supplies the row-to-entity conversion and the video move, both used only from call.
     */
    final CacheMigrator owner;

    PrivateScopeMigration(CacheMigrator cacheMigrator) {
        owner = cacheMigrator;
    }

    @Override
    public void call(Subscriber<? super Boolean> subscriber) {
        SQLiteDatabase database=null;
        boolean migrated = false;
        try {
            PrivateScopeDaoImpl privateScopeDao = PrivateScopeDaoImpl.getInstance();
            List<PrivateScopeEntity> entityList = privateScopeDao.getAll();
            // import rows from the old database only when nothing has been stored yet
            if ((entityList == null || entityList.size() == 0) && PermissionUtils.hasPermission(PlayerApplication.getAppContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) && new File(StoragePaths.dbDir, "zed_play.db").exists()){
                // Opened read-write inside a transaction; the transaction is ended in finally
                // whether or not it was marked successful.
                database = SQLiteDatabase.openDatabase(new File(StoragePaths.dbDir, "zed_play.db").getAbsolutePath(), null,
                        SQLiteDatabase.OPEN_READWRITE);
                database.beginTransaction();
                Cursor cursor = database.rawQuery("select * from private_scope", null);

                if(cursor != null){
                    while (cursor.moveToNext()){
                        PrivateScopeEntity entity = owner.toEntity(cursor);
                        privateScopeDao.save(entity);
                    }
                }

                database.setTransactionSuccessful();
            }else{
                // Receives the list as fetched, which may be null or empty here when permission or
                // the old file is missing.
                owner.moveVideosToVideoDir(entityList);
            }
            migrated = true;
        } catch(Exception e) {
            // Any failure leaves migrated false, so the old file is kept and the subscriber
            // receives false.
            e.printStackTrace();
        } finally {
            if(migrated){
                (new File(StoragePaths.dbDir, "zed_play.db")).delete();
            }
            if(database != null){
                database.endTransaction();
            }
            subscriber.onNext(migrated);
            subscriber.onCompleted();
        }
    }
}
