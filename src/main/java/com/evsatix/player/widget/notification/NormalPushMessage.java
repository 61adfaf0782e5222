/*
 * Generic Message subtype with a type string and a payload field t exposed through getT.
 */
package com.evsatix.player.widget.notification;

public class NormalPushMessage<T> extends Message {
    private T t;

    public NormalPushMessage(String title, String content, String type) {
        super(title, content, type);
    }

    public T getT() {
        return this.t;
    }
}
