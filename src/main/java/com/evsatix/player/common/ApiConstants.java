package com.evsatix.player.common;

/**
 * Addresses of the app's server. The address is a setting: the system property "bfmovies.server" (default
 * http://127.0.0.1:8090/, where the server stand-in listens by default); the server list replaces the active ones.
 */
public class ApiConstants {

    public static String baseUrl = System.getProperty("bfmovies.server", "http://127.0.0.1:8090/");
    public static boolean defaultEnabled = true;
    public static String activeBaseUrl = baseUrl;
    public static String fallbackBaseUrl1 = baseUrl;
    public static String fallbackBaseUrl2 = baseUrl;
    public static String fallbackBaseUrl3 = baseUrl;
}
