/*
 * A Serializable holder for version information: ids, download URL, checksum and sizing. Every
 * field is a String except isMust, and nothing here validates or compares versions.
 */
package zed.accountlib.com.bean;

import java.io.Serializable;

/**
 * 版本信息
 */
public class VersionBean implements Serializable {

    private String versionId;
    private String versionCode;
    /**
     * An int rather than a boolean, so callers test it against a number and it defaults to 0.
     */
    private int isMust;
    private String downloadUrl;
    /**
     * The field is upper-case, and its accessors are getMD5 and setMD5.
     */
    private String MD5;
    /**
     * Kept as a String, so callers parse it before using it as a number.
     */
    private String length;
    private String position;

    public String getVersionId() {
        return versionId;
    }

    public void setVersionId(String versionId) {
        this.versionId = versionId;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public int getIsMust() {
        return isMust;
    }

    public void setIsMust(int isMust) {
        this.isMust = isMust;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getMD5() {
        return MD5;
    }

    public void setMD5(String MD5) {
        this.MD5 = MD5;
    }

    public String getLength() {
        return length;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }
}
