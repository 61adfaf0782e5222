/*
 * Turns a SendMessage into bytes for the wire: the caller sets the message with
 * protoclMessage(...) and then calls build(). build() maps the Header and body into a protobuf
 * Message through buildProtol, serializes it, and puts four length bytes from
 * ByteUtils.intToBytesBE in front. The encoder keeps the last message set, so build() can be
 * repeated, or the message swapped between calls.
 */
package com.evsatix.fileshare.protocol.v2;

import android.text.TextUtils;

import com.evsatix.fileshare.protocol.v2.encode.SendMessage;
import com.evsatix.fileshare.protocol.v2.protobuffer.ProtobufferProtocol;
import com.evsatix.fileshare.util.ByteUtils;

public class ProtocolEncoder {
	private SendMessage protoclMessage;
	// 表示length所用的字节数
	private static final int LENGTH = 4;

	public ProtocolEncoder protoclMessage(SendMessage protoclMessage) {
		this.protoclMessage = protoclMessage;
		return this;
	}

	/**
	 * Throws IllegalArgumentException when the header is null; the body is passed to setBody as it
	 * is. Null or empty dpid, notes, pid and uuid are left unset, while msgType and proVer are
	 * always written.
	 */
	private ProtobufferProtocol.Message buildProtol(SendMessage protoclMessage) {
		Header header = protoclMessage.getHeader();
		String body = protoclMessage.getBody();
		if (header == null) {
			throw new IllegalArgumentException("SenderMessage.Header cannt be null");
		}
		ProtobufferProtocol.Header.Builder headerBuilder = ProtobufferProtocol.Header.newBuilder();
		headerBuilder.setMsgType(header.getMsgType());
		if (!TextUtils.isEmpty(header.getDpid())) {
			headerBuilder.setDPID(header.getDpid());
		}
		if (!TextUtils.isEmpty(header.getNotes())) {
			headerBuilder.setNotes(header.getNotes());
		}
		if (!TextUtils.isEmpty(header.getPid())) {
			headerBuilder.setPID(header.getPid());
		}
		if (!TextUtils.isEmpty(header.getUuid())) {
			headerBuilder.setUuid(header.getUuid());
		}
		headerBuilder.setProVer(header.getProver());

		ProtobufferProtocol.Message.Builder messageBuilder = ProtobufferProtocol.Message.newBuilder();
		messageBuilder.setBody(body);
		messageBuilder.setHeader(headerBuilder);
		ProtobufferProtocol.Message message = messageBuilder.build();
		return message;
	}

	/**
	 * protocl to bytes, include length head
	 * 
	 * @return protocl bytes
	 */
	public byte[] build() {
		// Guards against build() being called before protoclMessage(...).
		if (protoclMessage == null) {
			throw new IllegalArgumentException("protoclMessage cannt be null");
		}
		byte[] tempData, bothData;
		ProtobufferProtocol.Message protobufferProtocol = buildProtol(protoclMessage);
		byte[] protobufferProtocl = protobufferProtocol.toByteArray();
		// An empty serialization skips this branch and ends in the exception after it.
		if (protobufferProtocl != null && protobufferProtocl.length > 0) {
			ByteUtils.bytesToHexStringWithSeparator(protobufferProtocl, " ");
			// 得到length 字节数组
			tempData = ByteUtils.intToBytesBE(protobufferProtocl.length);
			// Example: a 10-byte protobuf gives a 14-byte array, with the length bytes from
			// intToBytesBE(10) at indices 0 to 3 and the payload from index 4.
			bothData = new byte[protobufferProtocl.length + LENGTH];
			// protocl length
			System.arraycopy(tempData, 0, bothData, 0, LENGTH);
			// protocl protobufferData
			System.arraycopy(protobufferProtocl, 0, bothData, tempData.length, protobufferProtocl.length);
			return bothData;
		}
		throw new IllegalArgumentException("protobufferProtocl.protocol to bytes is null");
	}
}
