package com.evsatix.fileshare.core;

/**
 * Announces this device (ON_LINE, every 2 s) on the share network; BroadcastSender does it.
 */
public abstract class AnnounceService {

    public static AnnounceService getInstance() {
        return BroadcastSender.getInstance();
    }

    public abstract void announce(int portrait, String name);

    public abstract void restart();

    public abstract void stop();
}
