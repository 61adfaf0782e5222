/*
 * Holds shared protocol settings: broadcast and access-point addresses, preference keys, UDP and
 * TCP ports, retry counts, timeouts and buffer sizes.
 */
package com.evsatix.fileshare.protocol;

public interface Constant {
    String MULTI_ADDRESS = "255.255.255.255";
    String AP_MULTI_ADDRESS = "192.168.43.255";
    String ANDROID_AP_ADDRESS = "192.168.43.1";

    String FORMAT = "utf-8";
    String CONFIG = "config";
    String DEVICE_ID = "share_device_id";
    String DEFAULT_PATH = "save_default_path_";
    String DEFAULT_URI = "save_default_uri_";
    String DEFAULT_SELECTED_PATH = "default_selected_path";

    int UDP_CLIENT_PORT = 20001;
    int UDP_SERVER_PORT = 20000;

    int UDP_DATA_RETRY_NUM = 3;

    int FILE_TCP_SERVER_PORT = 10000;
    int MESSAGE_TCP_SERVER_PORT = 15000;

    int SOCKET_BUFFER_SIZE = 1024 * 1024;
    int REQUEST_ACK_TIME_OUT = 25000;
    int WAIT_ACK_TIME_OUT = 1000 * 10;
    int READ_ACK_TIME_OUT = 1000 * 60;
    int CONNECT_TIME_OUT = 5000;
    int SERVER_SO_TIME_OUT = 5 * 1000;
    int READ_BUFFER_SIZE = 4096;
    /**
     * 1024 * 4 = 4096, the same as READ_BUFFER_SIZE.
     */
    int WRITE_BUFFER_LENGTH = 1024 * 4;

}
