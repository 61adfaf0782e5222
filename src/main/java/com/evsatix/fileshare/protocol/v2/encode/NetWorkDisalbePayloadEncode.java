/*
 * Payload holding only an SSID, under the key SSID.
 */
package com.evsatix.fileshare.protocol.v2.encode;

public class NetWorkDisalbePayloadEncode extends Encode{

    public NetWorkDisalbePayloadEncode(String ssid){

        this.params.put("SSID",ssid);

    }

}
