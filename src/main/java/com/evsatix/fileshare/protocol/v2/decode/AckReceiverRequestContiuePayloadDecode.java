/*
 * Holds an acceptance flag plus md5 and pid strings as private fields.
 */
package com.evsatix.fileshare.protocol.v2.decode;

public class AckReceiverRequestContiuePayloadDecode {
	private boolean accepte;
	private String md5;
	private String pid;
}
