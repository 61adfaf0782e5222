/*
 * IP address with a country id; the snake_case field gives its getter and setter their matching
 * names.
 */
package com.evsatix.player.bean;

public class IpInfo {
    private String ip;
    private String country_id;

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getCountry_id() {
        return country_id;
    }

    public void setCountry_id(String country_id) {
        this.country_id = country_id;
    }
}
