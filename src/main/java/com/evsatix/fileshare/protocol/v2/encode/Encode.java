/*
 * Base for payloads: subclass constructors fill params, and SendMessage's builder copies those
 * params through getParams.
 */
package com.evsatix.fileshare.protocol.v2.encode;

import com.evsatix.fileshare.protocol.v2.ProtocolParams;

import java.util.Map;

public abstract class Encode {


    protected ProtocolParams params = new ProtocolParams();

    protected Map<String,String> getParams() {
        return this.params.getParams();
    }



}
