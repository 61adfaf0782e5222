/*
 * PathModel.Callback2 that ignores path changes. On onRenamed it stores the area code and area IP
 * on the application and also sets the IP on the advertisement bean singleton.
 */
package com.evsatix.player;

import com.evsatix.player.advertisement.bean.InmobiBean;
import com.evsatix.player.player.models.PathModel;

class ServerAddressCallback implements PathModel.Callback2 {
    final PlayerApplication application;

    ServerAddressCallback(PlayerApplication application) {
        this.application = application;
    }

    @Override
    public void onPathChanged(String path) {

    }

    @Override
    public void onRenamed(String areaCode, String areaIp) {
        application.setAreaCode(areaCode);
        application.setAreaIp(areaIp);
        InmobiBean.getInstance().setIp(areaIp);
    }
}
