/*
 * Data object for the device section of the request, which fastjson writes using the key in each
 * field's annotation. String fields start null and connectiontype starts at 0. geo and ext start
 * as new DeviceGen and DeviceExt objects, so both nested objects exist even if their setters are
 * never called. The setters only replace values and check nothing.
 */
package com.evsatix.player.advertisement.bean.inmobiapi.request;

import com.alibaba.fastjson.annotation.JSONField;

public class Device {
    @JSONField(name = "gpid")
    private String gpid;
    @JSONField(name = "iem")
    private String iem;
    @JSONField(name = "o1")
    private String o1;
    @JSONField(name = "um5")
    private String um5;
    @JSONField(name = "ua")
    private String ua;
    @JSONField(name = "ip")
    private String ip;
    /**
     * This is a primitive int, so it is always written, as 0 if never set.
     */
    @JSONField(name = "connectiontype")
    private int connectiontype;
    @JSONField(name = "carrier")
    private String carrier;
    /**
     * Because it is created with the Device, callers can fill it through getGeo without a setter.
     * setGeo replaces the whole object.
     */
    @JSONField(name = "geo")
    private DeviceGen geo = new DeviceGen();
    /**
     * This starts as a DeviceExt whose orientation is already 1, so every new Device carries that
     * value unless it is replaced.
     */
    @JSONField(name = "ext")
    private DeviceExt ext = new DeviceExt();

    public void setGpid(String gpid) {
        this.gpid = gpid;
    }

    public void setIem(String iem) {
        this.iem = iem;
    }

    public void setO1(String o1) {
        this.o1 = o1;
    }

    public void setUm5(String um5) {
        this.um5 = um5;
    }

    public void setUa(String ua) {
        this.ua = ua;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setConnectiontype(int connectiontype) {
        this.connectiontype = connectiontype;
    }

    public void setCarrier(String carrier) {
        this.carrier = carrier;
    }

    public void setGeo(DeviceGen geo) {
        this.geo = geo;
    }

    public void setExt(DeviceExt ext) {
        this.ext = ext;
    }

    public String getGpid() {
        return gpid;
    }

    public String getIem() {
        return iem;
    }

    public String getO1() {
        return o1;
    }

    public String getUm5() {
        return um5;
    }

    public String getUa() {
        return ua;
    }

    public String getIp() {
        return ip;
    }

    public int getConnectiontype() {
        return connectiontype;
    }

    public String getCarrier() {
        return carrier;
    }

    public DeviceGen getGeo() {
        return geo;
    }

    public DeviceExt getExt() {
        return ext;
    }

}
