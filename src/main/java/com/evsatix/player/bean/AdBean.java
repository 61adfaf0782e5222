/*
 * Holds only an ad's string id, with a getter and setter.
 */
package com.evsatix.player.bean;

public class AdBean {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
