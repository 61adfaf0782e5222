package com.evsatix.fileshare.manager;

import com.evsatix.fileshare.core.DiscoveryResponder;

/**
 * Makes the receiver visible to senders: answers their ON_LINE with its portrait and name.
 */
public class RobotManager {

    private static final class InstanceHolder {
        private static final RobotManager instance = new RobotManager();
    }

    public static RobotManager getInstance() {
        return InstanceHolder.instance;
    }

    public void start(int portrait, String name) {
        DiscoveryResponder.getInstance().start(portrait, name);
    }
}
