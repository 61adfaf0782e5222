// Stand-in for safewaychina's RxAysnTaskManger: runs a published task on an Rx 1 io thread and delivers its result on the
// main thread. Tasks are published here without a tag, so cancleAllTasks(tag) finds none of them.
package com.safewaychina.rxsynctask;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RxAysnTaskManger {
    private static final RxAysnTaskManger instance = new RxAysnTaskManger();

    public static RxAysnTaskManger getInstance() {
        return instance;
    }

    public void publishTask(RxAysnTask task) {
        task.onBefore();
        Observable.fromCallable(() -> task.runInBackground(task.params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> task.onResult(true, result), e -> task.onResult(false, null));
    }

    public void cancleAllTasks(String tag) {
    }
}
