/*
 * Holds a type, a name and an address; it has no setters or constructor arguments, so its fields
 * are filled only from outside the shown methods.
 */
package com.evsatix.player.bean;

public class WatchBean {
    private int type;
    private String name;
    private String url;

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
