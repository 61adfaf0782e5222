/*
 * Reply payload to a file request: an ACCEPTED flag plus, when files are given, the JSON text from
 * JsonCodec.toJson of their non-empty md5 strings under MD5S.
 */
package com.evsatix.fileshare.protocol.v2.encode;

import android.text.TextUtils;

import com.evsatix.fileshare.sender.AccepteFile;
import com.evsatix.fileshare.util.JsonCodec;

import java.util.ArrayList;
import java.util.List;

public class AckFileRequestPayloadEncode extends Encode{

    public AckFileRequestPayloadEncode(boolean result, List<AccepteFile> filesMd5){
        params.put("ACCEPTED",result);

        // With a null or empty list the constructor returns early, so MD5S is left out and only
        // ACCEPTED is sent.
        if(filesMd5==null || filesMd5.isEmpty()){
            return;
        }
        List<String> md5s=new ArrayList<>();
        for (AccepteFile file:filesMd5){
            // Files with a null or empty md5 are skipped, so md5s a, empty, b give the list [a,
            // b].
            if(TextUtils.isEmpty(file.getMd5())){
                continue;
            }
            md5s.add(file.getMd5());
        }
        params.put("MD5S",JsonCodec.toJson(md5s));
    }
}
