/*
 * Login response wrapper whose nested data carries only a country string.
 */
package com.evsatix.player.bean;

public class LoginResult {
    private LoginData data;

    public LoginData getData() {
        return data;
    }

    public static class LoginData {
        private String country;

        public String getCountry() {
            return country;
        }
    }
}
