/*
 * Predicate that decides whether a SendTaskModel is accepted.
 */
package com.evsatix.fileshare.core;

import com.evsatix.fileshare.protocol.model.SendTaskModel;

public interface TaskFilter {
    boolean accept(SendTaskModel task);
}
