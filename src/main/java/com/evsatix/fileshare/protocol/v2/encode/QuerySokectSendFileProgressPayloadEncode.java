/*
 * Query payload describing one piece of a file for one socket: name, type, md5, the piece start
 * and end, the total length and the socket id.
 */
package com.evsatix.fileshare.protocol.v2.encode;

public class QuerySokectSendFileProgressPayloadEncode extends Encode{

    public QuerySokectSendFileProgressPayloadEncode(String fileName,int fileType,String md5,long pieceStart,long pieceEnd,long fileSize,String socketId){
        this.params.put("filename",fileName);
        this.params.put("fileType",fileType);
        this.params.put("MD5",md5);
        this.params.put("PIECESTART",pieceStart);
        this.params.put("PIECEEND",pieceEnd);
        // fileSize travels under fileLength; the keys mix cases and the receiver must match them
        // exactly as written.
        this.params.put("fileLength",fileSize);
        this.params.put("SOCKETID",socketId);

    }
}
