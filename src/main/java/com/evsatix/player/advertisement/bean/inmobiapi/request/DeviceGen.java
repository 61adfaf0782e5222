/*
 * Request object for device location data. fastjson serializes each field under the key named in
 * its annotation: latitude and longitude as doubles, accuracy and type as ints, and city and
 * country as strings.
 */
package com.evsatix.player.advertisement.bean.inmobiapi.request;

import com.alibaba.fastjson.annotation.JSONField;

public class DeviceGen {

    /**
     * Primitive doubles default to 0.0, so an unset position is written as 0, 0 rather than
     * omitted.
     */
    @JSONField(name = "lat")
    private double lat;
    @JSONField(name = "lon")
    private double lon;
    @JSONField(name = "accu")
    private int accu;
    @JSONField(name = "type")
    private int type;
    /**
     * Null strings are left out under fastjson's default settings, unlike the numeric fields,
     * which are always written.
     */
    @JSONField(name = "city")
    private String city;
    @JSONField(name = "country")
    private String country;

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public void setAccu(int accu) {
        this.accu = accu;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public int getAccu() {
        return accu;
    }

    public int getType() {
        return type;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }
}
