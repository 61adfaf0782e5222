package com.evsatix.player;

import com.evsatix.player.common.ApiConstants;

import java.io.IOException;
import java.net.URI;

import server.AppServer;

/**
 * The server stand-in, started once for the whole run where the app's address setting points
 * (ApiConstants reads it once, and its statics outlive a test class).
 */
public final class TestServer {
    /**
     * Null until the first start. Later calls return the same address.
     */
    private static String url;

    private TestServer() {
    }

    public static synchronized String start() throws IOException {
        if (url == null) {
            // getPort gives -1 when baseUrl names no port.
            url = AppServer.start(URI.create(ApiConstants.baseUrl).getPort());
        }
        return url;
    }
}
