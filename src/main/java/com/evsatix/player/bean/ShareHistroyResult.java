/*
 * History list entry that is either a date header or a shared file: type tells which, and each
 * constructor sets only its own payload, leaving the other null.
 */
package com.evsatix.player.bean;

import com.evsatix.player.share.models.db.entity.ShareFileEntity;

public class ShareHistroyResult {
    private int type;
    private String date;
    private ShareFileEntity shareFileEntity;

    public ShareHistroyResult(int type, String date) {
        this.type = type;
        this.date = date;
    }

    public ShareHistroyResult(int type, ShareFileEntity shareFileEntity) {
        this.type = type;
        this.shareFileEntity = shareFileEntity;
    }

    public int getType() {
        return type;
    }

    public String getDate() {
        return date;
    }

    public ShareFileEntity getShareFileEntity() {
        return shareFileEntity;
    }
}
