/*
 * Runnable that shows a short toast reporting that the file-send request failed, using the
 * application context from AppContext.
 */
package com.evsatix.player.share.presenters;

import android.widget.Toast;

import com.evsatix.fileshare.util.AppContext;

class SendFailToast implements Runnable {

    final SendFileCallback callback;

    SendFailToast(SendFileCallback sendFileCallback) {
        callback = sendFileCallback;
    }

    @Override
    public void run() {
        Toast.makeText(AppContext.getContext(), "发送文件请求失败", Toast.LENGTH_SHORT).show();
    }
}
