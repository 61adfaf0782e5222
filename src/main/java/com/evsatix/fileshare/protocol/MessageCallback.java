/*
 * Each of the four hooks has an empty body, so a subclass overrides only the events it needs.
 */
package com.evsatix.fileshare.protocol;

public abstract class MessageCallback {

    public void onstart() {

    }

    public void onSuccess() {

    }

    public void onFail(Exception e) {

    }

    public void onFinsh() {

    }

}
