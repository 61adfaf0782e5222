/*
 * Receives the stages of a local video scan: its start, a failure with its cause, or the folders
 * found.
 */
package com.evsatix.player.player.scan.callback;

import com.evsatix.player.player.models.db.entity.PlayFolder;

import java.util.List;

/**
 * 扫描本地视频的结果监听器
 *
 */
public interface ScanListener {

    void onStart();

    void onError(Throwable th);

    void onResult(List<PlayFolder> playFolders);
}
