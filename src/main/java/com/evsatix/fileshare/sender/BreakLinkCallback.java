/*
 * Extends MessageCallback so that, when a message finishes, the sender's shared link is stopped
 * and cleared.
 */
package com.evsatix.fileshare.sender;

import com.evsatix.fileshare.protocol.MessageCallback;

/**
 * 断开连接消息发送结束后停止并释放连接
 */
class BreakLinkCallback extends MessageCallback {
    final SenderManager senderManager;

    BreakLinkCallback(SenderManager senderManager) {
        this.senderManager = senderManager;
    }

    @Override
    public void onFinsh() {
        super.onFinsh();
        if (senderManager.link != null) {
            senderManager.link.stop();
            // Clearing the field means a later finish finds null and skips stop.
            senderManager.link = null;
        }
    }
}
