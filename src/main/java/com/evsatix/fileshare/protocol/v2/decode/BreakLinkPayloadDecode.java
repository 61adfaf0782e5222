/*
 * Empty payload type for a break-link message; it carries no fields.
 */
package com.evsatix.fileshare.protocol.v2.decode;

public class BreakLinkPayloadDecode {
}
