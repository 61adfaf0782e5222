/*
 * Holds a notification's title with an optional content and type. The constructors are the only
 * way to set them, and any value a constructor leaves out stays null.
 */
package com.evsatix.player.widget.notification;

public class Message {
    private String title;
    private String content;
    private String type;

    public Message(String title) {
        this.title = title;
    }

    public Message(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public Message(String title, String content, String type) {
        this.title = title;
        this.content = content;
        this.type = type;
    }

    public String getTitle() {
        return this.title;
    }

    public String getContent() {
        return this.content;
    }

    public String getType() {
        return this.type;
    }
}
