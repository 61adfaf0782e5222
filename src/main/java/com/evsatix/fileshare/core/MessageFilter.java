/*
 * Interface for deciding, per MessageEvent, whether a message is accepted.
 */
package com.evsatix.fileshare.core;

import com.evsatix.fileshare.message.MessageEvent;

/**
 * 消息过滤器
 */
public interface MessageFilter {
    boolean accept(MessageEvent msg);
}
