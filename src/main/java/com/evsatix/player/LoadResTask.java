/*
 * Background task tied to LoadResActivity that installs MultiDex for the application and then
 * calls saveDexDigest. Any exception from either step is swallowed, so the post-execute step still
 * runs. After completing, it calls cleanup and ends the whole process with System.exit(0).
 */
package com.evsatix.player;

import android.support.multidex.MultiDex;

import com.evsatix.b.AsyncTask2;

class LoadResTask extends AsyncTask2 {

    final LoadResActivity activity;

    LoadResTask(LoadResActivity activity, Object... args) {
        super(args);
        this.activity = activity;
    }

    @Override
    public Object doInBackground(Object... info) {
        try {
            MultiDex.install(activity.getApplication());
            ((PlayerApplication) activity.getApplication()).saveDexDigest(activity.getApplication());
        } catch (Exception e) {
        }
        return null;
    }

    @Override
    public void onPostExecute(boolean success, Object info) {
        super.onPostExecute(success, info);
        cleanup();
        System.exit(0);
    }
}
