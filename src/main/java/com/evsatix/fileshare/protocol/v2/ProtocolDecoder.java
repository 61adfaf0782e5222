/*
 * Decodes one framed message: a four-byte big-endian length followed by that many bytes of a
 * protobuf Message, whose header and string body become a ReceiveMessage. All work happens in the
 * constructor, and callers read the result afterward through getReceiveMessage. That result stays
 * null when the input is null, shorter than four bytes, declares a bad length, or fails to parse.
 * Bytes beyond the declared length are ignored.
 */
package com.evsatix.fileshare.protocol.v2;

import com.google.protobuf.InvalidProtocolBufferException;
import com.evsatix.fileshare.protocol.v2.decode.ReceiveMessage;
import com.evsatix.fileshare.protocol.v2.protobuffer.ProtobufferProtocol;
import com.evsatix.fileshare.util.ByteUtils;

public class ProtocolDecoder {
	private byte[] lengthData = new byte[LENGTH];
	private ReceiveMessage receiveMessage;
	// 表示length所用的字节数
	private static final int LENGTH = 4;

	/**
	 * 
	 * @param protoclData
	 *            length-prefixed protocol data
	 */
	public ProtocolDecoder(byte[] protoclData) {
		try {

			if (protoclData == null) {
				throw new IllegalArgumentException("protocl data is null");
			}
			// 根据前四个字节提取int length 信息
			System.arraycopy(protoclData, 0, lengthData, 0, LENGTH);
			int length = ByteUtils.bytesToIntBE(lengthData, 0);
			byte[] bodyData;
			// For a 10-byte input, a length of 6 passes (6 <= 10 - 4), while a length of 7 fails
			// and leaves receiveMessage null.
			if (length >= 0 && length <= protoclData.length - LENGTH) {
				bodyData = new byte[length];
				System.arraycopy(protoclData, LENGTH, bodyData, 0, bodyData.length);
				ProtobufferProtocol.Message pbMessage = ProtobufferProtocol.Message.parseFrom(bodyData);
				ProtobufferProtocol.Header header = pbMessage.getHeader();
				String body = pbMessage.getBody();
				receiveMessage = new ReceiveMessage(header, body);
			}

		} catch (InvalidProtocolBufferException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public ReceiveMessage getReceiveMessage() {
		return receiveMessage;
	}
}
