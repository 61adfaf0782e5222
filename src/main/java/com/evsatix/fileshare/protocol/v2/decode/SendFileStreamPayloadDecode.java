/*
 * Stores a file chunk's start offset and data in the params inherited from Encode, under the keys
 * STARTPOSITION and STREAM.
 */
package com.evsatix.fileshare.protocol.v2.decode;

import com.evsatix.fileshare.protocol.v2.encode.Encode;

import java.io.UnsupportedEncodingException;

public class SendFileStreamPayloadDecode extends Encode {
	public SendFileStreamPayloadDecode(int startPosition, byte[] fileData) {
		try {
			params.put("STARTPOSITION", startPosition);
			// ISO-8859-1 maps each byte to exactly one char, so this string can be turned back
			// into the same bytes.
			params.put("STREAM", new String(fileData, "ISO-8859-1"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}
}
