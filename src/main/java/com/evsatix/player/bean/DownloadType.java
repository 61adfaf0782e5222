/*
 * Enumerates download kinds, each constant storing its own name as a type string.
 */
package com.evsatix.player.bean;

public enum DownloadType {

    HTTP("HTTP"),
    FTP("FTP"),
    TORRENT("TORRENT"),
    MAGNET("MAGNET"),
    TORRNET("TORRNET");


    private String type;

    DownloadType(String type) {

        this.type = type;
    }
}
