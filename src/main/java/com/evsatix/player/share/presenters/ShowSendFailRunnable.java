/*
 * Shows a short toast with a fixed message through the application context. SendCallback2 posts it
 * to the main thread when a send request fails.
 */
package com.evsatix.player.share.presenters;

import android.widget.Toast;

import com.evsatix.fileshare.util.AppContext;

class ShowSendFailRunnable implements Runnable {

    final SendCallback2 callback;

    ShowSendFailRunnable(SendCallback2 callback){
        this.callback =  callback;
    }

    public void run(){
     Toast.makeText(AppContext.getContext(), "发送文件请求失败", Toast.LENGTH_SHORT).show();
    }
}
