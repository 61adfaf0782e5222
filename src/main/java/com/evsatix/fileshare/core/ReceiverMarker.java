/*
 * Empty package-private class with no fields, methods or behaviour.
 */
package com.evsatix.fileshare.core;

class ReceiverMarker {
}
