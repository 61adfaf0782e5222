/*
 * Holds a list of IpInfo entries under the field name data.
 */
package com.evsatix.player.bean;

import java.util.List;

public class TaobaoIPBean {
    private List<IpInfo> data;

    public List<IpInfo> getData() {
        return data;
    }

    public void setData(List<IpInfo> data) {
        this.data = data;
    }
}
