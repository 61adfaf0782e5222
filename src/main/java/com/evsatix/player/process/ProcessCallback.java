/*
 * Callback through which FileProcessor's uploads report start, progress as written out of total,
 * errors, completion and a string result.
 */
package com.evsatix.player.process;

public interface ProcessCallback {

    public void onStart();

    public void onProgress(long written, long total);

    public void onError(String error);

    public void onFinish();

    public void onResult(String result);
}
