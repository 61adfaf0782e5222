// Stand-in for Umeng social's ShareAction: open() shows the share board as a list dialog and hands the chosen item to
// the board listener; share() sends nothing and ends in the share listener's onError on the main thread.
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.b.f;
import com.umeng.socialize.shareboard.D;
import com.umeng.socialize.shareboard.g;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.util.ArrayList;
import java.util.List;

public class ShareAction {
    private final Activity activity;
    private final List<g> items = new ArrayList<>();
    private final List<f> platforms = new ArrayList<>();
    private final List<String> labels = new ArrayList<>();
    private ShareBoardlistener boardListener;
    private UMShareListener listener;
    private f platform;
    private AlertDialog board;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setDisplayList(f... list) {
        for (f p : list) {
            items.add(new g(p.name()));
            platforms.add(p);
            labels.add(p.name().charAt(0) + p.name().substring(1).toLowerCase());
        }
        return this;
    }

    /**
     * The keyword and both icon arguments go unused here, and the list dialog shows no icons,
     * unlike the library's share board.
     */
    public ShareAction addButton(String showWord, String keyword, String icon, String grayIcon) {
        int id = activity.getResources().getIdentifier(showWord, "string", activity.getPackageName());
        items.add(new g(showWord));
        platforms.add(f.MORE);
        labels.add(id != 0 ? activity.getString(id) : showWord);
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener boardListener) {
        this.boardListener = boardListener;
        return this;
    }

    public void open(D config) {
        board = new AlertDialog.Builder(activity)
                .setTitle(config.title)
                .setItems(labels.toArray(new String[0]), (dialog, which) -> {
                    if (boardListener != null) {
                        boardListener.a(items.get(which), platforms.get(which));
                    }
                })
                .setNegativeButton(config.cancelText, null)
                .show();
    }

    public void close() {
        if (board != null) {
            board.dismiss();
        }
    }

    public ShareAction setPlatform(f platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * The content is ignored; the library shares it to the chosen platform.
     */
    public ShareAction setShareContent(ShareContent content) {
        return this;
    }

    public void share() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onError(platform, new Throwable("sharing to " + platform + " is not available"));
            }
        });
    }
}
