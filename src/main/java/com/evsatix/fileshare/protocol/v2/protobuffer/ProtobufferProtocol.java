/*
 * Encodes and decodes the Header and Message protobuf types using the library's coded streams.
 * Values are set through builders that reject null strings, serialized with toByteArray and read
 * back with parseFrom. Header travels inside Message as the length-delimited field 1. Zero numbers
 * and empty strings are left off the wire, and parsing restores them as 0 and "", so a round trip
 * keeps every value; unknown field numbers are skipped rather than rejected.
 */
package com.evsatix.fileshare.protocol.v2.protobuffer;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Objects;

/**
 * Protobuf wire format of: message Header { int32 MsgType = 1; int32 ProVer = 2; string PID = 3; string DPID = 4;
 * string Uuid = 5; string Notes = 6; } message Message { Header header = 1; string body = 2; }
 */
public final class ProtobufferProtocol {

	/**
	 * Private constructor, because the class only groups the nested types.
	 */
	private ProtobufferProtocol() {
	}

	public static final class Header {
		private final int msgType;
		private final int proVer;
		private final String pid;
		private final String dpid;
		private final String uuid;
		private final String notes;

		/**
		 * Copies the builder's values, so later builder changes do not touch a built Header.
		 */
		private Header(Builder b) {
			msgType = b.msgType;
			proVer = b.proVer;
			pid = b.pid;
			dpid = b.dpid;
			uuid = b.uuid;
			notes = b.notes;
		}

		public int getMsgType() {
			return msgType;
		}

		public int getProVer() {
			return proVer;
		}

		public String getPID() {
			return pid;
		}

		public String getDPID() {
			return dpid;
		}

		public String getUuid() {
			return uuid;
		}

		public String getNotes() {
			return notes;
		}

		public static Builder newBuilder() {
			return new Builder();
		}

		/**
		 * Writes only non-default fields. The strings are never null here because the builder
		 * starts them at "" and rejects null, and readString also returns non-null.
		 */
		void writeTo(CodedOutputStream out) throws IOException {
			if (msgType != 0) out.writeInt32(1, msgType);
			if (proVer != 0) out.writeInt32(2, proVer);
			if (!pid.isEmpty()) out.writeString(3, pid);
			if (!dpid.isEmpty()) out.writeString(4, dpid);
			if (!uuid.isEmpty()) out.writeString(5, uuid);
			if (!notes.isEmpty()) out.writeString(6, notes);
		}

		/**
		 * Reads tags until readTag returns 0 at the end of the bytes; a field seen twice keeps its
		 * last value.
		 */
		static Header parseFrom(CodedInputStream in) throws IOException {
			Builder b = new Builder();
			int tag;
			while ((tag = in.readTag()) != 0) {
				switch (tag) {
				// A tag is the field number shifted left 3 plus the wire type: field 1 as varint
				// is 1<<3|0 = 8, field 3 as string is 3<<3|2 = 26. So 8 and 16 are the ints, and
				// 26 to 50 are the strings.
				case 8: b.msgType = in.readInt32(); break;
				case 16: b.proVer = in.readInt32(); break;
				case 26: b.pid = in.readString(); break;
				case 34: b.dpid = in.readString(); break;
				case 42: b.uuid = in.readString(); break;
				case 50: b.notes = in.readString(); break;
				// Other tags are skipped by their wire type, so extra fields do not stop the
				// parse.
				default: in.skipField(tag);
				}
			}
			return b.build();
		}

		public static final class Builder {
			private int msgType;
			private int proVer;
			/**
			 * Strings start empty rather than null, so writeTo can call isEmpty without a null
			 * check.
			 */
			private String pid = "";
			private String dpid = "";
			private String uuid = "";
			private String notes = "";

			public Builder setMsgType(int value) {
				msgType = value;
				return this;
			}

			public Builder setProVer(int value) {
				proVer = value;
				return this;
			}

			public Builder setPID(String value) {
				// requireNonNull throws NullPointerException at once, keeping null out of every
				// built Header.
				pid = Objects.requireNonNull(value);
				return this;
			}

			public Builder setDPID(String value) {
				dpid = Objects.requireNonNull(value);
				return this;
			}

			public Builder setUuid(String value) {
				uuid = Objects.requireNonNull(value);
				return this;
			}

			public Builder setNotes(String value) {
				notes = Objects.requireNonNull(value);
				return this;
			}

			public Header build() {
				return new Header(this);
			}
		}
	}

	public static final class Message {
		private final Header header;
		private final String body;

		private Message(Header header, String body) {
			this.header = header;
			this.body = body;
		}

		public Header getHeader() {
			return header;
		}

		public String getBody() {
			return body;
		}

		public static Builder newBuilder() {
			return new Builder();
		}

		/**
		 * The header is encoded into its own buffer first, because a nested message is written as
		 * a length-prefixed byte field whose length must be known. A 12-byte header goes out as
		 * tag 10, length 12, then the bytes.
		 */
		public byte[] toByteArray() {
			try {
				ByteArrayOutputStream bytes = new ByteArrayOutputStream();
				CodedOutputStream out = CodedOutputStream.newInstance(bytes);
				// A Message built without setHeader has a null header and leaves field 1 out.
				if (header != null) {
					ByteArrayOutputStream headerBytes = new ByteArrayOutputStream();
					CodedOutputStream headerOut = CodedOutputStream.newInstance(headerBytes);
					header.writeTo(headerOut);
					// Flush before toByteArray, or bytes still buffered in the coded stream would
					// be missing.
					headerOut.flush();
					out.writeByteArray(1, headerBytes.toByteArray());
				}
				if (!body.isEmpty()) out.writeString(2, body);
				out.flush();
				return bytes.toByteArray();
			} catch (IOException e) {
				// The streams write only to memory, so the IOException is rethrown unchecked and
				// callers need not catch it.
				throw new RuntimeException(e);
			}
		}

		public static Message parseFrom(byte[] data) throws InvalidProtocolBufferException {
			try {
				CodedInputStream in = CodedInputStream.newInstance(data);
				Header header = null;
				String body = "";
				int tag;
				while ((tag = in.readTag()) != 0) {
					switch (tag) {
					// Tag 10 is field 1, length-delimited. The header bytes are read whole and
					// parsed with a fresh stream, so the header's own end of input stops only its
					// inner loop.
					case 10: header = Header.parseFrom(CodedInputStream.newInstance(in.readByteArray())); break;
					case 18: body = in.readString(); break;
					default: in.skipField(tag);
					}
				}
				// A missing header becomes an all-default Header, so a parsed Message never
				// returns a null header, unlike a built one without setHeader.
				return new Message(header != null ? header : Header.newBuilder().build(), body);
			} catch (InvalidProtocolBufferException e) {
				// InvalidProtocolBufferException is itself an IOException, so it is caught first
				// and passed on unchanged, while other IO errors are wrapped in it.
				throw e;
			} catch (IOException e) {
				throw new InvalidProtocolBufferException(e);
			}
		}

		public static final class Builder {
			private Header header;
			private String body = "";

			/**
			 * Builds the given builder immediately, so later changes to it do not reach this
			 * message.
			 */
			public Builder setHeader(Header.Builder value) {
				header = value.build();
				return this;
			}

			public Builder setBody(String value) {
				body = Objects.requireNonNull(value);
				return this;
			}

			public Message build() {
				return new Message(header, body);
			}
		}
	}
}
