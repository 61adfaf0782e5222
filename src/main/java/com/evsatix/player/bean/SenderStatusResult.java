/*
 * Pairs a send task model from the file-share protocol with an int index, both required by the
 * only constructor; it is the sending-side counterpart of ReceviverStatusResult.
 */
package com.evsatix.player.bean;

import com.evsatix.fileshare.protocol.model.SendTaskModel;

public class SenderStatusResult {
    private int index;

    private SendTaskModel sendTaskModel;

    public SenderStatusResult(int index, SendTaskModel sendTaskModel) {
        this.index = index;
        this.sendTaskModel = sendTaskModel;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public SendTaskModel getSendTaskModel() {
        return sendTaskModel;
    }

    public void setSendTaskModel(SendTaskModel sendTaskModel) {
        this.sendTaskModel = sendTaskModel;
    }
}
