/*
 * Serializable snapshot of one transfer task's status: its identity and save location, byte
 * counts, swarm statistics such as connections, peers, seeds and pieces, and the number of
 * finished tasks. It has only unchecked getters and setters, so callers fill it from whatever
 * reports task status and hand it to views such as TaskProgressView.showTaskInfo. No setter
 * recomputes another field, so progress, downloaded and size are stored independently.
 */
package com.evsatix.player.own.models.db.entity;

import java.io.Serializable;

public class TaskInfoEntity implements Serializable {
    private int type;
    private String uri;
    /**
     * A byte, so only values from -128 to 127 fit; the meaning of each value is decided by whoever
     * sets it.
     */
    private byte state;
    /**
     * downloaded and size are independent longs; nothing here keeps downloaded at or below size.
     */
    private long downloaded;
    private long size;
    private String savePath;
    private int priority;//下载优先级
    private String name;
    private int progress;//当前任务进度
    private long speed;//当前任务速度
    private int connections;
    private long eta;//预计剩余时间
    private int peers;//正在下载的 peers 数量
    private int seeds;//正在做种的 seeds 数量
    private int pieces;//分块数目
    /**
     * maxConnections and maxPeers are limits stored beside the live connections and peers counts,
     * with no check that the live values stay within them.
     */
    private int maxConnections;
    private int maxPeers;
    private int downloadCount;//已下载完成的任务数

    public int getType() {
        return type;
    }
    public void setType(int type) {this.type = type;}

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {this.uri = uri;}

    public byte getState() {return state;}

    public void setState(byte state) {this.state = state;}

    public long getDownloaded() {return downloaded;}

    public void setDownloaded(long downloaded) {this.downloaded = downloaded;}

    public long getSize() {return size;}

    public void setSize(long size) {this.size = size;}

    public String getSavePath() {return savePath;}

    public void setSavePath(String savePath) {this.savePath = savePath;}

    public int getPriority() {return priority;}

    public void setPriority(int priority) {this.priority = priority;}

    public String getName() {return name;}

    public void setName(String name) {this.name = name;}

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public long getSpeed() {
        return speed;
    }

    public void setSpeed(long speed) {
        this.speed = speed;
    }

    public int getConnections() {return connections;}

    public void setConnections(int connections) {this.connections = connections;}

    public long getEta() {
        return eta;
    }

    public void setEta(long eta) {
        this.eta = eta;
    }

    public int getPeers() {
        return peers;
    }

    public void setPeers(int peers) {
        this.peers = peers;
    }

    public int getSeeds() {
        return seeds;
    }

    public void setSeeds(int seeds) {
        this.seeds = seeds;
    }

    public int getPieces() {
        return pieces;
    }

    public void setPieces(int pieces) {
        this.pieces = pieces;
    }

    public int getMaxPeers() {return maxPeers;}

    public void setMaxPeers(int maxPeers) {this.maxPeers = maxPeers;}

    public int getMaxConnections() {return maxConnections;}

    public void setMaxConnections(int maxConnections) {this.maxConnections = maxConnections;}

    public int getDownloadCount() {return downloadCount;}

    public void setDownloadCount(int downloadCount) {this.downloadCount = downloadCount;}
}
