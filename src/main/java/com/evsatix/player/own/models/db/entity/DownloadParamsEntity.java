/*
 * Holds the parameters of one download as a plain mutable bean. It records how the source and
 * destination file are named, where the result is stored locally, and the request details used to
 * fetch it. Every field has a matching getter and setter that does no checking, so nulls and zero
 * sizes pass through unchanged. Because it is Serializable, the whole object can be handed between
 * components, and toString renders the fields for logging.
 */
package com.evsatix.player.own.models.db.entity;

import java.io.Serializable;

public class DownloadParamsEntity implements Serializable {

    private String destFileName;
    private String fileId;
    /**
     * A long, so sizes past the int range fit; it reads 0 until set.
     */
    private long fileSize;
    private String destFileId;
    private String thumbnailUrl;

    private String localPath;
    /**
     * Stored and returned exactly as given; no range is enforced here, and an unset instance reads
     * 0.
     */
    private int downloadPathType;
    private String pathUri;

    /**
     * downloadUrl, referer and userAgent form the request data; referer and userAgent have
     * accessors but do not appear in toString output.
     */
    private String downloadUrl;
    private String referer;
    private String userAgent;

    public String getDestFileName() {
        return destFileName;
    }

    public void setDestFileName(String destFileName) {
        this.destFileName = destFileName;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public String getDestFileId() {
        return destFileId;
    }

    public void setDestFileId(String destFileId) {
        this.destFileId = destFileId;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public int getDownloadPathType() {
        return downloadPathType;
    }

    public void setDownloadPathType(int downloadPathType) {
        this.downloadPathType = downloadPathType;
    }

    public String getPathUri() {
        return pathUri;
    }

    public void setPathUri(String pathUri) {
        this.pathUri = pathUri;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getReferer() {
        return referer;
    }

    public void setReferer(String referer) {
        this.referer = referer;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    @Override
    public String toString() {
        // Fields are concatenated in declaration order; a null String prints as the text null
        // inside the quotes.
        return "DownloadParamsEntity{" +
                "destFileName='" + destFileName + '\'' +
                ", fileId='" + fileId + '\'' +
                ", fileSize=" + fileSize +
                ", destFileId='" + destFileId + '\'' +
                ", thumbnailUrl='" + thumbnailUrl + '\'' +
                ", loaclPath='" + localPath + '\'' +
                ", downloadPathType=" + downloadPathType +
                ", pathUri='" + pathUri + '\'' +
                ", downloadUrl='" + downloadUrl + '\'' +
                '}';
    }
}
