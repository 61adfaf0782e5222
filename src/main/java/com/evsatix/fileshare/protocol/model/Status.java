/*
 * Plain holder pairing an imei string and an md5 string with a status byte. The no-argument
 * constructor leaves both strings null and the status 0 until the setters run.
 */
package com.evsatix.fileshare.protocol.model;

public class Status {
    private String imei;
    private String md5;
    private byte status;

    public Status() {
    }

    public Status(String imei, String md5, byte status) {
        this.imei = imei;
        this.md5 = md5;
        this.status = status;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public byte getStatus() {
        return status;
    }

    public void setStatus(byte status) {
        this.status = status;
    }
}
