/*
 * Decoded incoming message that keeps the body string as received and holds the app's own Header
 * instead of the protobuf one.
 */
package com.evsatix.fileshare.protocol.v2.decode;

import com.evsatix.fileshare.protocol.v2.Header;
import com.evsatix.fileshare.protocol.v2.protobuffer.ProtobufferProtocol;

public class ReceiveMessage {
	private Header header;
	private String body;

	public ReceiveMessage(ProtobufferProtocol.Header pbHeader, String body) {
		// Copies all six protobuf header fields through the builder, so later code needs only the
		// app Header type.
		this.header = new Header.HeaderBuilder().msgType(pbHeader.getMsgType()).proVer(pbHeader.getProVer())
				.pid(pbHeader.getPID()).dpid(pbHeader.getDPID()).uuid(pbHeader.getUuid()).notes(pbHeader.getNotes())
				.build();
		this.body = body;
	}

	public Header getHeader() {
		return header;
	}

	public String getBody() {
		return body;
	}
}
