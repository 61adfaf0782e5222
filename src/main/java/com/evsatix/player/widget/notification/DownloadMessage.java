/*
 * Message subtype for downloads, with constructors that pass title, content and an optional type
 * through to Message.
 */
package com.evsatix.player.widget.notification;

public class DownloadMessage extends Message {
    public DownloadMessage(String title, String content, String type) {
        super(title, content, type);
    }

    public DownloadMessage(String title, String content) {
        super(title, content);
    }

    public DownloadMessage(String title) {
        super(title);
    }
}
