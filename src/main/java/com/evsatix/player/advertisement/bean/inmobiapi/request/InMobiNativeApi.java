/*
 * Root object of the request, which fastjson writes with the keys app, device, user, imp and ext.
 * imp and ext start as new Imp and Ext objects, so a fresh instance already carries their
 * defaults, while app, device and user stay null until set.
 */
package com.evsatix.player.advertisement.bean.inmobiapi.request;

import com.alibaba.fastjson.annotation.JSONField;

public class InMobiNativeApi {
    @JSONField(name = "app")
    private App app;
    @JSONField(name = "device")
    private Device device;
    @JSONField(name = "user")
    private User user;
    @JSONField(name = "imp")
    private Imp imp = new Imp();
    @JSONField(name = "ext")
    private Ext ext = new Ext();

    public void setApp(App appInfo) {
        this.app = appInfo;
    }

    public void setImp(Imp imp) {
        this.imp = imp;
    }

    public void setDevice(Device device) {
        this.device = device;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public App getApp() {
        return app;
    }

    public Imp getImp() {
        return imp;
    }

    public Device getDevice() {
        return device;
    }

    public User getUser() {
        return user;
    }

    public Ext getExt() {
        return ext;
    }

    public void setExt(Ext ext) {
        this.ext = ext;
    }
}
