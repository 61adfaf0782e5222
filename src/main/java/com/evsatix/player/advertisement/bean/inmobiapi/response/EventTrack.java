/*
 * Response mapping of the event tracking object: fastjson binds the numeric keys named in the
 * annotations to two Urls holders, each wrapping a list of tracking URLs.
 */
package com.evsatix.player.advertisement.bean.inmobiapi.response;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * InMobi event trackers: 18 render (impression), 8 click.
 */
public class EventTrack {

    @JSONField(name = "18")
    private Urls impression;
    @JSONField(name = "8")
    private Urls click;

    public Urls getImpression() {
        return impression;
    }

    public void setImpression(Urls impression) {
        this.impression = impression;
    }

    public Urls getClick() {
        return click;
    }

    public void setClick(Urls click) {
        this.click = click;
    }

    /**
     * Wrapper for one event's URL list; the list stays null when the key has no urls entry.
     */
    public static class Urls {
        private List<String> urls;

        public List<String> getUrls() {
            return urls;
        }

        public void setUrls(List<String> urls) {
            this.urls = urls;
        }
    }
}
