/*
 * Static access to the play-history store through PlayHistoryDao. getInstance wraps a read of all
 * rows in an Observable. The save and delete calls write straight away on the caller's thread. The
 * field-by-field saveHistory fills a new entity and passes it to the entity overload. Save and
 * single delete print and swallow failures, while clearHistory lets them reach the caller.
 */
package com.evsatix.player.player.util;

import com.evsatix.player.player.models.db.cache.PlayHistoryDao;
import com.evsatix.player.player.models.db.entity.PlayHistoryEntity;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Play history (table play_video_history): one row per played video (by file id for online videos, by URI for the
 * others), newest first.
 */
public class HistoryRepository {

    /**
     * All histories, newest first.
     */
    public static Observable<List<PlayHistoryEntity>> getInstance() {
        // Nothing is read until subscription. Each subscription reads the table again on the IO
        // scheduler and delivers the list on the main thread.
        return Observable.create(new Observable.OnSubscribe<List<PlayHistoryEntity>>() {
            @Override
            public void call(Subscriber<? super List<PlayHistoryEntity>> subscriber) {
                // A DAO failure becomes onError, so the subscriber sees it instead of an exception
                // on the IO thread.
                try {
                    subscriber.onNext(PlayHistoryDao.getInstance().getAll());
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static void saveHistory(String playUri, Long totalTime, Long seekTime, int videoSdHd, int playMode,
                                   int playType, Long playDate, String fileName, String playImgUrl,
                                   String playFileId, String searchVideoBean, int remoteVideoType,
                                   String videoSubtitle, int subtitleIndex, int subtitleState) {
        // Each call builds a fresh entity from the arguments. Whether this adds or replaces a row
        // is decided by PlayHistoryDao.save.
        PlayHistoryEntity entity = new PlayHistoryEntity();
        entity.playUri = playUri;
        entity.totalTime = totalTime;
        entity.seekTime = seekTime;
        entity.videoSdHd = videoSdHd;
        entity.playMode = playMode;
        entity.playType = playType;
        entity.playDate = playDate;
        entity.fileName = fileName;
        entity.playImgUrl = playImgUrl;
        entity.playFileId = playFileId;
        entity.searchVideoBean = searchVideoBean;
        entity.remoteVideoType = remoteVideoType;
        entity.videoSubtitle = videoSubtitle;
        entity.subtitleIndex = subtitleIndex;
        entity.subtitleState = subtitleState;
        saveHistory(entity);
    }

    public static void saveHistory(PlayHistoryEntity entity) {
        // Failures are printed and swallowed, so the caller gets no sign that saving failed.
        try {
            PlayHistoryDao.getInstance().save(entity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void deleteHistory(String id) {
        try {
            // A failing delete is printed and ignored, like saving.
            PlayHistoryDao.getInstance().deleteById(id);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void clearHistory() {
        // Unlike save and single delete, an exception here is thrown to the caller.
        PlayHistoryDao.getInstance().deleteAll();
    }
}
