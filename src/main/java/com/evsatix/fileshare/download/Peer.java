package com.evsatix.fileshare.download;

/**
 * A group of receive tasks that are paused or resumed together; compared by identity.
 */
public class Peer {
}
