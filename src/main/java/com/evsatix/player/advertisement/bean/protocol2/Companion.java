/*
 * Companion ad entry: a static resource, a click-through target and a list of click tracking URLs,
 * all plain fields with getters and setters.
 */
package com.evsatix.player.advertisement.bean.protocol2;

import java.util.List;

public class Companion {
    private String staticResource;
    private String companionClickThrough;
    /**
     * Stays null rather than empty when never set, so check before iterating.
     */
    private List<String> companionClickTrackings;

    public String getStaticResource() {
        return staticResource;
    }

    public void setStaticResource(String staticResource) {
        this.staticResource = staticResource;
    }

    public String getCompanionClickThrough() {
        return companionClickThrough;
    }

    public void setCompanionClickThrough(String companionClickThrough) {
        this.companionClickThrough = companionClickThrough;
    }

    public List<String> getCompanionClickTrackings() {
        return companionClickTrackings;
    }

    public void setCompanionClickTrackings(List<String> companionClickTrackings) {
        this.companionClickTrackings = companionClickTrackings;
    }
}
