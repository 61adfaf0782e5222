/*
 * Assembles an outgoing message from a Header and a flat body of string entries. Callers chain
 * SenderMessageBuilder calls, setting a header and adding entries one at a time, from a map or
 * from an Encode payload, and then call build. getBody renders the entries as JSON.
 */
package com.evsatix.fileshare.protocol.v2.encode;

import android.text.TextUtils;

import com.evsatix.fileshare.protocol.v2.Header;
import com.evsatix.fileshare.protocol.v2.ProtocolParams;

import java.util.Iterator;
import java.util.Map;

public class SendMessage {

    private Header header;

    private ProtocolParams bodyParms = new ProtocolParams();

    private String body;

    /**
     * The message keeps the builder's own ProtocolParams object, so body calls made on the builder
     * after build still change this message.
     */
    public SendMessage(SenderMessageBuilder tBuilder){
        this.header=tBuilder.header;
        this.bodyParms=tBuilder.body;
    }

    public Header getHeader() {
        return header;
    }

    public String getBody(){
        // The JSON is built again on every call, from whatever entries exist at that moment.
        return bodyParms.toJson();
    }


    public static class SenderMessageBuilder{

        private Header header;

        private ProtocolParams body = new ProtocolParams();

        public SenderMessageBuilder header(Header header){
            this.header = header;
            return this;
        }

        public SenderMessageBuilder body(String key,String value){
            // Every overload ends up here, and entries whose key is null or empty are dropped.
            if(!TextUtils.isEmpty(key)){
                this.body.put(key,value);
            }
            return this;
        }

        public SenderMessageBuilder body(String key, boolean value){
            // Values become text by string concatenation, so true gives "true", 3 gives "3" and
            // 1.5f gives "1.5".
            body(key,""+value);
            return this;
        }

        public SenderMessageBuilder body(String key, int value){
            body(key,""+value);
            return this;
        }

        public SenderMessageBuilder body(String key, float value){
            body(key,""+value);
            return this;
        }

        public SenderMessageBuilder body(String key,long value){
            body(key,""+value);
            return this;
        }

        public SenderMessageBuilder body(Map<String,String> body){
            if(body!=null){
                Iterator<String> keys = body.keySet().iterator();
                while (keys.hasNext()){
                    String key = keys.next();
                    // Each map entry goes through body(String, String), so empty keys are skipped
                    // here too.
                    body(key,body.get(key));
                }
            }
            return this;
        }

        public SenderMessageBuilder body(Encode encode){
            if(encode!=null){
                Iterator<String> keys = encode.getParams().keySet().iterator();
                while (keys.hasNext()){
                    String key = keys.next();
                    // Encode entries are copied one by one through the same filter as map entries.
                    body(key,encode.getParams().get(key));
                }
            }
            return this;
        }


        public SendMessage build(){
            return new SendMessage(this);
        }


    }


}
