/*
 * Empty payload: the constructor adds no keys to the body.
 */
package com.evsatix.fileshare.protocol.v2.encode;

public class OffLinePayloadEncode extends Encode{


    public OffLinePayloadEncode(){

    }

}
