/*
 * Empty package-private class that declares no members or behaviour.
 */
package com.evsatix.fileshare.download;

class ReceiverStub {
}
