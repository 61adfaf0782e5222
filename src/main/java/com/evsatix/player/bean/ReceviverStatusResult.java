/*
 * Pairs a receive task model from the file-share protocol with an int index. Both are set together
 * by the only constructor, so every instance is built with a model and an index, and either can be
 * replaced through its setter.
 */
package com.evsatix.player.bean;

import com.evsatix.fileshare.protocol.model.ReceiveTaskModel;

public class ReceviverStatusResult {
    private int index;

    private ReceiveTaskModel receiveTaskModel;

    public ReceviverStatusResult(int index, ReceiveTaskModel receiveTaskModel) {
        this.index = index;
        this.receiveTaskModel = receiveTaskModel;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public ReceiveTaskModel getReceiveTaskModel() {
        return receiveTaskModel;
    }

    public void setReceiveTaskModel(ReceiveTaskModel receiveTaskModel) {
        this.receiveTaskModel = receiveTaskModel;
    }
}
