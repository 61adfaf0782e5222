/*
 * Wraps one list item that is either a search video or an advert, with type saying which payload
 * is set. Each constructor sets its own type and leaves the other payload null. Neither
 * constructor assigns TYPE_FIRST; only setType can.
 */
package com.evsatix.player.bean;

public class SearchVideoWrapBean {
    public static final int TYPE_FIRST = 1003;
    public static final int TYPE_FILE = 1004;
    public static final int TYPE_ABVERT = 1005;

    public SearchVideoWrapBean(SearchVideoBean searchVideoBean) {
        this.type = TYPE_FILE;
        this.searchVideoBean = searchVideoBean;
    }

    public SearchVideoWrapBean(AdvertBean advertBean) {
        this.type = TYPE_ABVERT;
        this.advertBean = advertBean;
    }

    private int type;

    private SearchVideoBean searchVideoBean;

    private AdvertBean advertBean;

    public int getType() {
        return type;
    }

    /**
     * Changes only the tag, not the payloads, so a caller switching type must also set the
     * matching payload.
     */
    public void setType(int type) {
        this.type = type;
    }

    public SearchVideoBean getSearchVideoBean() {
        return searchVideoBean;
    }

    public void setSearchVideoBean(SearchVideoBean searchVideoBean) {
        this.searchVideoBean = searchVideoBean;
    }

    public AdvertBean getAdvertBean() {
        return advertBean;
    }

    public void setAdvertBean(AdvertBean advertBean) {
        this.advertBean = advertBean;
    }
}
