/*
 * The constructor's arguments sit in one field that execute's worker thread reads, and cleanup
 * sets it to null, so a cleanup before that read gives doInBackground a null array. Each execute
 * call starts a new thread.
 */
package com.evsatix.b;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs doInBackground(args) on its own thread, then onPostExecute(success, result) on the main thread.
 */
public abstract class AsyncTask2 {

    private Object[] args;

    public AsyncTask2(Object... args) {
        this.args = args;
    }

    public abstract Object doInBackground(Object... args);

    public void onPostExecute(boolean success, Object info) {
    }

    public void execute() {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                Object result = null;
                boolean success = true;
                try {
                    // Only RuntimeException is caught, giving success false and a null result; an
                    // Error ends the thread with no onPostExecute call.
                    result = doInBackground(args);
                } catch (RuntimeException e) {
                    success = false;
                }
                final boolean ok = success;
                final Object info = result;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        onPostExecute(ok, info);
                    }
                });
            }
        }).start();
    }

    protected void cleanup() {
        args = null;
    }
}
