/*
 * Carries the header fields of an outgoing protocol message: a HeaderBuilder collects them through
 * chained setters and build() copies them into a Header that exposes only getters. ProtocolEncoder
 * later reads each getter to fill the protobuf header, leaving out empty strings.
 */
package com.evsatix.fileshare.protocol.v2;

import com.evsatix.fileshare.util.DeviceInfo;

public class Header {
	private int msgType;
	private int prover;
	private String pid;
	private String dpid;
	private String uuid;
	private String notes;

	/**
	 * Copies the builder's values at call time, so later setter calls on the same builder do not
	 * reach this Header.
	 */
	public Header(HeaderBuilder builder) {
		this.msgType = builder.msgType;
		this.prover = builder.prover;
		this.pid = builder.pid;
		this.dpid = builder.dpid;
		this.uuid = builder.uuid;
		this.notes = builder.notes;
	}

	public int getMsgType() {
		return msgType;
	}

	public int getProver() {
		return prover;
	}

	public String getPid() {
		return pid;
	}

	public String getDpid() {
		return dpid;
	}

	public String getUuid() {
		return uuid;
	}

	public String getNotes() {
		return notes;
	}

	public static class HeaderBuilder {

		private static final int DEFAULT_PROVER = 1;
		private int msgType;
		/**
		 * Stays at DEFAULT_PROVER (1) unless proVer(...) is called.
		 */
		private int prover = DEFAULT_PROVER;
		private String pid;
		private String dpid;
		/**
		 * Each builder gets its own value from DeviceInfo.createUuid() when it is created;
		 * uuid(...) replaces it, and a null or empty value makes the encoder leave the field
		 * unset.
		 */
		private String uuid = DeviceInfo.createUuid();
		private String notes;

		public HeaderBuilder msgType(int msgType) {
			this.msgType = msgType;
			return this;
		}

		public HeaderBuilder proVer(int prover) {
			this.prover = prover;
			return this;
		}

		public HeaderBuilder pid(String pid) {
			this.pid = pid;
			return this;
		}

		public HeaderBuilder dpid(String dpid) {
			this.dpid = dpid;
			return this;
		}

		public HeaderBuilder uuid(String uuid) {
			this.uuid = uuid;
			return this;
		}

		public HeaderBuilder notes(String notes) {
			this.notes = notes;
			return this;
		}

		/**
		 * Can be called more than once; each call makes a new Header with the same values,
		 * including the same uuid.
		 */
		public Header build() {
			return new Header(this);
		}
	}
}
