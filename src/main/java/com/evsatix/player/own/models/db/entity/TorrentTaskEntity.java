/*
 * Serializable status record for one torrent task: completed and total length, speed, a byte
 * status code, name and path, remaining time as text, and two hash strings. Only accessors exist
 * and none derives one field from another. A completion fraction such as 300 of 1200, one quarter,
 * must therefore be computed by the caller.
 */
package com.evsatix.player.own.models.db.entity;

import java.io.Serializable;

public class TorrentTaskEntity implements Serializable {
    private long completedLength;
    private long totalLength;
    private long speed;
    private byte status;
    private String torrentName;
    private String torrentPath;
    /**
     * Kept as a String, so it holds display text rather than a number that can be compared or
     * summed.
     */
    private String leftTime;
    private String hexHash;
    private String hash;

    public String getHexHash() {
        return hexHash;
    }

    public void setHexHash(String hexHash) {
        this.hexHash = hexHash;
    }

    public long getCompletedLength() {
        return completedLength;
    }

    public void setCompletedLength(long completedLength) {
        this.completedLength = completedLength;
    }

    public long getTotalLength() {
        return totalLength;
    }

    public void setTotalLength(long totalLength) {
        this.totalLength = totalLength;
    }

    public String getTorrentName() {
        return torrentName;
    }

    public void setTorrentName(String torrentName) {
        this.torrentName = torrentName;
    }

    public String getTorrentPath() {
        return torrentPath;
    }

    public void setTorrentPath(String torrentPath) {
        this.torrentPath = torrentPath;
    }

    public long getSpeed() {
        return speed;
    }

    public void setSpeed(long speed) {
        this.speed = speed;
    }

    public byte getStatus() {
        return status;
    }

    public void setStatus(byte status) {
        this.status = status;
    }

    public String getLeftTime() {
        return leftTime;
    }

    public void setLeftTime(String leftTime) {
        this.leftTime = leftTime;
    }

    @Override
    public String toString() {
        // Null strings print as null inside the quotes; numeric fields print as plain decimals.
        return "BtEntity{" +
                "torrentName='" + torrentName + '\'' +
                ", HexHash='" + hexHash + '\'' +
                ", completedLength=" + completedLength +
                ", totalLength=" + totalLength +
                ", torrentPath='" + torrentPath + '\'' +
                ", hexHash='" + hash + '\'' +
                ", speed=" + speed +
                ", status=" + status +
                ", leftTime='" + leftTime + '\'' +
                '}';
    }
}
