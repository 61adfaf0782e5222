// Stand-in for safewaychina's RxAysnTask: onBefore runs where the task is published (the main thread), runInBackground
// off it, onResult back on it.
package com.safewaychina.rxsynctask;

public abstract class RxAysnTask {
    final Object[] params;

    public RxAysnTask(Object[] params) {
        this.params = params;
    }

    public void onBefore() {
    }

    public abstract Object runInBackground(Object[] params);

    public void onResult(boolean success, Object result) {
    }
}
