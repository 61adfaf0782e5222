/*
 * Empty payload: the constructor adds no keys, so the message body has no entries from it.
 */
package com.evsatix.fileshare.protocol.v2.encode;

public class BreakLinkPayloadEncode extends Encode{



    public BreakLinkPayloadEncode(){

    }
}
