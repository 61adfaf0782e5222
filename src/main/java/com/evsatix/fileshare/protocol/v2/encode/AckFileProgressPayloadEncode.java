/*
 * Payload describing a transfer piece: its length, start offset, the file's current size, the file
 * name and the md5, each under its own key.
 */
package com.evsatix.fileshare.protocol.v2.encode;

public class AckFileProgressPayloadEncode extends Encode{


    public AckFileProgressPayloadEncode(int pieceLength, long startPosition, long fileCurrentSize,String fileName,String md5){
        params.put("pieceLength",pieceLength);
        params.put("startPosition",startPosition);
        // The fileCurrentSize argument is sent under the key currentLength.
        params.put("currentLength",fileCurrentSize);
        params.put("fileName",fileName);
        params.put("md5",md5);
    }

}
